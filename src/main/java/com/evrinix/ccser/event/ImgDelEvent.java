/*
 * Event payload pairing a photo selector Image with an int position, both set once in the
 * constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.component.photoselector.entity.Image;

public class ImgDelEvent implements Event {
    public Image image;
    public int position;


    public ImgDelEvent(Image image, int position) {
        this.image = image;
        this.position = position;
    }
}
