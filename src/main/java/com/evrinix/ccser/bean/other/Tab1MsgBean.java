/*
 * Holds an entry's title and icon id, both fixed at construction, plus a count. The count starts
 * at 0 and is the only value changed later, through setCount.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 消息中心的一项与未读数 */
public class Tab1MsgBean implements Serializable {
    private String title;
    private int icon;
    private int count;

    public Tab1MsgBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
