/*
 * Menu over MenuItem entries that shows only text and icon. Color and checked state keep PopMenu's
 * defaults, so every row is white.
 */
package com.evrinix.ccser.viewutil.popup;

import android.app.Activity;

/**
 * 首页右上角的“+”菜单（搜索、扫一扫）。
 */
public class Tab1RightMenu extends PopMenu<MenuItem> {

    public Tab1RightMenu(Activity activity) {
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
}
