/*
 * Adapts DateDialog callbacks to a PersonalDataActivity. A submitted year, month and day go to its
 * onDateSelected as the dialog's strings, and cancel keeps the interface's default behaviour.
 */
package app.ui.listener;

import app.ui.dialog.DateDialog;

import base.ViewEvent;

import com.hjq.demo.ui.activity.PersonalDataActivity;

public final class PersonalDataPickerListener implements DateDialog.OnListener {

    public final PersonalDataActivity activity;

    public PersonalDataPickerListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(ViewEvent ev) {
        DateDialog.OnListener.super.onCancel(ev);
    }

    @Override
    public final void onSubmit(ViewEvent event, String year, String month, String day) {
        this.activity.onDateSelected(event, year, month, day);
    }
}
