/*
 * Binds the twenty-three views of the fragment_addwarning layout, whose root must be a
 * RelativeLayout. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up every view by id in a fixed order and throws a NullPointerException naming the first
 * one missing. Only after all lookups succeed does it call the private constructor, which copies
 * each view into a final field. Callers then reach the views through these fields and the root
 * through getRoot.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentAddwarningBinding implements ViewBinding {
    /**
     * The root bind received, cast to RelativeLayout; getRoot returns this same instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkYes;

    /**
     * etJijin and etPhone are plain EditText, while etLossmsg and etTezheng are ClearableEditText.
     * Each field's type must match the class in the layout, or the lookup's cast fails with
     * ClassCastException.
     */
    @NonNull
    public final EditText etJijin;

    @NonNull
    public final ClearableEditText etLossmsg;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ClearableEditText etTezheng;

    @NonNull
    public final HaloButton halobuttonOk;

    /**
     * A tag flow layout from an external flow-layout library; its class must be available at
     * runtime for the layout to inflate.
     */
    @NonNull
    public final TagFlowLayout idFlowlayout;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final LinearLayout lossmsgLayout;

    @NonNull
    public final RecyclerView rvRecycler;

    @NonNull
    public final CommonListItemView securityItem;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View titlebar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAge1;

    @NonNull
    public final TextView tvImg;

    @NonNull
    public final TextView tvJiguan;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvXieyi;

    /**
     * Lookups search the whole subtree from the root, so views nested inside this scroll view are
     * still found directly by their ids.
     */
    @NonNull
    public final ScrollView warnScroll;

    /**
     * Private, so a binding exists only after bind has verified all twenty-three views.
     */
    private FragmentAddwarningBinding(@NonNull RelativeLayout rootView,
                                      @NonNull CheckBox checkYes, @NonNull EditText etJijin, @NonNull ClearableEditText etLossmsg,
                                      @NonNull EditText etPhone, @NonNull ClearableEditText etTezheng,
                                      @NonNull HaloButton halobuttonOk, @NonNull TagFlowLayout idFlowlayout,
                                      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutTime,
                                      @NonNull LinearLayout lossmsgLayout, @NonNull RecyclerView rvRecycler,
                                      @NonNull CommonListItemView securityItem, @NonNull View titlebar,
                                      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvAge1,
                                      @NonNull TextView tvImg, @NonNull TextView tvJiguan, @NonNull TextView tvName,
                                      @NonNull TextView tvSex, @NonNull TextView tvTime, @NonNull TextView tvXieyi,
                                      @NonNull ScrollView warnScroll) {
        this.rootView = rootView;
        this.checkYes = checkYes;
        this.etJijin = etJijin;
        this.etLossmsg = etLossmsg;
        this.etPhone = etPhone;
        this.etTezheng = etTezheng;
        this.halobuttonOk = halobuttonOk;
        this.idFlowlayout = idFlowlayout;
        this.layoutAddress = layoutAddress;
        this.layoutTime = layoutTime;
        this.lossmsgLayout = lossmsgLayout;
        this.rvRecycler = rvRecycler;
        this.securityItem = securityItem;
        this.titlebar = titlebar;
        this.tvAddress = tvAddress;
        this.tvAge = tvAge;
        this.tvAge1 = tvAge1;
        this.tvImg = tvImg;
        this.tvJiguan = tvJiguan;
        this.tvName = tvName;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
        this.tvXieyi = tvXieyi;
        this.warnScroll = warnScroll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddwarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant: the root is returned unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddwarningBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in this call and done manually below. That way the inflater
        // returns the layout's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_addwarning, parent, false);
        // parent must be non-null when this flag is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attachment, so if a view is missing the root stays attached to the parent
        // while the exception propagates.
        return bind(root);
    }

    @NonNull
    public static FragmentAddwarningBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing breaks out with its id.
        int id;
        // The label and its block brace sit on separate lines; each break still jumps past the
        // return to the throw with id set to the failed lookup.
        missingId:
        {
            // Each assignment to id happens before its lookup, so id always names the view being
            // searched for when a break occurs.
            id = R.id.check_yes;
            CheckBox checkYes = rootView.findViewById(id);
            if (checkYes == null) {
                break missingId;
            }

            id = R.id.et_jijin;
            EditText etJijin = rootView.findViewById(id);
            if (etJijin == null) {
                break missingId;
            }

            id = R.id.et_lossmsg;
            ClearableEditText etLossmsg = rootView.findViewById(id);
            if (etLossmsg == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_tezheng;
            ClearableEditText etTezheng = rootView.findViewById(id);
            if (etTezheng == null) {
                break missingId;
            }

            id = R.id.halobutton_ok;
            HaloButton halobuttonOk = rootView.findViewById(id);
            if (halobuttonOk == null) {
                break missingId;
            }

            id = R.id.id_flowlayout;
            TagFlowLayout idFlowlayout = rootView.findViewById(id);
            if (idFlowlayout == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = rootView.findViewById(id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.lossmsg_layout;
            LinearLayout lossmsgLayout = rootView.findViewById(id);
            if (lossmsgLayout == null) {
                break missingId;
            }

            id = R.id.rv_recycler;
            RecyclerView rvRecycler = rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            id = R.id.security_item;
            CommonListItemView securityItem = rootView.findViewById(id);
            if (securityItem == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            // tv_age1 is a distinct id from tv_age, and both are required; having one does not
            // satisfy the other.
            id = R.id.tv_age1;
            TextView tvAge1 = rootView.findViewById(id);
            if (tvAge1 == null) {
                break missingId;
            }

            id = R.id.tv_img;
            TextView tvImg = rootView.findViewById(id);
            if (tvImg == null) {
                break missingId;
            }

            id = R.id.tv_jiguan;
            TextView tvJiguan = rootView.findViewById(id);
            if (tvJiguan == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            id = R.id.warn_scroll;
            ScrollView warnScroll = rootView.findViewById(id);
            if (warnScroll == null) {
                break missingId;
            }

            // Reached only when every lookup above has found a view; the root cast requires a
            // RelativeLayout.
            return new FragmentAddwarningBinding((RelativeLayout) rootView, checkYes, etJijin,
                    etLossmsg, etPhone, etTezheng, halobuttonOk, idFlowlayout, layoutAddress, layoutTime,
                    lossmsgLayout, rvRecycler, securityItem, titlebar, tvAddress, tvAge, tvAge1, tvImg,
                    tvJiguan, tvName, tvSex, tvTime, tvXieyi, warnScroll);
        }
        // Resolves the failed id to its full resource name for the message; an id unknown to these
        // resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is ever reported. For example, if check_yes and warn_scroll are both
        // missing, the message names check_yes, because it is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
