/*
 * Gives typed, non-null handles to the views of the item_msg_praise layout so callers don't repeat
 * lookups. Both inflate overloads inflate that layout and pass the new root to bind. bind looks up
 * eight child views by ID in a fixed order, throws on the first one that is absent, and only then
 * calls the private constructor. Each instance is therefore complete: a LinearLayout root read
 * through getRoot, and eight children in public final fields.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemMsgPraiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final RelativeLayout rlMedia;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMContent;

    @NonNull
    public final TextView tvMName;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way in, and by then every child argument has passed a null
     * check.
     */
    private ItemMsgPraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull ImageView ivPic, @NonNull RelativeLayout rlMedia, @NonNull TextView tvContent,
            @NonNull TextView tvMContent, @NonNull TextView tvMName, @NonNull TextView tvNick,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivPic = ivPic;
        this.rlMedia = rlMedia;
        this.tvContent = tvContent;
        this.tvMContent = tvMContent;
        this.tvMName = tvMName;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams from, so the root's
        // layout_ attributes take effect only once a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgPraiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater create LayoutParams of the parent's
        // type, while attaching is left to the addView below. When attachToParent is true, parent
        // must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_msg_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgPraiseBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before its lookup, so a break leaves id naming the first
        // missing view. For example, if iv_head is found but iv_pic is not, id holds R.id.iv_pic
        // and the six later lookups never run.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.rl_media;
            RelativeLayout rlMedia = (RelativeLayout) rootView.findViewById(id);
            if (rlMedia == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_m_content;
            TextView tvMContent = (TextView) rootView.findViewById(id);
            if (tvMContent == null) {
                break missingId;
            }

            id = R.id.tv_m_name;
            TextView tvMName = (TextView) rootView.findViewById(id);
            if (tvMName == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = (TextView) rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-ID error.
            return new ItemMsgPraiseBinding((LinearLayout) rootView, ivHead, ivPic, rlMedia,
                    tvContent, tvMContent, tvMName, tvNick, tvTime);
        }
        // getResourceName returns the full package:type/entry form, so in the example above the
        // message ends with id/iv_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
