/*
 * Binds the dialog_web_bottom layout to three TextViews in public final fields and keeps the
 * LinearLayout root behind getRoot. All inflation goes through bind, which searches for the three
 * IDs in turn and throws a NullPointerException naming the first missing one rather than return a
 * partial binding.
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

public final class DialogWebBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView imgDistinguish;

    @NonNull
    public final TextView imgPreservation;

    @NonNull
    public final TextView tvCancel;

    private DialogWebBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView imgDistinguish, @NonNull TextView imgPreservation,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.imgDistinguish = imgDistinguish;
        this.imgPreservation = imgPreservation;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so this call returns the layout root itself. A non-null parent is used
        // only to build LayoutParams for it.
        View root = inflater.inflate(R.layout.dialog_web_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first null and jump past the return to the throw. tv_cancel is
        // reused by other layouts, but the search stays inside rootView, so it cannot pick up a
        // view from another tree.
        missingId: {
            id = R.id.img_distinguish;
            TextView imgDistinguish = rootView.findViewById(R.id.img_distinguish);
            if (imgDistinguish == null) {
                break missingId;
            }

            id = R.id.img_preservation;
            TextView imgPreservation = rootView.findViewById(R.id.img_preservation);
            if (imgPreservation == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogWebBottomBinding((LinearLayout) rootView, imgDistinguish,
                    imgPreservation, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
