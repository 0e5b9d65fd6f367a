/*
 * Gson model for an interest label; id and name come from JSON, and isCheck holds local selection
 * state.
 */
package com.evrinix.ccser.user.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 兴趣标签（mediaLabel/getMediaLabelByType）
 */
public class LabelBean {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    //是否选中
    public boolean isCheck;
}
