/*
 * Confirm-dialog listener for LogoutActivity. Confirming hands the dialog to onLogoutConfirmed,
 * and cancelling is routed through EventDispatcher.dispatchCancel with this listener and the
 * dialog.
 */
package app.ui.listener;

import base.ViewEvent;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EventDispatcher;

import com.hjq.demo.ui.activity.LogoutActivity;

public final class LogoutCallback implements ConfirmDialog.EventListener {

    public final LogoutActivity owner;

    @Override
    public final void onConfirm(ViewEvent dialog) {
        owner.onLogoutConfirmed(dialog);
    }

    public LogoutCallback(LogoutActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(ViewEvent dialog) {
        EventDispatcher.dispatchCancel(this, dialog);
    }
}
