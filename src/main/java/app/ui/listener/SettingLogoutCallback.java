/*
 * Confirm-dialog listener for SettingActivity. Confirming hands the dialog to onLogoutConfirmed,
 * and cancelling is routed through EventDispatcher.dispatchCancel together with this listener and
 * the dialog.
 */
package app.ui.listener;

import base.ViewEvent;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EventDispatcher;

import com.hjq.demo.ui.activity.SettingActivity;

public final class SettingLogoutCallback implements ConfirmDialog.EventListener {

    public final SettingActivity owner;

    @Override
    public final void onConfirm(ViewEvent dialog) {
        owner.onLogoutConfirmed(dialog);
    }

    public SettingLogoutCallback(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(ViewEvent dialog) {
        EventDispatcher.dispatchCancel(this, dialog);
    }
}
