/*
 * obtainMessage takes a Message from the platform pool and sets only its what field to the given
 * type code; MessageCallback is a one-method interface that receives a Message.
 */
package app.lifecycle;

import android.os.Message;

public class MessageFactory
{
    public static final int MSG_START = 0x00000001;
    public static final int MSG_STOP = 0x00000002;
    public static final int MSG_UPDATE = 0x00000003;
    public interface MessageCallback {
        void dispatchMessage(Message msg_out);
    }

    public static Message obtainMessage(int type) {
        Message message = Message.obtain();
        message.what = type;
        return message;
    }
}
