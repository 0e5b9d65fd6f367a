/*
 * A player with touch gestures turned off and the back button hidden, applied the same way from
 * both constructors through setup.
 */
package com.evrinix.component.photoselector.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 广告视频：不响应滑动手势，无返回按钮
 */
public class AdVideoView extends StandardGSYVideoPlayer {

    public AdVideoView(Context context) {
        super(context);
        setup();
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        setIsTouchWiget(false);
        // The guard skips hiding when there is no back button.
        if (getBackButton() != null) {
            getBackButton().setVisibility(GONE);
        }
    }
}
