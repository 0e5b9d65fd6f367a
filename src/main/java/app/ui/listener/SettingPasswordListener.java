/*
 * Input-dialog listener for SettingActivity. On input it starts PasswordResetActivity from the
 * activity's context, passing both the entered phone and code. Cancelling is routed through
 * InputDispatcher.dispatchCancel with this listener.
 */
package app.ui.listener;

import base.ViewEvent;
import app.ui.dialog.InputDialog;
import app.ui.dialog.InputDispatcher;

import com.hjq.demo.ui.activity.PasswordResetActivity;
import com.hjq.demo.ui.activity.SettingActivity;

public final class SettingPasswordListener implements InputDialog.InputListener {

    public final SettingActivity owner;

    @Override
    public final void onInput(ViewEvent dialog, String phone, String code) {
        PasswordResetActivity.start(owner.getContext(), phone, code);
    }

    public SettingPasswordListener(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(ViewEvent dialog) {
        InputDispatcher.dispatchCancel(this, dialog);
    }
}
