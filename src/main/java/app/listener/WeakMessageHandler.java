/*
 * Handler subclass that passes each message to a MessageCallback reachable only through a
 * WeakReference, so the handler and its queued messages do not keep the callback alive. Once the
 * callback is collected, messages are dropped without error.
 */
package app.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * WeakHandler避免造成内存泄漏
 */
public class WeakMessageHandler extends Handler {
    private final WeakReference<MessageCallback> listenerRef;
    
    /**
     * 消息回调接口
     */
    public interface MessageCallback {
        void handleMessage(Message msg);
    }
    
    /**
     * 构造函数
     * 
     * @param looper Looper
     * @param listener 消息回调
     */
    public WeakMessageHandler(Looper looper, MessageCallback listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }
    
    /**
     * 构造函数
     * 
     * @param listener 消息回调
     */
    public WeakMessageHandler(MessageCallback listener) {
        // The no-argument Handler constructor binds to the calling thread's Looper and throws if
        // that thread has none.
        super();
        listenerRef = new WeakReference<>(listener);
    }
    
    @Override
    public void handleMessage(Message msg) {
        MessageCallback listener = listenerRef.get();
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
