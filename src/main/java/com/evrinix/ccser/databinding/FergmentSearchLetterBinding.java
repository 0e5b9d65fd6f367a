/*
 * Inflates the fergment_search_letter layout, or wraps an existing view, and exposes only its
 * LinearLayout root; no child views are looked up.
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

public final class FergmentSearchLetterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FergmentSearchLetterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FergmentSearchLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FergmentSearchLetterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, while parent still
        // supplies layout params; attaching happens below only when requested, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fergment_search_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FergmentSearchLetterBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only validation. A null argument fails here with the
        // message rootView, because the cast below would let null through unchanged.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FergmentSearchLetterBinding((LinearLayout) rootView);
    }
}
