package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 退出登录
 */
public class LoginOutEvent implements Event {
}
