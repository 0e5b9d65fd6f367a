/*
 * Once the dialog it listens to is destroyed, it calls finish on the activity held by its
 * PhoneResetFinishCallback owner.
 */
package app.ui.listener;

import base.ViewEvent;

import com.hjq.demo.ui.activity.PhoneResetFinishCallback;

public final class PhoneResetFinishListener implements ViewEvent.DestroyListener {

    public final PhoneResetFinishCallback owner;

    @Override
    public final void onDestroy(ViewEvent dialog) {
        owner.activity.finish();
    }

    public PhoneResetFinishListener(PhoneResetFinishCallback owner) {
        this.owner = owner;
    }
}
