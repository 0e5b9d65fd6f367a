/*
 * Confirm-dialog listener for LossDetailsActivity. Confirming hands the dialog to
 * onAlertConfirmed, and cancelling is routed through EventDispatcher.dispatchCancel together with
 * this listener and the dialog.
 */
package app.ui.listener;

import base.ViewEvent;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EventDispatcher;

import com.hjq.demo.ui.activity.LossDetailsActivity;

public final class LossDetailsCallback implements ConfirmDialog.EventListener {

    public final LossDetailsActivity owner;

    @Override
    public final void onConfirm(ViewEvent dialog) {
        owner.onAlertConfirmed(dialog);
    }

    public LossDetailsCallback(LossDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(ViewEvent dialog) {
        EventDispatcher.dispatchCancel(this, dialog);
    }
}
