/*
 * Looks up the advertisement holder's seven views by id and stores them in its fields, failing
 * immediately if any is missing or has the wrong type. It also wires the root layout's click to
 * onViewClicked through a listener that suppresses rapid repeat clicks. unbind clears every field,
 * detaches that click listener, and throws if called a second time.
 */
package com.evrinix.ccser.found.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;

public class ChannelAdvertHolder_ViewBinding implements Unbinder {

    private ChannelAdvertHolder target;
    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View rootLayoutView;

    public ChannelAdvertHolder_ViewBinding(ChannelAdvertHolder target, View source) {
        this.target = target;
        this.target.mImgPager = Utils.findRequiredViewAsType(source,
                R.id.img_pager, "field 'mImgPager'",
                AutoCarouselViewPager.class);
        this.target.mVideoItemPlayer = Utils.findRequiredViewAsType(source,
                R.id.video_item_player, "field 'mVideoItemPlayer'",
                AdVideoView.class);
        this.target.mAdName = Utils.findRequiredViewAsType(source,
                R.id.ad_name, "field 'mAdName'",
                TextView.class);
        this.target.mAdIntroduce = Utils.findRequiredViewAsType(source,
                R.id.ad_introduce, "field 'mAdIntroduce'",
                TextView.class);
        this.target.mMusicImg = Utils.findRequiredViewAsType(source,
                R.id.music_img, "field 'mMusicImg'",
                ImageView.class);
        this.target.mMusicName = Utils.findRequiredViewAsType(source,
                R.id.music_name, "field 'mMusicName'",
                TextView.class);
        this.target.mMusicLayout = Utils.findRequiredViewAsType(source,
                R.id.music_layout, "field 'mMusicLayout'",
                LinearLayout.class);
        // The description names the bound method, so a missing root layout produces an error that
        // points to onViewClicked.
        rootLayoutView = Utils.findRequiredView(source,
                R.id.root_layout, "method 'onViewClicked'");
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession. This
        // adds to the holder's own ClickThrottle check.
        rootLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This uses the constructor's target parameter, not the field, so it does not
                // depend on the field that unbind sets to null.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChannelAdvertHolder target = this.target;
        // Guards against a double unbind, which would otherwise clear the fields twice and reach a
        // listener that was already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPager = null;
        target.mVideoItemPlayer = null;
        target.mAdName = null;
        target.mAdIntroduce = null;
        target.mMusicImg = null;
        target.mMusicName = null;
        target.mMusicLayout = null;

        // Detaching the listener stops the root view from holding a reference back to this binding
        // and its holder.
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
    }
}
