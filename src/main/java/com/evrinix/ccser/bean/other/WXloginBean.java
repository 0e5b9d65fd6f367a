/*
 * Carries a name and a code String, both fixed by the constructor and read through getters;
 * neither is checked for null.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 微信授权结果 */
public class WXloginBean implements Serializable {
    private String name;
    private String code;

    public WXloginBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
