package app.network;

import c.e.b.z.c_2;

/**
 * 即 后台接口返回的数据
 */

public class ApiResponse<DATA> {

    @c_2("Location")
    public String location;
    @c_2("RefreshTime")
    public long refreshTime; //服务器当前时间，秒
    @c_2("code")
    public int code;
    @c_2("msg")
    public String message;
    @c_2("status")
    public boolean status;
    @c_2("data")
    public DATA data;

    private static long serverTimeOffset;

    public static long currentServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public boolean isSuccess() {
        return status;
    }

    public void syncServerTime() {
        if (refreshTime > 0) {
            serverTimeOffset = refreshTime * 1000 - System.currentTimeMillis();
        }
    }
}
