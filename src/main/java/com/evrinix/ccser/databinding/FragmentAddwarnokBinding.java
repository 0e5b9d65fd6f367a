/*
 * Binds the views of the fragment_addwarnok layout. inflate builds the layout and passes its root
 * to bind, which finds btn_text, halobutton_ok and layout by id and stops at the first one that is
 * absent. The binding keeps the results as final fields, and getRoot returns the ConstraintLayout
 * at the top of the layout.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentAddwarnokBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final HaloButton halobuttonOk;

    @NonNull
    public final LinearLayout layout;

    private FragmentAddwarnokBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnText,
            @NonNull HaloButton halobuttonOk, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.btnText = btnText;
        this.halobuttonOk = halobuttonOk;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddwarnokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddwarnokBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, this call returns the layout's own root rather than parent,
        // which is what bind needs to cast. parent is still passed so that the root gets layout
        // params from it.
        View root = inflater.inflate(R.layout.fragment_addwarnok, parent, false);
        // If attachToParent is true, parent must not be null, because the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddwarnokBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup just tried, so a break leaves the first missing id.
        // For example, if halobutton_ok is absent, layout is never searched and the message names
        // halobutton_ok.
        missingId: {
            id = R.id.btn_text;
            TextView btnText = rootView.findViewById(id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.halobutton_ok;
            HaloButton halobuttonOk = rootView.findViewById(id);
            if (halobuttonOk == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            return new FragmentAddwarnokBinding((ConstraintLayout) rootView, btnText,
                    halobuttonOk, layout);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // throws if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
