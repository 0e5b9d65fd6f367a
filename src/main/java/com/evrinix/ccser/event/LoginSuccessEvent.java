/*
 * Event payload that may carry a FirstAdvertBean. The no-argument constructor leaves mFirstAdBean
 * null, so receivers must check for null.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.advert.bean.FirstAdvertBean;

/**
 * 登录成功
 */
public class LoginSuccessEvent implements Event {

    public FirstAdvertBean mFirstAdBean;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(FirstAdvertBean firstAdBean) {
        mFirstAdBean = firstAdBean;
    }
}
