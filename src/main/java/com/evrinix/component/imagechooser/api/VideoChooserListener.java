/*
 * Callback receiving a chosen video, or a failure reason string.
 */
package com.evrinix.component.imagechooser.api;

public interface VideoChooserListener {
    void onVideoChosen(ChosenVideo video);

    void onError(String reason);
}
