/*
 * Event carrying an ExchangeBean and a success flag; the constructor's success argument is stored
 * as isExchange.
 */
package com.evrinix.ccser.user.myview;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.user.myview.usergrowth.bean.ExchangeBean;

/**
 * 更新积分
 */
public class UpIntegralEvent implements Event {

    public ExchangeBean exchangeBean;

    public boolean isExchange;//是否兑换成功

    public UpIntegralEvent(ExchangeBean exchangeBean, boolean success) {
        this.exchangeBean = exchangeBean;
        isExchange = success;
    }
}
