/*
 * Inflates the footer_group_management layout, or wraps an existing one, and exposes its
 * LinearLayout root and two CommonListItemView children as non-null fields. Both inflate overloads
 * end in bind, which resolves group_name and then msg_remind, and throws naming the first id
 * absent from the tree.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FooterGroupManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonListItemView groupName;

    @NonNull
    public final CommonListItemView msgRemind;

    /**
     * Private; it is reached only from bind, after both lookups have succeeded.
     */
    private FooterGroupManagementBinding(@NonNull LinearLayout rootView,
            @NonNull CommonListItemView groupName, @NonNull CommonListItemView msgRemind) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.msgRemind = msgRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, this returns the inflated root rather than parent.
        // parent, if given, only shapes the layout params, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.footer_group_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterGroupManagementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // If both views are missing, only group_name is reported, because its check comes
            // first.
            id = R.id.group_name;
            CommonListItemView groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.msg_remind;
            CommonListItemView msgRemind = rootView.findViewById(id);
            if (msgRemind == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the id
            // checks have passed.
            return new FooterGroupManagementBinding((LinearLayout) rootView, groupName, msgRemind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
