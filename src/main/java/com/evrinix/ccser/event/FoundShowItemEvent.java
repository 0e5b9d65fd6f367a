/*
 * Event payload carrying one int item index, stored without range checks.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 发现-热门页面,显示第几条数据事件
 */
public class FoundShowItemEvent implements Event {
    public int item;

    public FoundShowItemEvent(int item) {
        this.item = item;
    }
}
