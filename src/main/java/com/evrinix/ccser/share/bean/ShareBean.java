/*
 * Holds one share-panel entry: its display title and icon resource id.
 */
package com.evrinix.ccser.share.bean;

/**
 * 分享面板的一项：名称和图标
 */
public class ShareBean {
    public String title;
    public int icon;

    public ShareBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
