/*
 * Gson fills status, and maps the response's result object onto locationResult through its
 * serialized name.
 */
package com.evrinix.ccser.map.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 百度逆地理编码（reverse_geocoding）应答：status 为 0 时 result 有效。
 */
public class LocationDetailBean {

    public int status;
    @SerializedName("result")
    public LocationResultBean locationResult;
}
