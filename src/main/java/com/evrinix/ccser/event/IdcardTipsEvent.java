/*
 * Event payload carrying one int type code, as given to the constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 是否显示实名认证信息，没有实名控制提示框显示
 */
public class IdcardTipsEvent implements Event {
    public int mType;

    public IdcardTipsEvent(int type) {
        mType = type;
    }
}
