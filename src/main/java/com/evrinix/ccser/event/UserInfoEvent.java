package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 用户信息已更新
 */
public class UserInfoEvent implements Event {
}
