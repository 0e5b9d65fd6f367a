/*
 * Event payload carrying a user remark string, stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 设置备注事件
 */
public class SetRemarksEvent implements Event {

    public String userRemark;

    public SetRemarksEvent(String remark) {
        userRemark = remark;
    }
}
