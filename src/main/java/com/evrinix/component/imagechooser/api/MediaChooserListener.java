/*
 * Combines image and video chooser callbacks into a single listener type.
 */
package com.evrinix.component.imagechooser.api;

public interface MediaChooserListener extends ImageChooserListener, VideoChooserListener {

}
