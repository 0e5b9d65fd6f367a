/*
 * Event carrying one boolean, isLetterPopupShow, set by the constructor and readable by
 * subscribers.
 */
package com.evrinix.ccser.user.letter.popu;

import com.evrinix.baselib.event.Event;

public class LetterPopupEvent implements Event {

    public boolean isLetterPopupShow;

    public LetterPopupEvent(boolean isLetterPopupShow) {
        this.isLetterPopupShow = isLetterPopupShow;
    }
}
