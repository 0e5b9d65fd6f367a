/*
 * Binds the fragment_no_apply layout, a LinearLayout root holding one required HaloButton, so
 * callers reach the button as halobtnAdd. The inflate overloads create the tree and pass it to
 * bind, which builds the instance only if that button is present.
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
import com.evrinix.component.views.HaloButton;

public final class FragmentNoApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HaloButton halobtnAdd;

    /**
     * Called only from bind, after the button has been found, so both fields are non-null.
     */
    private FragmentNoApplyBinding(@NonNull LinearLayout rootView, @NonNull HaloButton halobtnAdd) {
        this.rootView = rootView;
        this.halobtnAdd = halobtnAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching happens in the addView below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_no_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoApplyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // With a single required view, a break can only carry R.id.halobtn_add to the error,
            // and the root is cast to LinearLayout only after that lookup succeeds.
            id = R.id.halobtn_add;
            HaloButton halobtnAdd = rootView.findViewById(id);
            if (halobtnAdd == null) {
                break missingId;
            }

            return new FragmentNoApplyBinding((LinearLayout) rootView, halobtnAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
