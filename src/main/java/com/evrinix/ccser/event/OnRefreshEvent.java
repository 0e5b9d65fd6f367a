package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 下拉刷新列表数据
 */
public class OnRefreshEvent implements Event {
}
