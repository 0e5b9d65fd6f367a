/*
 * Binds the dialog_sharead layout to three public final views: two LinearLayouts and a TextView.
 * The LinearLayout root is returned by getRoot. bind is the single place where views are located,
 * and both inflate overloads call it with the newly inflated root. It either returns a complete
 * binding or throws, naming the first ID it could not find.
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

public final class DialogShareadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCircle;

    @NonNull
    public final LinearLayout layoutWechat;

    @NonNull
    public final TextView tvCancel;

    private DialogShareadBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutCircle, @NonNull LinearLayout layoutWechat,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.layoutCircle = layoutCircle;
        this.layoutWechat = layoutWechat;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareadBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false, so no
        // LayoutParams are attached to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. A true attachToRoot would return the parent, and bind would
        // then search the wrong root.
        View root = inflater.inflate(R.layout.dialog_sharead, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.layout_circle;
            LinearLayout layoutCircle = rootView.findViewById(R.id.layout_circle);
            if (layoutCircle == null) {
                break missingId;
            }

            id = R.id.layout_wechat;
            LinearLayout layoutWechat = rootView.findViewById(R.id.layout_wechat);
            if (layoutWechat == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of any other class fails with
            // ClassCastException.
            return new DialogShareadBinding((LinearLayout) rootView, layoutCircle, layoutWechat,
                    tvCancel);
        }
        // id still holds the last ID assigned before the break, which is the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
