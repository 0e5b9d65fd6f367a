/*
 * Binds the dialog_share_user layout: a LinearLayout root, an inner LinearLayout, one plain View
 * and twelve TextViews, all held in public final fields. Every inflate path goes through bind.
 * bind looks up the fourteen IDs one after another and stops at the first absent one, throwing
 * with its resource name, so a returned binding never has a null field. getRoot exposes the root
 * as a LinearLayout for callers that need to add it to a window or container.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class DialogShareUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView layoutCircle;

    @NonNull
    public final TextView layoutCopy;

    @NonNull
    public final TextView layoutLetter;

    @NonNull
    public final View layoutLine;

    @NonNull
    public final TextView layoutPwd;

    @NonNull
    public final TextView layoutQq;

    @NonNull
    public final TextView layoutRemark;

    @NonNull
    public final TextView layoutReport;

    @NonNull
    public final TextView layoutShield;

    @NonNull
    public final TextView layoutSpace;

    @NonNull
    public final TextView layoutWechat;

    @NonNull
    public final TextView layoutWeibo;

    @NonNull
    public final TextView tvCancel;

    /**
     * Takes views only from bind, which has already confirmed each is non-null and of its declared
     * type.
     */
    private DialogShareUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TextView layoutCircle, @NonNull TextView layoutCopy,
            @NonNull TextView layoutLetter, @NonNull View layoutLine, @NonNull TextView layoutPwd,
            @NonNull TextView layoutQq, @NonNull TextView layoutRemark,
            @NonNull TextView layoutReport, @NonNull TextView layoutShield,
            @NonNull TextView layoutSpace, @NonNull TextView layoutWechat,
            @NonNull TextView layoutWeibo, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.layout = layout;
        this.layoutCircle = layoutCircle;
        this.layoutCopy = layoutCopy;
        this.layoutLetter = layoutLetter;
        this.layoutLine = layoutLine;
        this.layoutPwd = layoutPwd;
        this.layoutQq = layoutQq;
        this.layoutRemark = layoutRemark;
        this.layoutReport = layoutReport;
        this.layoutShield = layoutShield;
        this.layoutSpace = layoutSpace;
        this.layoutWechat = layoutWechat;
        this.layoutWeibo = layoutWeibo;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance that was passed to bind, not a copy.
        return rootView;
    }

    @NonNull
    public static DialogShareUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root without LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout's own root, not the parent, comes back and goes to
        // bind. The parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_share_user, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records the ID in id before searching, so breaking out of this block carries
        // the failing ID to the throw. With fourteen lookups in sequence, a layout missing both
        // layout_qq and tv_cancel reports only layout_qq, because it is searched first.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_circle;
            TextView layoutCircle = rootView.findViewById(R.id.layout_circle);
            if (layoutCircle == null) {
                break missingId;
            }

            id = R.id.layout_copy;
            TextView layoutCopy = rootView.findViewById(R.id.layout_copy);
            if (layoutCopy == null) {
                break missingId;
            }

            id = R.id.layout_letter;
            TextView layoutLetter = rootView.findViewById(R.id.layout_letter);
            if (layoutLetter == null) {
                break missingId;
            }

            // layout_line is the one entry declared as a plain View, so any view class with that
            // ID passes.
            id = R.id.layout_line;
            View layoutLine = rootView.findViewById(R.id.layout_line);
            if (layoutLine == null) {
                break missingId;
            }

            id = R.id.layout_pwd;
            TextView layoutPwd = rootView.findViewById(R.id.layout_pwd);
            if (layoutPwd == null) {
                break missingId;
            }

            id = R.id.layout_qq;
            TextView layoutQq = rootView.findViewById(R.id.layout_qq);
            if (layoutQq == null) {
                break missingId;
            }

            id = R.id.layout_remark;
            TextView layoutRemark = rootView.findViewById(R.id.layout_remark);
            if (layoutRemark == null) {
                break missingId;
            }

            id = R.id.layout_report;
            TextView layoutReport = rootView.findViewById(R.id.layout_report);
            if (layoutReport == null) {
                break missingId;
            }

            id = R.id.layout_shield;
            TextView layoutShield = rootView.findViewById(R.id.layout_shield);
            if (layoutShield == null) {
                break missingId;
            }

            id = R.id.layout_space;
            TextView layoutSpace = rootView.findViewById(R.id.layout_space);
            if (layoutSpace == null) {
                break missingId;
            }

            id = R.id.layout_wechat;
            TextView layoutWechat = rootView.findViewById(R.id.layout_wechat);
            if (layoutWechat == null) {
                break missingId;
            }

            id = R.id.layout_weibo;
            TextView layoutWeibo = rootView.findViewById(R.id.layout_weibo);
            if (layoutWeibo == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all fourteen
            // children were found.
            return new DialogShareUserBinding((LinearLayout) rootView, layout, layoutCircle,
                    layoutCopy, layoutLetter, layoutLine, layoutPwd, layoutQq, layoutRemark,
                    layoutReport, layoutShield, layoutSpace, layoutWechat, layoutWeibo, tvCancel);
        }
        // Converts the int ID to its package:type/entry name so the exception text identifies
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
