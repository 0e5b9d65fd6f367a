/*
 * Event with the same single ChatRoomListBean field as ChatEvent, but a distinct class, so each
 * type is handled separately.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;

public class ClientChatEvent implements Event {

    public ChatRoomListBean chatRoomList;

    public ClientChatEvent(ChatRoomListBean chatRoomList) {
        this.chatRoomList = chatRoomList;
    }
}
