/*
 * Event payload wrapping one SelectAddressBean, kept by reference as passed to the constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.common.bean.SelectAddressBean;

/**
 * 选择城市
 */
public class SelectCityEvent implements Event {

    public SelectAddressBean mAddressBean;

    public SelectCityEvent(SelectAddressBean addressBean) {
        mAddressBean = addressBean;
    }
}
