/*
 * Carries one int type, set by the constructor and returned unchanged by getType.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 实名认证完成 */
public class RenZhengBean implements Serializable {
    private int type;

    public RenZhengBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
