/*
 * Event payload holding an InfoTotalBean together with its count.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.home.bean.InfoTotalBean;

public class MsgRemindEvent implements Event {
    public int msgNum;
    public InfoTotalBean infoTotal;

    public MsgRemindEvent(InfoTotalBean infoTotal) {
        this.infoTotal = infoTotal;
        // msgNum is copied from getCount once, so later changes to infoTotal do not update it. A
        // null infoTotal throws here.
        this.msgNum = infoTotal.getCount();
    }

}
