/*
 * Wraps any BaseResp in an Event, keeping it in a final field that is set once.
 */
package com.evrinix.ccser.login.bean;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.evrinix.baselib.event.Event;

public class WXRefuseEvent implements Event {

    public final BaseResp mResp;

    public WXRefuseEvent(BaseResp resp) {
        mResp = resp;
    }
}
