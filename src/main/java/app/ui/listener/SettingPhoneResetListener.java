/*
 * Input-dialog listener for SettingActivity. On input it starts PhoneResetActivity from the
 * activity's context, passing only the code and leaving the phone argument unused. Cancelling goes
 * through InputDispatcher.dispatchCancel with this listener.
 */
package app.ui.listener;

import base.ViewEvent;
import app.ui.dialog.InputDialog;
import app.ui.dialog.InputDispatcher;

import com.hjq.demo.ui.activity.PhoneResetActivity;
import com.hjq.demo.ui.activity.SettingActivity;

public final class SettingPhoneResetListener implements InputDialog.InputListener {

    public final SettingActivity owner;

    @Override
    public final void onInput(ViewEvent dialog, String phone, String code) {
        PhoneResetActivity.start(owner.getContext(), code);
    }

    public SettingPhoneResetListener(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(ViewEvent dialog) {
        InputDispatcher.dispatchCancel(this, dialog);
    }
}
