/*
 * Event payload pairing a SelectUserBean with an isShielding flag, both fixed by the single
 * constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.common.bean.SelectUserBean;

/**
 * 搜索用户结果
 */
public class UserSearchEvent implements Event {

    public SelectUserBean mSelectUser;
    public boolean isShielding;

    public UserSearchEvent(SelectUserBean selectUser, boolean isShielding) {
        mSelectUser = selectUser;
        this.isShielding = isShielding;
    }
}
