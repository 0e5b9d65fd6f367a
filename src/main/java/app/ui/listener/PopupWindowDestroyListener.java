/*
 * Shows a toast on the owning DialogActivity each time the popup window it listens to is
 * destroyed.
 */
package app.ui.listener;

import base.PopupEvent;

import com.hjq.demo.ui.activity.DialogActivity;

public final class PopupWindowDestroyListener implements PopupEvent.DestroyListener {

    public final DialogActivity owner;

    @Override
    public final void onDestroy(PopupEvent popup) {
        owner.toast("PopupWindow 销毁了");
    }

    public PopupWindowDestroyListener(DialogActivity owner) {
        this.owner = owner;
    }
}
