/*
 * Shared request codes that tell apart which kind of media pick or capture a result belongs to.
 */
package com.evrinix.component.imagechooser.api;

public interface ChooserType {

    int REQUEST_PICK_PICTURE = 291;
    int REQUEST_CAPTURE_VIDEO = 292;
    int REQUEST_BROWSER_PICTURE = 293;
    int REQUEST_CAPTURE_PICTURE = 294;
    int REQUEST_PICK_VIDEO = 295;
    int REQUEST_PICK_AUDIO = 296;
    int REQUEST_PICK_PICTURE_OR_VIDEO = 300;
    int REQUEST_PICK_FILE = 500;
}
