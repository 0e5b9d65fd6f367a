/*
 * One page as Gson reads it: the items, the key for the next request, a total and a last-page
 * flag. The JSON names come from the SerializedName annotations.
 */
package com.evrinix.component.ptr.fragments;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 一页列表数据：数据、下一页的 key、总数与是否末页
 */
public class PageListDto<T> {
    public static final String PAGE_KEY = "NextString";
    public static final String DATA_LIST_KEY = "list";

    @SerializedName(PAGE_KEY)
    public String pageKey; // 用于分页参考key
    @SerializedName(DATA_LIST_KEY)
    public ArrayList<T> dataList;
    @SerializedName("total")
    public int total; // 总个数
    @SerializedName("isLastPage")
    public boolean isLastPage;

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public String getPageKey() {
        return pageKey;
    }

    /**
     * 末页或空页时没有下一页
     */
    public boolean hasMore() {
        // For example, isLastPage false with an empty list still gives false.
        return !isLastPage && dataList != null && !dataList.isEmpty();
    }
}
