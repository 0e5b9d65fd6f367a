/*
 * Turns each sent-status broadcast into one SmsSendEvent on the app's event bus, carrying only
 * success or failure.
 */
package com.evrinix.ccser.warning.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.event.SmsSendEvent;

/**
 * 报警短信发送状态（"SENT_SMS_ACTION"），由 AddWarnOkFragment 动态注册；结果以 SmsSendEvent 发出。
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any result code other than RESULT_OK is reported as failure.
        EventBus.getDefault().post(new SmsSendEvent(getResultCode() == Activity.RESULT_OK));
    }
}
