/*
 * Lets the list visibility calculator treat a found entry as a ListItem: it reports what
 * percentage of a row is on screen and, when the row becomes active, autoplays its video.
 * getVisibilityPercents reuses one Rect for each call, and setActive only acts for type 2 entries
 * whose view is tagged with a FoundAroundHotView showing its video block.
 */
package com.evrinix.ccser.found.view;

import android.graphics.Rect;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.component.photoselector.video.SampleControlVideo;

public class FoundItemView implements ListItem {
    public FoundBean mFoundBean;
    public int mFoundTpye;

    public FoundItemView(FoundBean foundBean, int foundType) {
        mFoundBean = foundBean;
        mFoundTpye = foundType;

        // One Rect, overwritten by each getVisibilityPercents call.
        mCurrentViewRect = new Rect();
    }

    private static final String TAG = "FoundItemView";

    private final Rect mCurrentViewRect;


    @Override
    public int getVisibilityPercents(View view) {


        // Fills the rect with the visible part in the view's own coordinates.
        view.getLocalVisibleRect(mCurrentViewRect);

        int height = view.getHeight();
        int visibilityPercents;
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge

            if (height == 0) {
                visibilityPercents = 100;
            } else {
                // Top cut off: e.g. height 200 and top 50 give (200 - 50) * 100 / 200 = 75; height
                // 0 is caught above and counts as 100.
                visibilityPercents = (height - mCurrentViewRect.top) * 100 / height;
            }
        } else if (viewIsPartiallyHiddenBottom(height)) {
            // Bottom cut off: e.g. bottom 120 of height 200 gives 60; height is at least 1 here,
            // since bottom must be above 0 and below height.
            visibilityPercents = mCurrentViewRect.bottom * 100 / height;
        } else {
            visibilityPercents = 100;
        }

        setVisibilityPercentsText(view, visibilityPercents);

        return visibilityPercents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {

        if (mFoundTpye == 2) {

            // The row view's tag must be a FoundAroundHotView for type 2 entries, otherwise the
            // cast fails.
            FoundAroundHotView holder = (FoundAroundHotView) newActiveView.getTag();

            if (holder != null) {
                if (holder.mLayoutVideo != null && holder.mLayoutVideo.getVisibility() == View.VISIBLE) {

                    SampleControlVideo videoItemPlayer = holder.mVideo;

                    handleVideo(VideoTagEnum.TAG_AUTO_PLAY_VIDEO, videoItemPlayer);
                }
            }
        }

    }

    /**
     * Leaving the row does not pause its video here.
     */
    @Override
    public void deactivate(View currentView, int position) {
    }

    private void handleVideo(VideoTagEnum videoTagEnum, SampleControlVideo animatedGifImageView) {
        switch (videoTagEnum) {

            case TAG_AUTO_PLAY_VIDEO:

                // Only an idle player is muted and started and only a paused one resumed; a player
                // in any other state is left alone.
                if (animatedGifImageView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL) {
                    GSYVideoManager.instance().setNeedMute(true);
                    animatedGifImageView.startPlayLogic();
                } else if (animatedGifImageView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                    animatedGifImageView.onVideoResume();
                }


                break;
            case TAG_PAUSE_VIDEO:
                animatedGifImageView.onVideoPause();

                break;


        }
    }

    private void setVisibilityPercentsText(View view, int visibilityPercents) {
    }

    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO,
    }
}
