/*
 * Event payload pairing a WarnDetailsBean with an isThree flag. The bean is kept by reference, so
 * changes made to it after construction are visible.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.warning.bean.WarnDetailsBean;

/**
 * 走丢提醒变更事件
 */
public class WarnCluesEvent implements Event {
    public boolean isThree;
    public WarnDetailsBean mWarnDetailsBean;

    public WarnCluesEvent(WarnDetailsBean warnDetailsBean, boolean isThree) {
        mWarnDetailsBean = warnDetailsBean;
        this.isThree = isThree;
    }
}
