/*
 * Once the dialog it listens to is destroyed, it calls finish on the activity held by its
 * PasswordResetFinishCallback owner.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.PasswordResetFinishCallback;

public final class PasswordResetDialogFinisher implements ViewEvent.DestroyListener {

    public final PasswordResetFinishCallback owner;

    @Override
    public final void onDestroy(ViewEvent dialog) {
        owner.activity.finish();
    }

    public PasswordResetDialogFinisher(PasswordResetFinishCallback owner) {
        this.owner = owner;
    }
}
