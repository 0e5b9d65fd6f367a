/*
 * Maps the server's JSON envelope (status flag, code, message, payload and server time) and keeps
 * one process-wide offset between the server clock and the local clock.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * 即 后台接口返回的数据
 */

public class ApiResponse<DATA> {

    @SerializedName("Location")
    public String location;
    @SerializedName("RefreshTime")
    public long refreshTime; //服务器当前时间，秒
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public DATA data;

    private static long serverTimeOffset;

    /**
     * Returns local milliseconds corrected by the last synced offset; before any sync the offset
     * is zero and this equals the local clock.
     */
    public static long currentServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public boolean isSuccess() {
        return status;
    }

    /**
     * Example: refreshTime 100 s while the local clock reads 99,500 ms gives an offset of +500 ms.
     * A zero or missing time leaves the previous offset in place.
     */
    public void syncServerTime() {
        if (refreshTime > 0) {
            serverTimeOffset = refreshTime * 1000 - System.currentTimeMillis();
        }
    }
}
