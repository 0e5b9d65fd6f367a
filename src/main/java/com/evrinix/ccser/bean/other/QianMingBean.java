/*
 * Carries a single String path, given to the constructor and returned unchanged by getPath.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 签名图片已保存 */
public class QianMingBean implements Serializable {
    private String path;

    public QianMingBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
