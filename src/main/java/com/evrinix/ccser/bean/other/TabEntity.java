/*
 * Adapts a title and two icon ids to FlycoTabLayout's CustomTabEntity interface. The tab layout
 * can then ask each tab for its text and for the icon to draw when selected or unselected; all
 * three values are final.
 */
package com.evrinix.ccser.bean.other;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部或顶部标签：标题与选中、未选中的图标。
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
