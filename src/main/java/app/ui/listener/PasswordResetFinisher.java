/*
 * Calls finish on the owning PasswordResetActivity as soon as the dialog it listens to is
 * destroyed.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.PasswordResetActivity;

public final class PasswordResetFinisher implements ViewEvent.DestroyListener {

    public final PasswordResetActivity owner;

    @Override
    public final void onDestroy(ViewEvent dialog) {
        owner.finish();
    }

    public PasswordResetFinisher(PasswordResetActivity owner) {
        this.owner = owner;
    }
}
