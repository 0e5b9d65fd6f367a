/*
 * Request for the update/image path carrying one File, set through a chained setter that returns
 * this.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 *    desc   : 修改头像接口
 */
public final class UpdateImageApi implements IRequestApi {
    /** 头像文件 */
    private File image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }

    @Override
    public String getApi() {
        return "update/image";
    }
}
