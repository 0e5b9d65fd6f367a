/*
 * Pairs a tab position with a search name; both are fixed by the constructor and read back through
 * getters, with no setters.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 搜索页第 position 个标签搜索 name */
public class SearchTabSelectBean implements Serializable {
    private int position;
    private String name;

    public SearchTabSelectBean(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
