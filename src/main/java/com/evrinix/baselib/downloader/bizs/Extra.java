/*
 * Carries the server's Content-Type to onFinish; it is null when no download ran.
 */
package com.evrinix.baselib.downloader.bizs;

/**
 * 下载完成时附带的信息：服务器给出的内容类型。
 */
public class Extra {
    public final String contentType;

    public Extra(String contentType) {
        this.contentType = contentType;
    }
}
