/*
 * Menu over MenuItem entries that takes the text, icon, color and checked state from each item, so
 * a checked item with the default white color is drawn in orange.
 */
package com.evrinix.ccser.viewutil.popup;

import android.app.Activity;

/**
 * 走失列表的省份与“更多”筛选菜单，选中项按 MenuItem 的文字颜色显示。
 */
public class ProviceMenu extends PopMenu<MenuItem> {

    public ProviceMenu(Activity activity) {
        super(activity);
    }

    @Override
    protected CharSequence text(MenuItem item) {
        return item.getText();
    }

    @Override
    protected int icon(MenuItem item) {
        return item.getIcon();
    }

    @Override
    protected int textColor(MenuItem item) {
        return item.getTextColor();
    }

    @Override
    protected boolean isChecked(MenuItem item) {
        return item.isCheck();
    }
}
