/*
 * A thin subclass of the GSY standard player. Its constructors pass straight to the parent, and
 * getThumbLyout exposes the cover's container so callers can attach listeners to it.
 * VideoUtils.playVideo configures instances of this class.
 */
package com.evrinix.component.photoselector.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表与详情里的视频播放器（GSY 标准播放器），封面容器对外可点
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    public SampleControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 封面所在的布局
     */
    public RelativeLayout getThumbLyout() {
        return mThumbImageViewLayout;
    }
}
