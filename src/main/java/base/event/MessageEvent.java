/*
 * Event value with a public final int type, an optional message text and an arbitrary data
 * payload.
 */
package base.event;

/**
 * 页面间传递的事件：type 区分事件，message 为提示，data 为附带的数据
 */
public class MessageEvent {

    public final int type;
    public final String message;
    public final Object data;

    public MessageEvent(int type, String message, Object data) {
        this.type = type;
        this.message = message;
        this.data = data;
    }
}
