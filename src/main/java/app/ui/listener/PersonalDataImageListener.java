/*
 * Forwards the images chosen in ImageSelectActivity to the given PersonalDataActivity's
 * onImagesSelected, passing the raw list through as received.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.demo.ui.activity.PersonalDataActivity;

import java.util.List;

public final class PersonalDataImageListener implements ImageSelectActivity.OnImageSelectListener {

    public final PersonalDataActivity activity;

    public PersonalDataImageListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagesSelected(List list) {
        this.activity.onImagesSelected(list);
    }
}
