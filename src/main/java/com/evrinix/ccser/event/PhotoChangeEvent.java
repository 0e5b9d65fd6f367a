/*
 * Event payload pairing a list position with an AffectionPhotoBean, both held exactly as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;

public class PhotoChangeEvent implements Event {
    public int posi;
    public AffectionPhotoBean affectionPhotoBean;

    public PhotoChangeEvent(int position, AffectionPhotoBean affectionPhotoBean) {
        this.posi = position;
        this.affectionPhotoBean = affectionPhotoBean;
    }
}
