/*
 * Event payload carrying one archive id, an int stored without checks.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 修改宝宝鉴别事件
 */
public class UpChildrenArchiveEvent implements Event {

    public int archiveId;

    public UpChildrenArchiveEvent(int archiveId) {
        this.archiveId = archiveId;
    }
}
