/*
 * Binds the fragment_noapply_editor form, whose root is a ScrollView, to seventeen typed fields
 * covering name and id entry, a photo area, a sex RadioGroup with its two buttons, a birthday
 * picker row, a tag flow layout, a RecyclerView and submit controls. Either inflate overload
 * builds the tree and passes it to bind. bind searches the root's descendants once for each id in
 * a fixed order and creates the instance only when all seventeen are found. The first missing id
 * stops the search and is reported in a NullPointerException. A ScrollView holds a single direct
 * child, so every bound view lies inside that child.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Instances exist only after bind has found every view, because the constructor is private.
 */
public final class FragmentNoapplyEditorBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView babyPhoto;

    @NonNull
    public final ClearableEditText etIdcard;

    /**
     * A plain EditText, unlike the ClearableEditText fields around it. The layout element with id
     * et_name must match this type, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final ClearableEditText etTezheng;

    @NonNull
    public final HaloButton halobtnCommint;

    /**
     * A TagFlowLayout from the com.zhy flowlayout library, looked up like the platform widgets.
     */
    @NonNull
    public final TagFlowLayout idFlowlayout;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final RelativeLayout photoLayout;

    /**
     * radioFemale, radioMale and sexGroup are bound separately, so callers can read the group's
     * selection or handle each button directly.
     */
    @NonNull
    public final RadioButton radioFemale;

    @NonNull
    public final RadioButton radioMale;

    @NonNull
    public final RecyclerView rvRecycler;

    @NonNull
    public final CommonListItemView securityItem;

    @NonNull
    public final LinearLayout selectBirthday;

    @NonNull
    public final RadioGroup sexGroup;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCommint;

    @NonNull
    public final TextView tvImg;

    private FragmentNoapplyEditorBinding(@NonNull ScrollView rootView, @NonNull TextView babyPhoto,
            @NonNull ClearableEditText etIdcard, @NonNull EditText etName,
            @NonNull ClearableEditText etTezheng, @NonNull HaloButton halobtnCommint,
            @NonNull TagFlowLayout idFlowlayout, @NonNull LinearLayout nameLayout,
            @NonNull RelativeLayout photoLayout, @NonNull RadioButton radioFemale,
            @NonNull RadioButton radioMale, @NonNull RecyclerView rvRecycler,
            @NonNull CommonListItemView securityItem, @NonNull LinearLayout selectBirthday,
            @NonNull RadioGroup sexGroup, @NonNull TextView tvBirthday,
            @NonNull TextView tvCommint, @NonNull TextView tvImg) {
        this.rootView = rootView;
        this.babyPhoto = babyPhoto;
        this.etIdcard = etIdcard;
        this.etName = etName;
        this.etTezheng = etTezheng;
        this.halobtnCommint = halobtnCommint;
        this.idFlowlayout = idFlowlayout;
        this.nameLayout = nameLayout;
        this.photoLayout = photoLayout;
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
        this.rvRecycler = rvRecycler;
        this.securityItem = securityItem;
        this.selectBirthday = selectBirthday;
        this.sexGroup = sexGroup;
        this.tvBirthday = tvBirthday;
        this.tvCommint = tvCommint;
        this.tvImg = tvImg;
    }

    /**
     * Returns the ScrollView cast in bind, so callers get the scrolling root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is unattached and has no container layout parameters until the
     * caller adds it somewhere.
     */
    @NonNull
    public static FragmentNoapplyEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoapplyEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater for layout parameters only. Attaching is done by the
        // addView below, which runs only when attachToParent is true and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_noapply_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ScrollView root of this layout; a view of another type fails the cast
     * with ClassCastException after all lookups succeed.
     */
    @NonNull
    public static FragmentNoapplyEditorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for the error: if baby_photo and et_idcard exist but et_name does
            // not, the break leaves id as R.id.et_name, and no later id is checked.
            id = R.id.baby_photo;
            TextView babyPhoto = rootView.findViewById(id);
            if (babyPhoto == null) {
                break missingId;
            }

            id = R.id.et_idcard;
            ClearableEditText etIdcard = rootView.findViewById(id);
            if (etIdcard == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_tezheng;
            ClearableEditText etTezheng = rootView.findViewById(id);
            if (etTezheng == null) {
                break missingId;
            }

            id = R.id.halobtn_commint;
            HaloButton halobtnCommint = rootView.findViewById(id);
            if (halobtnCommint == null) {
                break missingId;
            }

            id = R.id.id_flowlayout;
            TagFlowLayout idFlowlayout = rootView.findViewById(id);
            if (idFlowlayout == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.photo_layout;
            RelativeLayout photoLayout = rootView.findViewById(id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.radio_female;
            RadioButton radioFemale = rootView.findViewById(id);
            if (radioFemale == null) {
                break missingId;
            }

            id = R.id.radio_male;
            RadioButton radioMale = rootView.findViewById(id);
            if (radioMale == null) {
                break missingId;
            }

            // This layout also uses the rv_recycler id that appears elsewhere; findViewById
            // searches only within rootView, so the lookup finds the one in this tree.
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

            id = R.id.select_birthday;
            LinearLayout selectBirthday = rootView.findViewById(id);
            if (selectBirthday == null) {
                break missingId;
            }

            id = R.id.sex_group;
            RadioGroup sexGroup = rootView.findViewById(id);
            if (sexGroup == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_commint;
            TextView tvCommint = rootView.findViewById(id);
            if (tvCommint == null) {
                break missingId;
            }

            id = R.id.tv_img;
            TextView tvImg = rootView.findViewById(id);
            if (tvImg == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Four TextViews and two
            // LinearLayouts share types, so a swapped pair would compile and then bind the wrong
            // view to a field.
            return new FragmentNoapplyEditorBinding((ScrollView) rootView, babyPhoto, etIdcard,
                    etName, etTezheng, halobtnCommint, idFlowlayout, nameLayout, photoLayout,
                    radioFemale, radioMale, rvRecycler, securityItem, selectBirthday, sexGroup,
                    tvBirthday, tvCommint, tvImg);
        }
        // Converts the id of the first failed lookup to its full resource name, for example one
        // ending in id/et_name, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
