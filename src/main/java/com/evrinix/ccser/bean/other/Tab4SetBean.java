/*
 * Holds a setting row's name and description, which are fixed at construction. It also holds a
 * newVer flag that the constructor sets and setNewVer can change later.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 设置页的一项 */
public class Tab4SetBean implements Serializable {
    private String name;
    private String desc;
    private boolean newVer;

    public Tab4SetBean(String name, String desc, boolean newVer) {
        this.name = name;
        this.desc = desc;
        this.newVer = newVer;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isNewVer() {
        return newVer;
    }

    public void setNewVer(boolean newVer) {
        this.newVer = newVer;
    }
}
