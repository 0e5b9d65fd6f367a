/*
 * Shows a toast on the owning DialogActivity each time the dialog it is registered on reports a
 * cancel.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class DialogCancelListener implements ViewEvent.CancelListener {

    public final DialogActivity owner;

    @Override
    public final void onCancel(ViewEvent dialog) {
        owner.toast("Dialog 取消了");
    }

    public DialogCancelListener(DialogActivity owner) {
        this.owner = owner;
    }
}
