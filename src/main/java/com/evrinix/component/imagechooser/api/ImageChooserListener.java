/*
 * Callback contract that delivers a chosen image with a flag, or an error message.
 */
package com.evrinix.component.imagechooser.api;

public interface ImageChooserListener {
    void onImageChosen(ChosenImage image, boolean bissubmit);

    void onError(String reason);
}
