/*
 * A player that first gets AdVideoView's setup, which runs inside the super constructor, and then
 * hides the top bar, the bottom bar and the start button.
 */
package com.evrinix.component.photoselector.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只播放、不显示控制栏的视频
 */
public class NoUIVideoView extends AdVideoView {

    public NoUIVideoView(Context context) {
        super(context);
        hideControls();
    }

    public NoUIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideControls();
    }

    private void hideControls() {
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
    }
}
