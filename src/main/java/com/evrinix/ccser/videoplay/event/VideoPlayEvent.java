/*
 * An event holding an integer type code and a play flag, both set by the constructor and left
 * public.
 */
package com.evrinix.ccser.videoplay.event;

import com.evrinix.baselib.event.Event;

/**
 * 视频播放事件
 */
public class VideoPlayEvent implements Event {
    
    public int type;
    public boolean isPlay;

    public VideoPlayEvent(int type, boolean isplay) {
        this.type = type;
        isPlay = isplay;
    }
    
}
