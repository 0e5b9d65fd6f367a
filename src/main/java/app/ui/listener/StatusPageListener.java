/*
 * Forwards each MenuDialog action, with its event, action code and attached object, to the given
 * StatusActivity's onMenuSelected.
 */
package app.ui.listener;

import app.ui.dialog.MenuDialog;

import base.ViewEvent;

import com.hjq.demo.ui.activity.StatusActivity;

public final class StatusPageListener implements MenuDialog.OnListener {

    public final StatusActivity activity;

    public StatusPageListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(ViewEvent event, int action, Object object) {
        this.activity.onMenuSelected(event, action, object);
    }
}
