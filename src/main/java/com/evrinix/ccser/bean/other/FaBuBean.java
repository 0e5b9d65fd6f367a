/*
 * Pairs a display name with an int icon, both fixed in the constructor and read through getters.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 发布或分享面板的一项 */
public class FaBuBean implements Serializable {
    private String name;
    private int icon;

    public FaBuBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
