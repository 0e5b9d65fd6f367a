/*
 * Pairs a form field name with the file to send under it; both are fixed at construction.
 */
package com.evrinix.baselib.network.upload;

import java.io.File;

/**
 * 上传的一个文件字段
 */
public class UploadParam {
    private final String mKey;
    private final File mFile;

    public UploadParam(String key, File file) {
        mKey = key;
        mFile = file;
    }

    public String getKey() {
        return mKey;
    }

    public File getFile() {
        return mFile;
    }
}
