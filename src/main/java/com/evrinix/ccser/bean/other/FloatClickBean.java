/*
 * Carries one int type for a floating-button click; it is set once by the constructor and only
 * read back.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 点击了悬浮按钮 */
public class FloatClickBean implements Serializable {
    private int type;

    public FloatClickBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
