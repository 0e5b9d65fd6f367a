package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 通用消息事件，只带一个代码（如 28 私信列表刷新，11 我的预警刷新）。
 * type holds the same value as code; some receivers read it under that name.
 */
public class EventMessage implements Event {
    public int code;
    public int type;

    public EventMessage(int code) {
        this.code = code;
        this.type = code;
    }
}
