/*
 * Carries one int type code, set once by the constructor and returned by getType; the class has no
 * setter.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 通知各界面刷新，type 表示哪类数据变了 */
public class RefressBean implements Serializable {
    private int type;

    public RefressBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
