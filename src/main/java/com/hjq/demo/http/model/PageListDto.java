/*
 * Gson model for a paged list response. Items may arrive under "list" or "UserList", together with
 * an optional "NextString" paging key and a total. pageIndex and pageSize have no annotation, so
 * Gson maps them by field name. They can also be set through setters and feed isLastPage.
 */
package com.hjq.demo.http.model;

import com.google.gson.annotations.SerializedName;
import app.config.AppConfig;

import java.util.ArrayList;

public class PageListDto<T> {
    public static final String  PAGE_KEY="NextString";

    public static final String  DATA_LIST_KEY = "list";
    public static final String  DATA_USER_LIST = "UserList";
    @SerializedName(DATA_USER_LIST)
    public ArrayList<T> userlist;
    @SerializedName(PAGE_KEY)
    public String pageKey;  //用于分页参考key
    @SerializedName(DATA_LIST_KEY)
    public ArrayList<T> dataList;

    @SerializedName("total")
    public int total;//总个数

    public int pageIndex;
    public int pageSize;

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public int getPageIndex(){
        return pageIndex;
    }

    public String getPageKey(){
        return pageKey;
    }

    public int getTotal(){
        return total;
    }

    public int getPageSize(){
        // As in HttpData, a pageSize of 0 falls back to AppConfig.getVersionCode().
        return pageSize==0? AppConfig.getVersionCode(): pageSize;
    }

    public boolean hasPageKey() {
        // Checks only for null, so an empty-string key still counts as present.
        return pageKey != null;
    }

    /**
     * 是否为已加载完的末页数据
     */
    public boolean isLastPage(){
        // Example: total 10, page size 10 and pageIndex 1 give ceil(1.0) = 1, which is at most 1,
        // so the result is true. With total 11, ceil(1.1) = 2, so pageIndex 1 returns false.
        return Math.ceil(((float) getTotal() / getPageSize())) <= getPageIndex();
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


}
