package com.hjq.demo.http.api;

import c.g.e.o.a_2;

import java.io.File;

/**
 *    desc   : 修改头像接口
 */
public final class UpdateImageApi implements a_2 {
    /** 头像文件 */
    private File image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }

    @Override
    public String f() {
        return "update/image";
    }
}
