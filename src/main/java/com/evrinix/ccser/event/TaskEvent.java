/*
 * Event payload carrying a family type as a string, stored unchanged.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 变更成长任务卡片
 */
public class TaskEvent implements Event {

    public String mFamilyType;

    public TaskEvent(String familyType) {
        mFamilyType = familyType;
    }
}
