/*
 * Event built either from a cancel flag or from a warning id; the other field keeps its default,
 * false or 0.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class WarningAuditEvent implements Event {
    public int mWarnId;
    public boolean isCancelWarn = false;

    public WarningAuditEvent(boolean isCancelWarn) {
        this.isCancelWarn = isCancelWarn;
    }

    public WarningAuditEvent(int id) {
        this.mWarnId = id;
    }
}
