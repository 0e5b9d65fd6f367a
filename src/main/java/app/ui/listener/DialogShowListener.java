/*
 * Shows a toast on the owning DialogActivity each time the dialog it listens to is shown.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class DialogShowListener implements ViewEvent.ShowListener {

    public final DialogActivity owner;

    @Override
    public final void onShow(ViewEvent dialog) {
        owner.toast("Dialog 显示了");
    }

    public DialogShowListener(DialogActivity owner) {
        this.owner = owner;
    }
}
