/*
 * Event payload carrying one int percent value, stored without range checks.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 视频压缩进度
 */
public class VideoCompressEvent implements Event {

    public int mPercent;

    public VideoCompressEvent(int percent) {
        mPercent = percent;
    }
}
