/*
 * Adds pageTotal; getTotal returns the inherited item total, not pageTotal.
 */
package com.evrinix.component.ptr.fragments;

import com.google.gson.annotations.SerializedName;

/**
 * 带总页数的分页数据
 */
public class PageListDtoStatic<T> extends PageListDto<T> {
    @SerializedName("pageTotal")
    public int pageTotal;

    public int getTotal() {
        return total;
    }
}
