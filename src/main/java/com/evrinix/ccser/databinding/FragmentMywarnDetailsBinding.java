/*
 * Binds the fragment_mywarn_details layout, whose root is a RelativeLayout, to twelve typed
 * fields: a HaloButton, a LinearLayout, three RelativeLayouts, two CommonListItemViews, a
 * ScrollView and four TextViews. Callers inflate through either inflate overload, or pass an
 * existing tree to bind. bind searches the root and its descendants once for each id and builds
 * the instance only if every lookup succeeds. A failed lookup ends the search with a
 * NullPointerException that names that id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

/**
 * A private constructor means only bind creates instances, so every field is set and non-null.
 */
public final class FragmentMywarnDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which ViewBinding requires, so callers receive the
     * root with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HaloButton halobtnSave;

    @NonNull
    public final LinearLayout llMyBot;

    @NonNull
    public final RelativeLayout rlEdit;

    @NonNull
    public final RelativeLayout rlMyShare;

    @NonNull
    public final CommonListItemView rlMywarnTitle;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final CommonListItemView rlWarnXian;

    @NonNull
    public final ScrollView slDetail;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCloseWarn;

    @NonNull
    public final TextView tvStatue;

    @NonNull
    public final TextView tvTitle;

    private FragmentMywarnDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull HaloButton halobtnSave, @NonNull LinearLayout llMyBot,
            @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlMyShare,
            @NonNull CommonListItemView rlMywarnTitle, @NonNull RelativeLayout rlTop,
            @NonNull CommonListItemView rlWarnXian, @NonNull ScrollView slDetail,
            @NonNull TextView tvCancel, @NonNull TextView tvCloseWarn, @NonNull TextView tvStatue,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.halobtnSave = halobtnSave;
        this.llMyBot = llMyBot;
        this.rlEdit = rlEdit;
        this.rlMyShare = rlMyShare;
        this.rlMywarnTitle = rlMywarnTitle;
        this.rlTop = rlTop;
        this.rlWarnXian = rlWarnXian;
        this.slDetail = slDetail;
        this.tvCancel = tvCancel;
        this.tvCloseWarn = tvCloseWarn;
        this.tvStatue = tvStatue;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the RelativeLayout cast in bind; its type is narrower than the View the interface
     * declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the caller places getRoot() into a hierarchy and the root
     * receives no container layout parameters.
     */
    @NonNull
    public static FragmentMywarnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMywarnDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout parameters; the attach, when requested,
        // happens in the addView below, so the root is never added twice.
        View root = inflater.inflate(R.layout.fragment_mywarn_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to RelativeLayout, so it must be the layout's root and not one of its
     * children; a child of another type fails with ClassCastException.
     */
    @NonNull
    public static FragmentMywarnDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is written to id before its lookup so that a break leaves id holding the
            // exact view that was missing. For example, if halobtn_save and ll_my_bot are found
            // but rl_edit is not, id ends as R.id.rl_edit.
            id = R.id.halobtn_save;
            HaloButton halobtnSave = rootView.findViewById(id);
            if (halobtnSave == null) {
                break missingId;
            }

            id = R.id.ll_my_bot;
            LinearLayout llMyBot = rootView.findViewById(id);
            if (llMyBot == null) {
                break missingId;
            }

            id = R.id.rl_edit;
            RelativeLayout rlEdit = rootView.findViewById(id);
            if (rlEdit == null) {
                break missingId;
            }

            id = R.id.rl_my_share;
            RelativeLayout rlMyShare = rootView.findViewById(id);
            if (rlMyShare == null) {
                break missingId;
            }

            id = R.id.rl_mywarn_title;
            CommonListItemView rlMywarnTitle = rootView.findViewById(id);
            if (rlMywarnTitle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rl_warn_xian;
            // rl_warn_xian, like rl_mywarn_title, must be a CommonListItemView in the layout even
            // though its name begins with rl, since the type comes from the declared variable.
            CommonListItemView rlWarnXian = rootView.findViewById(id);
            if (rlWarnXian == null) {
                break missingId;
            }

            id = R.id.sl_detail;
            ScrollView slDetail = rootView.findViewById(id);
            if (slDetail == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_close_warn;
            TextView tvCloseWarn = rootView.findViewById(id);
            if (tvCloseWarn == null) {
                break missingId;
            }

            id = R.id.tv_statue;
            TextView tvStatue = rootView.findViewById(id);
            if (tvStatue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Several share a
            // type, RelativeLayout and TextView, so swapping two of them would still compile but
            // would put the wrong view in a field.
            return new FragmentMywarnDetailsBinding((RelativeLayout) rootView, halobtnSave, llMyBot,
                    rlEdit, rlMyShare, rlMywarnTitle, rlTop, rlWarnXian, slDetail, tvCancel,
                    tvCloseWarn, tvStatue, tvTitle);
        }
        // The full resource name, ending in id/rl_edit in the example above, replaces the bare
        // number in the message so the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
