/*
 * Shows a toast on the owning DialogActivity each time the popup window it listens to is shown.
 */
package app.ui.listener;

import base.PopupEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class PopupWindowShowListener implements PopupEvent.ShowListener {

    public final DialogActivity owner;

    @Override
    public final void onShow(PopupEvent popup) {
        owner.toast("PopupWindow 显示了");
    }

    public PopupWindowShowListener(DialogActivity owner) {
        this.owner = owner;
    }
}
