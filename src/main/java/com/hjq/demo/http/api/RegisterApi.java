/*
 * Request for the spellGroupMember/addMember path that also implements IRequestServer, so it
 * supplies its own host through getHost as well as the path. The constructor fills nickName,
 * phone, pswd, yzm and regInterface.
 */
package com.hjq.demo.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

/**
 *    desc   : 注册接口
 */
public class RegisterApi implements IRequestServer,IRequestApi {

    private String nickName;
    private String phone;
    private String pswd;
    private String yzm;
    /**
     * These five location fields have no setters or constructor parameters, so they keep Java
     * defaults: 0.0 for the doubles and null for the strings.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String county;
    private int regInterface;

    public RegisterApi(String nickName, String phone, String pswd, String yzm, int regInterface) {
        this.nickName = nickName;
        this.phone = phone;
        this.pswd = pswd;
        this.yzm = yzm;
        this.regInterface = regInterface;
    }

    @NonNull
    @Override
    public String getHost() {
        return "http://192.168.10.140:8080/activity-shop/";
    }

    @Override
    public String getApi() {
        return "spellGroupMember/addMember";
    }
}
