/*
 * Gson-mapped response envelope with the success flag, error code, message, typed data and the
 * server time in seconds. syncServerTime turns that time into a millisecond offset from the local
 * clock, stored in one static field shared by all responses, and currentTimeMillis adds the offset
 * to the local clock.
 */
package com.evrinix.baselib.network;

import com.google.gson.annotations.SerializedName;

/**
 * 后台接口返回的数据：{"status":是否成功,"code":错误码,"msg":消息,"data":数据,"RefreshTime":服务器时间(秒)}
 */
public class TResponse<T> {

    @SerializedName("status")
    public boolean mSuccess;
    @SerializedName("code")
    public int mErrorCode;
    @SerializedName("msg")
    public String mMessage;
    @SerializedName("data")
    public T mData;
    @SerializedName("RefreshTime")
    public long mRefreshTime;

    /** 服务器时间与本机时间之差（毫秒） */
    private static volatile long sServerTimeOffset;

    public boolean isSuccess() {
        return mSuccess;
    }

    /**
     * 按本响应带回的服务器时间校准时钟，GsonFactory 解析 TResponse 后调用。
     */
    public void syncServerTime() {
        // A missing or zero RefreshTime leaves the previous offset unchanged.
        if (mRefreshTime > 0) {
            // Example: RefreshTime 1000 with a local clock of 998000 ms gives an offset of 2000,
            // so currentTimeMillis runs 2 seconds ahead of the local clock.
            sServerTimeOffset = mRefreshTime * 1000 - System.currentTimeMillis();
        }
    }

    /**
     * 当前服务器时间（毫秒），未校准时即本机时间。
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sServerTimeOffset;
    }
}
