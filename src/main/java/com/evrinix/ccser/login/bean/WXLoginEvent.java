/*
 * Wraps a SendAuth.Resp in an Event, keeping the response unchanged in a final field.
 */
package com.evrinix.ccser.login.bean;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.evrinix.baselib.event.Event;

public class WXLoginEvent implements Event {

    public final SendAuth.Resp mResp;

    public WXLoginEvent(SendAuth.Resp resp) {
        mResp = resp;
    }
}
