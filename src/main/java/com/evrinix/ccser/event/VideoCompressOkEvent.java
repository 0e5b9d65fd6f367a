/*
 * Event payload carrying the upVideoPath string, stored unchanged.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 视频压缩之后的数据地址
 */
public class VideoCompressOkEvent implements Event {
    public String upVideoPath;

    public VideoCompressOkEvent(String upVideoPath) {
        this.upVideoPath = upVideoPath;
    }
}
