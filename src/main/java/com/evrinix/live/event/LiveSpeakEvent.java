/*
 * Event that carries one LiveSpeakBean, held in a public mutable field, through the app's Event
 * mechanism.
 */
package com.evrinix.live.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.live.livebean.LiveSpeakBean;

public class LiveSpeakEvent implements Event {
    public LiveSpeakBean liveSpeakBean;

    public LiveSpeakEvent(LiveSpeakBean liveSpeakBean) {
        this.liveSpeakBean = liveSpeakBean;
    }
}
