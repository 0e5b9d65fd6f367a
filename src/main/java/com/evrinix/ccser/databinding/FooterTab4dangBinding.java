/*
 * Inflates the footer_tab4dang layout, or wraps an existing one, and gives typed access to its
 * RelativeLayout root, a HaloButton and a TextView. The inflate overloads delegate to bind, which
 * checks halobtn_add before tv_empty and builds the holder only when both exist.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FooterTab4dangBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HaloButton halobtnAdd;

    @NonNull
    public final TextView tvEmpty;

    private FooterTab4dangBinding(@NonNull RelativeLayout rootView,
            @NonNull HaloButton halobtnAdd, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.halobtnAdd = halobtnAdd;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterTab4dangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterTab4dangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind expects. If
        // attachToParent is true, the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.footer_tab4dang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterTab4dangBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // id is set before each lookup so the code after the block can name whichever view was
            // absent; for example, tv_empty is reported when only the button is found.
            id = R.id.halobtn_add;
            HaloButton halobtnAdd = rootView.findViewById(id);
            if (halobtnAdd == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new FooterTab4dangBinding((RelativeLayout) rootView, halobtnAdd, tvEmpty);
        }
        // Resolving the name needs rootView's Resources, so the error text shows the full resource
        // name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
