/*
 * Event payload carrying a baby id and an isFirstShow flag, both set together by the only
 * constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 刷新主页事件
 */
public class UpHomePageEvent implements Event {

    public int mBabyId;
    public boolean isFirstShow;//切身份if判断

    public UpHomePageEvent(int babyId, boolean isFirstShow) {
        mBabyId = babyId;
        this.isFirstShow = isFirstShow;
    }
}
