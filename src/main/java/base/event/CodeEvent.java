/*
 * MessageEvent carrying only a type code; message and data are always null.
 */
package base.event;

/**
 * 只带类型的事件
 */
public class CodeEvent extends MessageEvent {

    public CodeEvent(int type) {
        super(type, null, null);
    }
}
