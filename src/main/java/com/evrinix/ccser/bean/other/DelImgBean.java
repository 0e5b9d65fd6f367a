/*
 * Carries two ints fixed at construction; position is not range-checked here, so a receiver must
 * confirm it fits its list before removing.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 预览中删除了第 position 张图（type 区分来源界面） */
public class DelImgBean implements Serializable {
    private int type;
    private int position;

    public DelImgBean(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
