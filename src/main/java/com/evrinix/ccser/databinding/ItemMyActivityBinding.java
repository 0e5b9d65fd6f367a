/*
 * Wraps the item_my_activity layout, whose only required child is a SimpleImageBanner under
 * activity_banner. inflate produces the root, and bind finds the banner or throws. The private
 * constructor then pairs the banner with the LinearLayout root.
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
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;

public final class ItemMyActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleImageBanner activityBanner;

    private ItemMyActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleImageBanner activityBanner) {
        this.rootView = rootView;
        this.activityBanner = activityBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from returning the parent in place of the new view. addView
        // then attaches the view when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActivityBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean activity_banner was not found, so the
        // message always names that ID.
        missingId: {
            id = R.id.activity_banner;
            SimpleImageBanner activityBanner = (SimpleImageBanner) rootView.findViewById(id);
            if (activityBanner == null) {
                break missingId;
            }

            // The root must be a LinearLayout and the found view a SimpleImageBanner; otherwise a
            // cast throws ClassCastException.
            return new ItemMyActivityBinding((LinearLayout) rootView, activityBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
