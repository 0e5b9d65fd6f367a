/*
 * Event bus payload holding a media id, a comment count and a type value, each stored as given.
 */
package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;

/**
 * 新增评论事件（type 2、3 不更新列表计数）
 */
public class CommentAddedEvent implements Event {
    public int mediaId;
    public int commentCount;
    public int type;

    public CommentAddedEvent(int mediaId, int commentCount, int type) {
        this.mediaId = mediaId;
        this.commentCount = commentCount;
        this.type = type;
    }
}
