/*
 * Binds the item_msg_system layout. An inflate overload inflates it, and bind finds five child
 * views by ID. bind either throws, naming the first missing one, or returns an instance holding
 * those views together with the LinearLayout root.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.RoundImageView;

public final class ItemMsgSystemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as RoundImageView rather than ImageView, so the cast in bind requires the iv_pic
     * element to be that class or a subclass.
     */
    @NonNull
    public final RoundImageView ivPic;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemMsgSystemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivPic,
            @NonNull ImageView ivType, @NonNull TextView tvContent, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivType = ivType;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to shape the root's LayoutParams. Attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_msg_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgSystemBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before every lookup lets the code after the block name the view that broke
        // out. For example, a layout lacking tv_time leaves id at R.id.tv_time, after iv_pic,
        // iv_type and tv_content were all found.
        missingId: {
            id = R.id.iv_pic;
            RoundImageView ivPic = (RoundImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = (ImageView) rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only with all five views non-null, so no field of the new instance is null.
            return new ItemMsgSystemBinding((LinearLayout) rootView, ivPic, ivType, tvContent,
                    tvTime, tvTitle);
        }
        // Builds the message from the resource's full name; in the case above it ends with
        // id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
