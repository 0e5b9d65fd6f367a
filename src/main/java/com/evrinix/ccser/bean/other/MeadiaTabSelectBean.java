/*
 * Carries one int position, set only by the constructor and read through getPosition; the class
 * has no setter.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

public class MeadiaTabSelectBean implements Serializable {
    private int position;

    public MeadiaTabSelectBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
