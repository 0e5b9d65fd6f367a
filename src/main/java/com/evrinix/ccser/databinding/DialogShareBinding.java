/*
 * Binds the dialog_share layout, a LinearLayout root holding a RecyclerView and a TextView, to
 * typed final fields. Both inflate overloads hand the inflated root to bind, and bind throws a
 * NullPointerException that names the first ID it cannot find rather than return a binding with
 * null fields.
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

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView shareRecycler;

    @NonNull
    public final TextView tvCancel;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shareRecycler,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.shareRecycler = shareRecycler;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no LayoutParams until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // share_recycler is looked up before tv_cancel. If both are missing, the exception names
        // only share_recycler.
        missingId: {
            id = R.id.share_recycler;
            RecyclerView shareRecycler = rootView.findViewById(R.id.share_recycler);
            if (shareRecycler == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new DialogShareBinding((LinearLayout) rootView, shareRecycler, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
