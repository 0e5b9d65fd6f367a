/*
 * Carries one int position, set by the constructor and returned by getPosition; no setter changes
 * it.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 切换到第 position 个底部标签 */
public class TabSelectBean implements Serializable {
    private int position;

    public TabSelectBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
