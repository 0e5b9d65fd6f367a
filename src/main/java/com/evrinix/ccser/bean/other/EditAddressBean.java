/*
 * Carries one name text fixed at construction; the class has no setter.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

public class EditAddressBean implements Serializable {
    private String name;

    public EditAddressBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
