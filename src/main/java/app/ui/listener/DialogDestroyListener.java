/*
 * Shows a toast on the owning DialogActivity each time the dialog it is registered on reports
 * destruction.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class DialogDestroyListener implements ViewEvent.DestroyListener {

    public final DialogActivity owner;

    @Override
    public final void onDestroy(ViewEvent dialog) {
        owner.toast("Dialog 销毁了");
    }

    public DialogDestroyListener(DialogActivity owner) {
        this.owner = owner;
    }
}
