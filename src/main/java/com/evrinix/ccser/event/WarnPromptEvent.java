/*
 * Event carrying a prompt's type string, content text and integer id, all set once in the
 * constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class WarnPromptEvent implements Event {
    public String mType;
    public String mContent;
    public int mId;

    public WarnPromptEvent(String type, String content, int id) {
        this.mType = type;
        this.mContent = content;
        this.mId = id;
    }
}
