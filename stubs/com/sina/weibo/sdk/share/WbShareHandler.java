// Stand-in for the old Weibo SDK's WbShareHandler. There is no Weibo client or SDK here: registration answers false
// and a share is only kept (getLastMessage), never reported as sent.
package com.sina.weibo.sdk.share;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private WeiboMultiMessage mLastMessage;

    public WbShareHandler(Context context) {
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        mLastMessage = message;
    }

    public WeiboMultiMessage getLastMessage() {
        return mLastMessage;
    }

    /** A share result coming back; with no Weibo client nothing was sent, so it is reported as failed. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent != null && callback != null) {
            callback.onWbShareFail();
        }
    }
}
