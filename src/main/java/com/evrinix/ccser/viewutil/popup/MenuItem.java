/*
 * Plain holder for one menu entry, read by ProviceMenu and Tab1RightMenu.
 */
package com.evrinix.ccser.viewutil.popup;

import android.graphics.Color;

/**
 * 弹出菜单的一项：图标、文字、文字颜色（-1 为默认白色）和是否选中。
 */
public class MenuItem {

    private int icon;
    private String text;
    /**
     * Color.WHITE equals -1 as an int. That is the value PopMenu replaces with orange for a
     * checked item, so a checked item with the default color is shown in orange.
     */
    private int textColor = Color.WHITE;
    private boolean check;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public MenuItem(int icon, String text, int textColor) {
        this(icon, text);
        this.textColor = textColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
