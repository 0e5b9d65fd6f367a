/*
 * Wraps a server response envelope: a code, a message, paging figures, a status flag, a payload
 * under either data or datas, and response headers the caller attaches through setResponseHeaders.
 * Success, unauthorized and last-page answers are computed from these fields on each call rather
 * than stored.
 */
package com.hjq.demo.http.model;

import androidx.annotation.Nullable;

import app.network.json.JsonUtils;
import app.config.AppConfig;

import okhttp3.Headers;

/**
 * 服务器返回的数据，data 为自定义的 Bean
 */
public class HttpData<T> {

    /**
     * 状态码，在 {@link #isSuccess()} 中来判断
     */
    private int code;
    //描述
    private String msg;
    //当前页
    private int pageIndex;
    //总数据数
    private int total;
    //分页大小，默认与versionCode相同
    private int pageSize;
    private boolean status;
    private T datas;
    private T data;

    @Nullable
    private Headers responseHeaders;

    public int getCode() {
        return code;
    }

    /**
     * Prefers data and falls back to datas, so a payload under either key is returned. It returns
     * null only when both are absent.
     */
    public T getData() {
        return data != null ? data : datas;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        // A pageSize of 0 is treated as unset and replaced by AppConfig.getVersionCode().
        return pageSize == 0 ? AppConfig.getVersionCode() : pageSize;
    }

    @Nullable
    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 是否是最后一页
     */
    public boolean isLastPage() {
        // Example: total 45 with page size 20 gives 2.25, and ceil gives 3. pageIndex 3 returns
        // true and pageIndex 2 returns false. A total of 0 returns true for any pageIndex of 0 or
        // more.
        return Math.ceil(((float) getTotal() / getPageSize())) <= getPageIndex();
    }

    /**
     * A true status counts as success whatever the code is, and code 0 counts even when status is
     * false.
     */
    public boolean isSuccess() {
        /**
         * 这里根据后台返回的 code 来进行业务上的区分 ，code 由后端与前端协商指定，一般约定为0为成功
         */
        return isStatus() || code == 0;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * 是否为未授权（401）
     */
    public boolean isUnauthorized() {
        return code == 401;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResponseHeaders(@Nullable Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return JsonUtils.getGson().toJson(this);
    }
}
