/*
 * Carries one boolean flag, fixed by the constructor and read through isFlag.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** true 时隐藏底部菜单 */
public class SwipBean implements Serializable {
    private boolean flag;

    public SwipBean(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
