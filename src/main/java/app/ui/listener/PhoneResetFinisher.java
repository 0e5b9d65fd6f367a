/*
 * Calls finish on the owning PhoneResetActivity as soon as the dialog it listens to is destroyed.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.PhoneResetActivity;

public final class PhoneResetFinisher implements ViewEvent.DestroyListener {

    public final PhoneResetActivity owner;

    @Override
    public final void onDestroy(ViewEvent dialog) {
        owner.finish();
    }

    public PhoneResetFinisher(PhoneResetActivity owner) {
        this.owner = owner;
    }
}
