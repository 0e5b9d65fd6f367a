package com.hjq.demo.http.api;

import androidx.annotation.NonNull;

import c.g.e.o.a_2;
import c.g.e.o.c_2;
import c.g.e.o.l_2;
import c.g.e.o.m_2;
import c.g.e.s.b_2;

import okhttp3.OkHttpClient;

/**
 *    desc   : 注册接口
 */
public class RegisterApi implements m_2,a_2 {

    private String nickName;
    private String phone;
    private String pswd;
    private String yzm;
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
    public String d() {
        return "http://192.168.10.140:8080/activity-shop/";
    }

    @Override
    public String f() {
        return "spellGroupMember/addMember";
    }


    @Override
    public b_2 a() {
        return l_2.b(this);
    }

    @Override
    public long b() {
        return l_2.c(this);
    }

    @Override
    public c.g.e.s.a_2 c() {
        return l_2.a(this);
    }

    @Override
    public OkHttpClient e() {
        return c_2.a(this);
    }
}
