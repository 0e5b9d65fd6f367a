/*
 * Binds the views of the fragment_agentweb layout. inflate creates the layout and passes its
 * RelativeLayout root to bind, which finds seven views by id, including an AutoCarouselViewPager
 * and an AdVideoView. Each lookup must succeed before the next one runs, and the first absent id
 * causes a NullPointerException that names it. The resulting object gives final, typed access to
 * those views, and getRoot returns the top view.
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

public final class FragmentAgentwebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCanyu;

    @NonNull
    public final TextView goOtherHome;

    @NonNull
    public final AutoCarouselViewPager imgViewpager;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout resourcesLayout;

    @NonNull
    public final AdVideoView videoItemPlayer;

    @NonNull
    public final LinearLayout webLayout;

    /**
     * Private, so a binding exists only after bind has found every view. The arguments are stored
     * unchanged.
     */
    private FragmentAgentwebBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCanyu,
            @NonNull TextView goOtherHome, @NonNull AutoCarouselViewPager imgViewpager,
            @NonNull ImageView ivClose, @NonNull RelativeLayout resourcesLayout,
            @NonNull AdVideoView videoItemPlayer, @NonNull LinearLayout webLayout) {
        this.rootView = rootView;
        this.btnCanyu = btnCanyu;
        this.goOtherHome = goOtherHome;
        this.imgViewpager = imgViewpager;
        this.ivClose = ivClose;
        this.resourcesLayout = resourcesLayout;
        this.videoItemPlayer = videoItemPlayer;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is built without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
        // When attachToParent is true, parent must not be null, because the root is added to it
        // here by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgentwebBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the error names the first absent view. For example,
        // if iv_close is missing, resources_layout and the later ids are never searched.
        missingId: {
            id = R.id.btn_canyu;
            TextView btnCanyu = rootView.findViewById(id);
            if (btnCanyu == null) {
                break missingId;
            }

            id = R.id.go_other_home;
            TextView goOtherHome = rootView.findViewById(id);
            if (goOtherHome == null) {
                break missingId;
            }

            id = R.id.img_viewpager;
            // The found view must be an AutoCarouselViewPager or a subclass; a view of any other
            // class with this id throws ClassCastException here.
            AutoCarouselViewPager imgViewpager = rootView.findViewById(id);
            if (imgViewpager == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.resources_layout;
            RelativeLayout resourcesLayout = rootView.findViewById(id);
            if (resourcesLayout == null) {
                break missingId;
            }

            id = R.id.video_item_player;
            // The same rule applies here: video_item_player must be an AdVideoView.
            AdVideoView videoItemPlayer = rootView.findViewById(id);
            if (videoItemPlayer == null) {
                break missingId;
            }

            id = R.id.web_layout;
            LinearLayout webLayout = rootView.findViewById(id);
            if (webLayout == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root of the layout must be a
            // RelativeLayout or the cast throws.
            return new FragmentAgentwebBinding((RelativeLayout) rootView, btnCanyu, goOtherHome,
                    imgViewpager, ivClose, resourcesLayout, videoItemPlayer, webLayout);
        }
        // getResourceName turns the missing numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
