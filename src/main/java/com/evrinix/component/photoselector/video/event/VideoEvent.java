/*
 * Event payload pairing a fragment with a video id and type; the second constructor also carries a
 * local-refresh flag and the position to refresh.
 */
package com.evrinix.component.photoselector.video.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.component.base.BaseFragment;

public class VideoEvent implements Event {

    public BaseFragment mFragment;
    public int mVideoId;
    public int mVideoType;
    public boolean isLocalRefresh;
    //局部刷新的位置
    public int posi;

    /**
     * Here isLocalRefresh stays false and posi stays 0 from field defaults.
     */
    public VideoEvent(BaseFragment fragment, int videoId, int videoType) {
        mFragment = fragment;
        mVideoId = videoId;
        mVideoType = videoType;
    }

    public VideoEvent(BaseFragment fragment, int videoId, int videoType, boolean isLocalRefresh, int posi) {
        mFragment = fragment;
        mVideoId = videoId;
        mVideoType = videoType;
        this.isLocalRefresh = isLocalRefresh;
        this.posi = posi;
    }
}
