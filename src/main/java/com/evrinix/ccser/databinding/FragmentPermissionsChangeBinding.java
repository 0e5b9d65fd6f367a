/*
 * Binds the fragment_permissions_change layout, a FrameLayout root holding three RadioButtons, to
 * typed fields. Either inflate overload builds the tree and passes it to bind, which finds all
 * three buttons and returns the instance, or throws a NullPointerException naming the first button
 * it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

/**
 * Only bind constructs instances, so all three button fields are non-null.
 */
public final class FragmentPermissionsChangeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton addPermissions;

    @NonNull
    public final RadioButton allPermissions;

    @NonNull
    public final RadioButton lookPermissions;

    private FragmentPermissionsChangeBinding(@NonNull FrameLayout rootView,
            @NonNull RadioButton addPermissions, @NonNull RadioButton allPermissions,
            @NonNull RadioButton lookPermissions) {
        this.rootView = rootView;
        this.addPermissions = addPermissions;
        this.allPermissions = allPermissions;
        this.lookPermissions = lookPermissions;
    }

    /**
     * Returns the FrameLayout that bind cast from its argument, typed more narrowly than View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root is not attached and gets no container layout parameters.
     */
    @NonNull
    public static FragmentPermissionsChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionsChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; any attach happens in the addView below, so
        // the root is added at most once.
        View root = inflater.inflate(R.layout.fragment_permissions_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionsChangeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Buttons are checked in the order add, all, look. If add_permissions exists but
            // all_permissions does not, id holds R.id.all_permissions when the break runs, and
            // look_permissions is never checked.
            id = R.id.add_permissions;
            RadioButton addPermissions = rootView.findViewById(id);
            if (addPermissions == null) {
                break missingId;
            }

            id = R.id.all_permissions;
            RadioButton allPermissions = rootView.findViewById(id);
            if (allPermissions == null) {
                break missingId;
            }

            id = R.id.look_permissions;
            RadioButton lookPermissions = rootView.findViewById(id);
            if (lookPermissions == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after all three lookups succeed, so a wrong
            // root type throws ClassCastException here rather than the missing-view error.
            return new FragmentPermissionsChangeBinding((FrameLayout) rootView, addPermissions,
                    allPermissions, lookPermissions);
        }
        // getResourceName gives the full name of the missing id, ending in id/all_permissions in
        // the example above, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
