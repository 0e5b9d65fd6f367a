package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 完善资料返回事件
 */
public class PerfectEvent implements Event {
}
