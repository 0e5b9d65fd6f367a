/*
 * Receives the broadcast that carries one socket message, parses its JSON into a LiveSpeakBean and
 * posts it on the default event bus as a LiveSpeakEvent.
 */
package com.evrinix.live.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.gson.GsonUtil;
import com.evrinix.live.event.LiveSpeakEvent;
import com.evrinix.live.livebean.LiveSpeakBean;

/**
 * 把直播间 WebSocket 收到的消息（JSON）转成 LiveSpeakEvent
 */
public class ChatMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(JWebSocketClientService.EXTRA_MESSAGE);
        // A missing or empty extra is dropped without parsing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            LiveSpeakBean bean = GsonUtil.stringToBean(message, LiveSpeakBean.class);
            if (bean != null) {
                EventBus.getDefault().post(new LiveSpeakEvent(bean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
