/*
 * Inflates the fergment_advert_video layout, or wraps a view that is already inflated, and exposes
 * its RelativeLayout root plus fourteen child views as typed final fields. Both inflate overloads
 * end in bind. bind resolves every child by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. Once built, the holder only stores references and
 * never queries the tree again, so views swapped in after binding are not reflected in these
 * fields.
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
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;

public final class FergmentAdvertVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as RelativeLayout because bind casts the passed view to
     * that class, which throws ClassCastException for any other root type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adIntroduce;

    @NonNull
    public final TextView adName;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AutoCarouselViewPager imgViewpager;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final CommonButton lookDetails;

    @NonNull
    public final TextView mediaMusic;

    @NonNull
    public final TextView mediaZhuan;

    @NonNull
    public final ImageView musicImg;

    @NonNull
    public final LinearLayout musicLayout;

    @NonNull
    public final RelativeLayout resourcesLayout;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * Held as a plain View, so any widget class carrying the titlebar id binds here, and callers
     * must cast it themselves if they need a specific API.
     */
    @NonNull
    public final View titlebar;

    @NonNull
    public final AdVideoView videoItemPlayer;

    private FergmentAdvertVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView adIntroduce,
            @NonNull TextView adName, @NonNull LinearLayout bottomLayout,
            @NonNull AutoCarouselViewPager imgViewpager, @NonNull CircleImageView ivHead,
            @NonNull CommonButton lookDetails, @NonNull TextView mediaMusic, @NonNull TextView mediaZhuan,
            @NonNull ImageView musicImg, @NonNull LinearLayout musicLayout, @NonNull RelativeLayout resourcesLayout,
            @NonNull LinearLayout shareLayout, @NonNull View titlebar, @NonNull AdVideoView videoItemPlayer) {
        this.rootView = rootView;
        this.adIntroduce = adIntroduce;
        this.adName = adName;
        this.bottomLayout = bottomLayout;
        this.imgViewpager = imgViewpager;
        this.ivHead = ivHead;
        this.lookDetails = lookDetails;
        this.mediaMusic = mediaMusic;
        this.mediaZhuan = mediaZhuan;
        this.musicImg = musicImg;
        this.musicLayout = musicLayout;
        this.resourcesLayout = resourcesLayout;
        this.shareLayout = shareLayout;
        this.titlebar = titlebar;
        this.videoItemPlayer = videoItemPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout's root gets no layout params derived from a parent and is
     * left detached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FergmentAdvertVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FergmentAdvertVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own root rather than the
        // parent, which is what bind needs. Passing parent still lets layout params be built from
        // the parent's type, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fergment_advert_video, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child with findViewById, which searches rootView and its descendants,
     * and returns the holder only when all fourteen are found.
     */
    @NonNull
    public static FergmentAdvertVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The checks run in field order. id is reassigned before each lookup so that, after a
            // break, it still holds the id whose lookup failed.
            id = R.id.ad_introduce;
            TextView adIntroduce = rootView.findViewById(id);
            if (adIntroduce == null) {
                break missingId;
            }

            id = R.id.ad_name;
            TextView adName = rootView.findViewById(id);
            if (adName == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.img_viewpager;
            AutoCarouselViewPager imgViewpager = rootView.findViewById(id);
            if (imgViewpager == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.look_details;
            CommonButton lookDetails = rootView.findViewById(id);
            if (lookDetails == null) {
                break missingId;
            }

            id = R.id.media_music;
            TextView mediaMusic = rootView.findViewById(id);
            if (mediaMusic == null) {
                break missingId;
            }

            id = R.id.media_zhuan;
            TextView mediaZhuan = rootView.findViewById(id);
            if (mediaZhuan == null) {
                break missingId;
            }

            id = R.id.music_img;
            ImageView musicImg = rootView.findViewById(id);
            if (musicImg == null) {
                break missingId;
            }

            id = R.id.music_layout;
            LinearLayout musicLayout = rootView.findViewById(id);
            if (musicLayout == null) {
                break missingId;
            }

            id = R.id.resources_layout;
            RelativeLayout resourcesLayout = rootView.findViewById(id);
            if (resourcesLayout == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.video_item_player;
            AdVideoView videoItemPlayer = rootView.findViewById(id);
            if (videoItemPlayer == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a missing child is reported
            // before a wrong root type would be.
            return new FergmentAdvertVideoBinding((RelativeLayout) rootView, adIntroduce, adName,
                    bottomLayout, imgViewpager, ivHead, lookDetails, mediaMusic, mediaZhuan, musicImg,
                    musicLayout, resourcesLayout, shareLayout, titlebar, videoItemPlayer);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing ad_name
        // is reported by that name rather than by the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException surfaces the missing view at bind time, rather than as a later
        // null dereference on one of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
