/*
 * Shows a toast on the owning DialogActivity each time the dialog it is registered on reports
 * creation.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class DialogCreateListener implements ViewEvent.CreateListener {

    public final DialogActivity owner;

    @Override
    public final void onCreate(ViewEvent dialog) {
        owner.toast("Dialog 创建了");
    }

    public DialogCreateListener(DialogActivity owner) {
        this.owner = owner;
    }
}
