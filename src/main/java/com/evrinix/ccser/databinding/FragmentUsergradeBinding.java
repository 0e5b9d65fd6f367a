/*
 * Holds typed references to the views of the fragment_usergrade layout, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up each required id under the root in a fixed order. It stops at the first id that is
 * absent and throws with that id's resource name; otherwise it hands every view to the private
 * constructor. All fields are final, so the object reflects the tree as it was when bound and does
 * not follow later changes to it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.MarqueeTextView;
import com.evrinix.component.views.ProgressBar;

/**
 * Instances come only from bind, since the constructor is private, so each public field holds a
 * view found under the bound root.
 */
public final class FragmentUsergradeBinding implements ViewBinding {

    /**
     * Returned by getRoot as the top of the tree; it is the same object that bind received.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView advertImg;

    @NonNull
    public final MarqueeTextView continuitySignTv;

    @NonNull
    public final RelativeLayout experienceLyout;

    @NonNull
    public final TextView goPointsExchange;

    @NonNull
    public final RelativeLayout gradeLayout;

    /**
     * Refers to the same object as rootView. bind fills it by casting the root itself, not by
     * looking up a child id.
     */
    @NonNull
    public final ScrollView gradeScroll;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RecyclerView integralTaskRecycler;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final RelativeLayout liveLayout;

    @NonNull
    public final TextView recommendContent;

    @NonNull
    public final TextView recommendName;

    @NonNull
    public final ProgressBar rectProgressBar;

    @NonNull
    public final TextView shopContent;

    @NonNull
    public final RelativeLayout shopLayout;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvDetailed;

    @NonNull
    public final TextView tvEarnings;

    @NonNull
    public final CommonButton tvGrade;

    @NonNull
    public final TextView tvIntegralNum;

    @NonNull
    public final TextView tvText;

