/*
 * Carries one phone String, set once by the constructor and returned by getPhone; nothing here
 * validates it.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 注册成功的手机号 */
public class RegSucBean implements Serializable {
    private String phone;

    public RegSucBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
