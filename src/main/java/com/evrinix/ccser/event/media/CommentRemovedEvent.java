/*
 * Event bus payload holding a media id and a comment count, both stored as given.
 */
package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;

/**
 * 删除评论事件
 */
public class CommentRemovedEvent implements Event {
    public int mediaId;
    public int commentCount;

    public CommentRemovedEvent(int mediaId, int commentCount) {
        this.mediaId = mediaId;
        this.commentCount = commentCount;
    }
}
