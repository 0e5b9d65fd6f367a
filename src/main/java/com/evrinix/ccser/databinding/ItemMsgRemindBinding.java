/*
 * Holds typed references to the fourteen child views of the item_msg_remind layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each child by ID, stops
 * at the first absent one and throws with its resource name; otherwise it builds the instance
 * through the private constructor. The result exposes a LinearLayout root via getRoot and fourteen
 * non-null public final fields.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemMsgRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView although its ID begins with btn_. bind casts whatever view carries
     * btn_focuson to TextView, so that layout element must be a TextView or a subclass.
     */
    @NonNull
    public final TextView btnFocuson;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageButton ivSet;

    @NonNull
    public final LinearLayout llZhuan;

    /**
     * Here rl_media is cast to LinearLayout, whereas the praise item casts its rl_media to
     * RelativeLayout; each binding has to match its own layout's element type.
     */
    @NonNull
    public final LinearLayout rlMedia;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvForward;

    @NonNull
    public final TextView tvMContent;

    @NonNull
    public final TextView tvMName;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after every view has been found, so none of the fourteen child
     * arguments is null.
     */
    private ItemMsgRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFocuson,
            @NonNull ImageView ivHead, @NonNull ImageView ivPic, @NonNull ImageButton ivSet,
            @NonNull LinearLayout llZhuan, @NonNull LinearLayout rlMedia,
            @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvForward,
            @NonNull TextView tvMContent, @NonNull TextView tvMName, @NonNull TextView tvNick,
            @NonNull TextView tvPraise, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnFocuson = btnFocuson;
        this.ivHead = ivHead;
        this.ivPic = ivPic;
        this.ivSet = ivSet;
        this.llZhuan = llZhuan;
        this.rlMedia = rlMedia;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvForward = tvForward;
        this.tvMContent = tvMContent;
        this.tvMName = tvMName;
        this.tvNick = tvNick;
        this.tvPraise = tvPraise;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the root is added at most once: by the
        // addView below, and only when asked. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_msg_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgRemindBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order, so when several IDs are missing only the earliest is
        // reported. With both iv_set and tv_time absent, id still holds R.id.iv_set when the block
        // is left.
        missingId: {
            id = R.id.btn_focuson;
            TextView btnFocuson = (TextView) rootView.findViewById(id);
            if (btnFocuson == null) {
                break missingId;
            }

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

            id = R.id.iv_set;
            // If the view under iv_set is not an ImageButton, this cast throws ClassCastException,
            // which escapes bind without the missing-ID message.
            ImageButton ivSet = (ImageButton) rootView.findViewById(id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.ll_zhuan;
            LinearLayout llZhuan = (LinearLayout) rootView.findViewById(id);
            if (llZhuan == null) {
                break missingId;
            }

            id = R.id.rl_media;
            LinearLayout rlMedia = (LinearLayout) rootView.findViewById(id);
            if (rlMedia == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = (TextView) rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_forward;
            TextView tvForward = (TextView) rootView.findViewById(id);
            if (tvForward == null) {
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

            id = R.id.tv_praise;
            TextView tvPraise = (TextView) rootView.findViewById(id);
            if (tvPraise == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The root itself must be a
            // LinearLayout for this cast to pass.
            return new ItemMsgRemindBinding((LinearLayout) rootView, btnFocuson, ivHead, ivPic,
                    ivSet, llZhuan, rlMedia, tvComment, tvContent, tvForward, tvMContent, tvMName,
                    tvNick, tvPraise, tvTime);
        }
        // id still holds the failing ID here because each assignment precedes its lookup; the
        // NullPointerException carries that ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