    /**
     * Only stores the views that bind has already found. It does no checks of its own, so the
     * non-null contract on every field rests on bind.
     */
    private FragmentUsergradeBinding(@NonNull ScrollView rootView, @NonNull ImageView advertImg,
            @NonNull MarqueeTextView continuitySignTv, @NonNull RelativeLayout experienceLyout,
            @NonNull TextView goPointsExchange, @NonNull RelativeLayout gradeLayout,
            @NonNull ScrollView gradeScroll, @NonNull LinearLayout infoLayout,
            @NonNull RecyclerView integralTaskRecycler, @NonNull CircleImageView ivHead,
            @NonNull RelativeLayout liveLayout, @NonNull TextView recommendContent,
            @NonNull TextView recommendName, @NonNull ProgressBar rectProgressBar,
            @NonNull TextView shopContent, @NonNull RelativeLayout shopLayout,
            @NonNull TextView shopName, @NonNull LinearLayout tabLayout, @NonNull TextView tip,
            @NonNull TextView tvDetailed, @NonNull TextView tvEarnings, @NonNull CommonButton tvGrade,
            @NonNull TextView tvIntegralNum, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.advertImg = advertImg;
        this.continuitySignTv = continuitySignTv;
        this.experienceLyout = experienceLyout;
        this.goPointsExchange = goPointsExchange;
        this.gradeLayout = gradeLayout;
        this.gradeScroll = gradeScroll;
        this.infoLayout = infoLayout;
        this.integralTaskRecycler = integralTaskRecycler;
        this.ivHead = ivHead;
        this.liveLayout = liveLayout;
        this.recommendContent = recommendContent;
        this.recommendName = recommendName;
        this.rectProgressBar = rectProgressBar;
        this.shopContent = shopContent;
        this.shopLayout = shopLayout;
        this.shopName = shopName;
        this.tabLayout = tabLayout;
        this.tip = tip;
        this.tvDetailed = tvDetailed;
        this.tvEarnings = tvEarnings;
        this.tvGrade = tvGrade;
        this.tvIntegralNum = tvIntegralNum;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsergradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent. The root then gets no layout params derived from a parent and
        // is not attached anywhere, so the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsergradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always passes false for attach. LayoutInflater can then build layout
        // params for parent from the layout's root attributes, while any adding happens below.
        View root = inflater.inflate(R.layout.fragment_usergrade, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout that lacks a required id fails the same way
        // as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static FragmentUsergradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each step sets id before its lookup, so after a break id names the view that was
            // just sought. findViewById searches rootView and all of its descendants.
            id = R.id.advert_img;
            // The generic findViewById fixes the result type through the variable. A view with
            // this id but an unrelated class fails with ClassCastException instead of the
            // missing-view message.
            ImageView advertImg = rootView.findViewById(id);
            if (advertImg == null) {
                break missingId;
            }

            id = R.id.continuity_sign_tv;
            MarqueeTextView continuitySignTv = rootView.findViewById(id);
            if (continuitySignTv == null) {
                break missingId;
            }

            id = R.id.experience_lyout;
            RelativeLayout experienceLyout = rootView.findViewById(id);
            if (experienceLyout == null) {
                break missingId;
            }

            id = R.id.go_points_exchange;
            TextView goPointsExchange = rootView.findViewById(id);
            if (goPointsExchange == null) {
                break missingId;
            }

            id = R.id.grade_layout;
            RelativeLayout gradeLayout = rootView.findViewById(id);
            if (gradeLayout == null) {
                break missingId;
            }

            // This cast runs before the lookups that follow it. If the root is not a ScrollView,
            // bind fails here with ClassCastException, even if info_layout and later views are
            // missing.
            ScrollView gradeScroll = (ScrollView) rootView;

            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.integral_task_recycler;
            RecyclerView integralTaskRecycler = rootView.findViewById(id);
            if (integralTaskRecycler == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.live_layout;
            RelativeLayout liveLayout = rootView.findViewById(id);
            if (liveLayout == null) {
                break missingId;
            }

            id = R.id.recommend_content;
            TextView recommendContent = rootView.findViewById(id);
            if (recommendContent == null) {
                break missingId;
            }

            id = R.id.recommend_name;
            TextView recommendName = rootView.findViewById(id);
            if (recommendName == null) {
                break missingId;
            }

            id = R.id.rectProgressBar;
            ProgressBar rectProgressBar = rootView.findViewById(id);
            if (rectProgressBar == null) {
                break missingId;
            }

            id = R.id.shop_content;
            TextView shopContent = rootView.findViewById(id);
            if (shopContent == null) {
                break missingId;
            }

            id = R.id.shop_layout;
            RelativeLayout shopLayout = rootView.findViewById(id);
            if (shopLayout == null) {
                break missingId;
            }

            id = R.id.shop_name;
            TextView shopName = rootView.findViewById(id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_detailed;
            TextView tvDetailed = rootView.findViewById(id);
            if (tvDetailed == null) {
                break missingId;
            }

            id = R.id.tv_earnings;
            TextView tvEarnings = rootView.findViewById(id);
            if (tvEarnings == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            CommonButton tvGrade = rootView.findViewById(id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_integral_num;
            TextView tvIntegralNum = rootView.findViewById(id);
            if (tvIntegralNum == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. This second cast of rootView
            // cannot fail, because the same cast already succeeded for gradeScroll.
            return new FragmentUsergradeBinding((ScrollView) rootView, advertImg, continuitySignTv,
                    experienceLyout, goPointsExchange, gradeLayout, gradeScroll, infoLayout,
                    integralTaskRecycler, ivHead, liveLayout, recommendContent, recommendName,
                    rectProgressBar, shopContent, shopLayout, shopName, tabLayout, tip, tvDetailed,
                    tvEarnings, tvGrade, tvIntegralNum, tvText);
        }
        // id still holds the last id tried, which is the one that was not found. getResourceName
        // gives the full "package:type/entry" form, for example "com.evrinix.ccser:id/tip" when tip
        // is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException whose message carries the resolved name,
        // so the failing id can be read straight from the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
