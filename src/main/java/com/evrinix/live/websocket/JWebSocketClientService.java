/*
 * A service that owns one chat socket. onStartCommand opens it for the anchor id in the intent if
 * none exists yet. Each incoming message is rebroadcast inside the app under ACTION_LIVE_CONTENT.
 * Bound clients reach the service through the binder and send text with sendMsg, which drops the
 * text while the socket is not open. onDestroy closes and clears the socket.
 */
package com.evrinix.live.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.JWebSocketClient;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.login.SessionHelper;

import java.net.URI;

/**
 * 直播间聊天的 WebSocket 连接。地址由服务器设置（RetrofitClient.BASE_URL）换成 ws/wss 得到：
 * {BASE_URL}live/websocket?memberLiveId=主播id&memberId=当前用户id。
 * 收到的每条消息以广播 ACTION_LIVE_CONTENT（extra "message"）发给本应用的 ChatMessageReceiver。
 */
public class JWebSocketClientService extends Service {
    private static final String TAG = "JWebSocketClientService";
    public static final String ACTION_LIVE_CONTENT = "com.evrinix.ccser.live.content";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Null until the first start command connects, and null again after onDestroy.
     */
    public JWebSocketClient client;
    private final JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes repeated starts reuse the first connection, even with a different
        // anchor id; a missing extra gives 0.
        if (intent != null && client == null) {
            connect(intent.getIntExtra("anchor_id", 0));
        }
        // With the not-sticky result, the system does not recreate the service after the process
        // is killed unless it is started again.
        return START_NOT_STICKY;
    }

    static String socketUrl(int anchorId, Object memberId) {
        // Only a leading http is replaced, so https becomes wss and http becomes ws; the path is
        // appended directly, so the base must end with a slash.
        String base = RetrofitClient.BASE_URL.replaceFirst("^http", "ws");
        return base + "live/websocket?memberLiveId=" + anchorId + "&memberId=" + memberId;
    }

    private void connect(int anchorId) {
        URI uri = URI.create(socketUrl(anchorId, SessionHelper.getLoginUserId()));
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent(ACTION_LIVE_CONTENT);
                // Setting the package keeps the broadcast inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra(EXTRA_MESSAGE, message);
                sendBroadcast(intent);
            }
        };
        // connect() 在后台线程建立连接
        client.connect();
    }

    /**
     * 连接已打开时发送
     */
    public void sendMsg(String msg) {
        if (client != null && client.isOpen()) {
            client.send(msg);
        } else {
            // Messages sent before the connection opens are lost, not queued.
            LogHelper.e(TAG, "socket not open, message dropped");
        }
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.close();
            client = null;
        }
        super.onDestroy();
    }
}
