/*
 * Adapts InputDialog callbacks to a PersonalDataActivity. Confirmed input goes to the activity's
 * onInputConfirmed together with the event, and cancel keeps the interface's default behaviour.
 */
package app.ui.listener;

import app.ui.dialog.InputDialog;

import base.ViewEvent;

import com.hjq.demo.ui.activity.PersonalDataActivity;

public final class PersonalDataDialogListener implements InputDialog.OnListener {

    public final PersonalDataActivity activity;

    public PersonalDataDialogListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(ViewEvent viewEvent) {
        InputDialog.OnListener.super.onCancel(viewEvent);
    }

    @Override
    public final void onInput(ViewEvent event, String userInput) {
        this.activity.onInputConfirmed(event, userInput);
    }
}
