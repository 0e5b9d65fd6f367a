/*
 * Wraps the item_my_function layout: a LinearLayout root holding a RecyclerView under rv_recycler
 * and a TextView under title. inflate creates the root, and bind looks up both children, throwing
 * on the first one that is missing.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemMyFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as found; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvRecycler;

    @NonNull
    public final TextView title;

    private ItemMyFunctionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRecycler, @NonNull TextView title) {
        this.rootView = rootView;
        this.rvRecycler = rvRecycler;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns the inflated view itself, not the parent;
        // addView attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.item_my_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFunctionBinding bind(@NonNull View rootView) {
        int id;
        // rv_recycler is checked before title, so if both are missing the message names
        // rv_recycler.
        missingId: {
            id = R.id.rv_recycler;
            RecyclerView rvRecycler = (RecyclerView) rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root cast needs a LinearLayout.
            return new ItemMyFunctionBinding((LinearLayout) rootView, rvRecycler, title);
        }
        // Turns the failing ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
