/*
 * Binds the end_point_view layout to four public final views: a LinearLayout, two TextViews and a
 * nested RelativeLayout. The RelativeLayout root is exposed through getRoot. Both inflate
 * overloads pass the inflated root to bind. bind finds every ID or throws with the name of the
 * first missing one, so callers can use the fields without null checks.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class EndPointViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView endAddress;

    @NonNull
    public final TextView endName;

    @NonNull
    public final RelativeLayout navigationLayout;

    /**
     * Only bind calls this, after confirming that all four views exist.
     */
    private EndPointViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addressLayout, @NonNull TextView endAddress,
            @NonNull TextView endName, @NonNull RelativeLayout navigationLayout) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.endAddress = endAddress;
        this.endName = endName;
        this.navigationLayout = navigationLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EndPointViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EndPointViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root that bind expects. Adding
        // it to the parent is left to the next step.
        View root = inflater.inflate(R.layout.end_point_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndPointViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.address_layout;
            LinearLayout addressLayout = rootView.findViewById(R.id.address_layout);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.end_address;
            TextView endAddress = rootView.findViewById(R.id.end_address);
            if (endAddress == null) {
                break missingId;
            }

            id = R.id.end_name;
            TextView endName = rootView.findViewById(R.id.end_name);
            if (endName == null) {
                break missingId;
            }

            id = R.id.navigation_layout;
            // navigation_layout is a RelativeLayout inside the root and is separate from rootView,
            // which is passed on its own to the constructor.
            RelativeLayout navigationLayout = rootView.findViewById(R.id.navigation_layout);
            if (navigationLayout == null) {
                break missingId;
            }

            // Fails with ClassCastException unless rootView is a RelativeLayout, so bind only
            // accepts a tree whose root has that class.
            return new EndPointViewBinding((RelativeLayout) rootView, addressLayout, endAddress,
                    endName, navigationLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
