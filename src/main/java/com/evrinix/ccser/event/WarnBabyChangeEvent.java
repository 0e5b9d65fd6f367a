/*
 * Event payload wrapping one WarningBean, held by reference as passed to the constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.warning.bean.WarningBean;

/**
 * 失主提升变更
 */
public class WarnBabyChangeEvent implements Event {

    public WarningBean warnBean;

    public WarnBabyChangeEvent(WarningBean warnBean) {
        this.warnBean = warnBean;
    }
}
