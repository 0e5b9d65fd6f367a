/*
 * WebSocket client built on the Java-WebSocket library with the RFC 6455 draft. Each callback only
 * writes its own name to the log at error level; the message text, close code and exception are
 * not logged or acted on.
 */
package com.evrinix.baselib.network;

import com.evrinix.baselib.log.LogHelper;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogHelper.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        LogHelper.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogHelper.e(TAG, "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        LogHelper.e(TAG, "onError()");
    }

}
