/*
 * Event payload wrapping one FamilyLetterBean, stored in familyLetter exactly as passed, including
 * null.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.affection.bean.FamilyLetterBean;

/**
 * 设置宝宝消息提醒
 */
public class ShowBabyChatNumEvent implements Event{

    public FamilyLetterBean familyLetter;

    public ShowBabyChatNumEvent(FamilyLetterBean empty) {
        familyLetter = empty;
    }
}
