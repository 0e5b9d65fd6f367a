/*
 * Carries the new name text, fixed at construction and read through getName().
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 分组改名 */
public class EditFenZuBean implements Serializable {
    private String name;

    public EditFenZuBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
