/*
 * Event payload with a media type and an optional group id.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 推荐查看根据群分类跳转查看 刷新列表事件
 */
public class UpFoundEvent implements Event {

    public int mMediaType;
    public int mGroupId;

    public UpFoundEvent(int mediaType, int groupId) {
        mMediaType = mediaType;
        mGroupId = groupId;
    }

    /**
     * mGroupId stays at the int default of 0 in this form.
     */
    public UpFoundEvent(int mediaType) {
        mMediaType = mediaType;
    }
}
