/*
 * Routes backspace from soft keyboards to an optional listener. The edit text wraps the input
 * connection that the keyboard talks to. The wrapper turns one-character deletes into DEL key
 * presses, and it gives a DEL key-down to the listener instead of the text. Without a listener,
 * DEL reaches the wrapped connection as usual.
 */
package com.evrinix.component.edittext.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ImeDelBugFixedEditText extends AppCompatEditText {
    private OnDelKeyEventListener delKeyEventListener;

    public ImeDelBugFixedEditText(Context context) {
        this(context, null);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection handed to a keyboard passes through the wrapper, so both the key-event
        // path and the delete path are intercepted.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener listener) {
        // Passing null clears the listener, and the null check in sendKeyEvent then lets DEL
        // through again.
        delKeyEventListener = listener;
    }

    private class ZanyInputConnection extends InputConnectionWrapper {
        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && delKeyEventListener != null) {  // 监听删除键
                delKeyEventListener.onDeleteClick();
                // Returning true reports the key as handled, but the wrapped connection never sees
                // it. The text is left untouched, and any deletion is up to the listener.
                return true;
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Deleting a single character before the cursor is sent as a DEL key press
            if (beforeLength == 1 && afterLength == 0) {
                // Both events go through this wrapper's own sendKeyEvent, so a set listener fires
                // on the key-down while the key-up passes on. The && stops after a failed
                // key-down, so no lone key-up is sent.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }
}
