/*
 * Binds the item_my_info layout, whose root is a RelativeLayout rather than the LinearLayout used
 * by the other item bindings. The inflate overloads inflate it and call bind. bind looks up
 * sixteen children in alphabetical order of ID, breaks out at the first missing one, and reports
 * it by resource name in a NullPointerException. Only a fully found set reaches the private
 * constructor, so each public field is non-null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.MarqueeTextView;

public final class ItemMyInfoBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, so getRoot returns that type and the final cast in bind requires the
     * layout root to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Layouts such as this one pair with a TextView under the matching _num ID (fans, follow,
     * guard, release); bind requires both halves of each pair.
     */
    @NonNull
    public final RelativeLayout fansLayout;

    @NonNull
    public final TextView fansNum;

    @NonNull
    public final RelativeLayout followLayout;

    @NonNull
    public final TextView followNum;

    @NonNull
    public final RelativeLayout guardLayout;

    @NonNull
    public final TextView guardNum;

    @NonNull
    public final RelativeLayout infoLayout;

    /**
     * Declared as CircleImageView, so the iv_head element here must be that class or a subclass,
     * unlike the ImageView casts for iv_head in the message items.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final RelativeLayout letterLayout;

    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final RelativeLayout releaseLayout;

    @NonNull
    public final TextView releaseNum;

    /**
     * Typed CommonButton although the field name begins with tv; the cast in bind follows the
     * type, not the name.
     */
    @NonNull
    public final CommonButton tvLevel;

    /**
     * Typed MarqueeTextView, so a plain TextView under tv_qian would fail the cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final MarqueeTextView tvQian;

    @NonNull
    public final TextView tvSignin;

    @NonNull
    public final TextView userName;

    /**
     * Parameters follow the lookup order in bind. Many share a type, so a swapped pair would still
     * compile but bind the wrong views.
     */
    private ItemMyInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fansLayout, @NonNull TextView fansNum,
            @NonNull RelativeLayout followLayout, @NonNull TextView followNum,
            @NonNull RelativeLayout guardLayout, @NonNull TextView guardNum,
            @NonNull RelativeLayout infoLayout, @NonNull CircleImageView ivHead,
            @NonNull RelativeLayout letterLayout, @NonNull RelativeLayout nameLayout,
            @NonNull RelativeLayout releaseLayout, @NonNull TextView releaseNum,
            @NonNull CommonButton tvLevel, @NonNull MarqueeTextView tvQian,
            @NonNull TextView tvSignin, @NonNull TextView userName) {
        this.rootView = rootView;
        this.fansLayout = fansLayout;
        this.fansNum = fansNum;
        this.followLayout = followLayout;
        this.followNum = followNum;
        this.guardLayout = guardLayout;
        this.guardNum = guardNum;
        this.infoLayout = infoLayout;
        this.ivHead = ivHead;
        this.letterLayout = letterLayout;
        this.nameLayout = nameLayout;
        this.releaseLayout = releaseLayout;
        this.releaseNum = releaseNum;
        this.tvLevel = tvLevel;
        this.tvQian = tvQian;
        this.tvSignin = tvSignin;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach; the caller places the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the return value the inflated root rather than the parent. The parent, when
        // given, only shapes the root's LayoutParams until addView runs.
        View root = inflater.inflate(R.layout.item_my_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each of the sixteen lookups, so after a break it names the view
        // that failed. A layout with every ID but tv_signin leaves id at R.id.tv_signin and skips
        // user_name.
        missingId: {
            id = R.id.fans_layout;
            RelativeLayout fansLayout = (RelativeLayout) rootView.findViewById(id);
            if (fansLayout == null) {
                break missingId;
            }

            id = R.id.fans_num;
            TextView fansNum = (TextView) rootView.findViewById(id);
            if (fansNum == null) {
                break missingId;
            }

            id = R.id.follow_layout;
            RelativeLayout followLayout = (RelativeLayout) rootView.findViewById(id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.follow_num;
            TextView followNum = (TextView) rootView.findViewById(id);
            if (followNum == null) {
                break missingId;
            }

            id = R.id.guard_layout;
            RelativeLayout guardLayout = (RelativeLayout) rootView.findViewById(id);
            if (guardLayout == null) {
                break missingId;
            }

            id = R.id.guard_num;
            TextView guardNum = (TextView) rootView.findViewById(id);
            if (guardNum == null) {
                break missingId;
            }

            id = R.id.info_layout;
            RelativeLayout infoLayout = (RelativeLayout) rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.letter_layout;
            RelativeLayout letterLayout = (RelativeLayout) rootView.findViewById(id);
            if (letterLayout == null) {
                break missingId;
            }

            id = R.id.name_layout;
            RelativeLayout nameLayout = (RelativeLayout) rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.release_layout;
            RelativeLayout releaseLayout = (RelativeLayout) rootView.findViewById(id);
            if (releaseLayout == null) {
                break missingId;
            }

            id = R.id.release_num;
            TextView releaseNum = (TextView) rootView.findViewById(id);
            if (releaseNum == null) {
                break missingId;
            }

            // A mismatched type here throws ClassCastException, which leaves bind directly rather
            // than through the missing-ID path below.
            id = R.id.tv_level;
            CommonButton tvLevel = (CommonButton) rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_qian;
            MarqueeTextView tvQian = (MarqueeTextView) rootView.findViewById(id);
            if (tvQian == null) {
                break missingId;
            }

            id = R.id.tv_signin;
            TextView tvSignin = (TextView) rootView.findViewById(id);
            if (tvSignin == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = (TextView) rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // All sixteen children are non-null at this point; only the root cast is left to fail.
            return new ItemMyInfoBinding((RelativeLayout) rootView, fansLayout, fansNum,
                    followLayout, followNum, guardLayout, guardNum, infoLayout, ivHead,
                    letterLayout, nameLayout, releaseLayout, releaseNum, tvLevel, tvQian, tvSignin,
                    userName);
        }
        // getResourceName gives the package:type/entry form, so in the tv_signin example the
        // message ends with id/tv_signin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
