/*
 * Passes each key event from the dialog to DialogActivity.handleKeyEvent, then returns false, so
 * every event is reported as not consumed.
 */
package app.ui.listener;

import android.view.KeyEvent;

import base.ViewEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class DialogKeyListener implements ViewEvent.KeyListener {

    public final DialogActivity owner;

    @Override
    public final boolean onKey(ViewEvent dialog, KeyEvent event) {
        owner.handleKeyEvent(dialog, event);
        return false;
    }

    public DialogKeyListener(DialogActivity owner) {
        this.owner = owner;
    }
}
