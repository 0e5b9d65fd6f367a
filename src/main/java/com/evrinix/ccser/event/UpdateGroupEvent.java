/*
 * Event payload carrying one group name string, stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 创建配页面，编辑分组，修改名称
 */
public class UpdateGroupEvent implements Event {

    public String groupName;

    public UpdateGroupEvent(String groupName) {
        this.groupName = groupName;
    }
}
