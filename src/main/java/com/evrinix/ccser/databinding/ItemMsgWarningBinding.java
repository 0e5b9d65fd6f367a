/*
 * Collects the LinearLayout root and nine child views of the item_msg_warning layout behind typed
 * fields. Both inflate overloads create the root and end in bind. bind checks each child by ID in
 * declaration order and throws a NullPointerException naming the first absent one. The private
 * constructor runs only when all nine were found, so callers never meet a null field.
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

public final class ItemMsgWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivPic;

    /**
     * Cast to LinearLayout in bind, as ll_zhuan is in the remind item too.
     */
    @NonNull
    public final LinearLayout llZhuan;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMContent;

    @NonNull
    public final TextView tvMName;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTime;

    /**
     * Arguments follow the field order and the lookup order in bind. Swapping two same-typed
     * TextView arguments would still compile but bind the wrong views.
     */
    private ItemMsgWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull ImageView ivPic, @NonNull LinearLayout llZhuan, @NonNull TextView tvContent,
            @NonNull TextView tvMContent, @NonNull TextView tvMName, @NonNull TextView tvNick,
            @NonNull TextView tvSend, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivPic = ivPic;
        this.llZhuan = llZhuan;
        this.tvContent = tvContent;
        this.tvMContent = tvMContent;
        this.tvMName = tvMName;
        this.tvNick = tvNick;
        this.tvSend = tvSend;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent to derive LayoutParams from, and
        // nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, the inflater would return the parent rather than the inflated
        // view. So false is passed here and the add is done by hand below.
        View root = inflater.inflate(R.layout.item_msg_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgWarningBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in a fixed order. If tv_send and tv_time are both absent, the block is
        // left at tv_send and tv_time is never searched.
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

            id = R.id.ll_zhuan;
            LinearLayout llZhuan = (LinearLayout) rootView.findViewById(id);
            if (llZhuan == null) {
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

            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found non-null.
            return new ItemMsgWarningBinding((LinearLayout) rootView, ivHead, ivPic, llZhuan,
                    tvContent, tvMContent, tvMName, tvNick, tvSend, tvTime);
        }
        // id is the ID that caused the break, turned into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
