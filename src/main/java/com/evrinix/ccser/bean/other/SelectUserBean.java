/*
 * Mutable holder of a user's id, icons string and nick name. The no-argument constructor builds it
 * empty and setters fill it; each field stays null until its setter runs.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 选中的用户 */
public class SelectUserBean implements Serializable {
    private String id;
    private String icons;
    private String nickName;

    public SelectUserBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
