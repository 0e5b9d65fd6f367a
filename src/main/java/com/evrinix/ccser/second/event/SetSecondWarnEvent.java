/*
 * An Event that carries a CurrentWarnBean and, for direct access, the warning list held inside
 * that bean.
 */
package com.evrinix.ccser.second.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.warning.bean.CurrentWarnBean;
import com.evrinix.ccser.warning.bean.WarningBean;

import java.util.ArrayList;

/**
 * description：预警通知变化
 */
public class SetSecondWarnEvent implements Event {
    public ArrayList<WarningBean> mWarnList;
    public CurrentWarnBean mCurrentWarn;

    public SetSecondWarnEvent(CurrentWarnBean currentWarnBean) {
        mCurrentWarn = currentWarnBean;
        // Only the list reference is copied, so later changes to the bean's list show through
        // here. A null bean throws NullPointerException at this line.
        mWarnList = currentWarnBean.warnList;
    }
}
