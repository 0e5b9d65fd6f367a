/*
 * Callback contract that delivers a chosen file or an error message.
 */
package com.evrinix.component.imagechooser.api;

public interface FileChooserListener {
    void onFileChosen(ChosenFile file);

    void onError(String reason);
}
