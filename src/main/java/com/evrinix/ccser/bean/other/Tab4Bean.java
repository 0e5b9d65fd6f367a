/*
 * Holds a title and an int icon, both fixed by the constructor and only read afterwards.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** “我的”页的一项 */
public class Tab4Bean implements Serializable {
    private String title;
    private int icon;

    public Tab4Bean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
