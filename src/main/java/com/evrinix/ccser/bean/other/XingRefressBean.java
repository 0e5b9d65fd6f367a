/*
 * Carries an int type and a gid String, set together by the constructor; the class does not check
 * that the two agree.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 首页关注分组切换：type 1 为全部，2 为分组 gid */
public class XingRefressBean implements Serializable {
    private int type;
    private String gid;

    public XingRefressBean(int type, String gid) {
        this.type = type;
        this.gid = gid;
    }

    public int getType() {
        return type;
    }

    public String getGid() {
        return gid;
    }
}
