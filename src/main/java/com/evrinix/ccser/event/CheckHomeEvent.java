package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 选择首页,切换后掉接口，刷新关注和传播 角标
 */
public class CheckHomeEvent implements Event {
}
