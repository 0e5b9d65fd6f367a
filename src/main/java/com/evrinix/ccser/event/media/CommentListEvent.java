/*
 * Event bus payload holding a media id, a count and a list of MediaDetailsBean; the list reference
 * is stored as passed, not copied.
 */
package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.found.bean.MediaDetailsBean;

import java.util.List;

/**
 * 评论列表更新事件
 */
public class CommentListEvent implements Event {
    public int mediaId;
    public int count;
    public List<MediaDetailsBean> data;

    public CommentListEvent(int mediaId, int count, List<MediaDetailsBean> data) {
        this.mediaId = mediaId;
        this.count = count;
        this.data = data;
    }
}
