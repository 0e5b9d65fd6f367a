package com.hjq.demo.http.api;

import androidx.annotation.NonNull;

import c.g.e.o.a_2;
import c.g.e.o.c_2;
import c.g.e.o.l_2;
import c.g.e.o.m_2;
import c.g.e.s.b_2;

import okhttp3.OkHttpClient;

public class SubmitTokenApi implements m_2, a_2 {

    public SubmitTokenApi() {}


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

    @NonNull
    @Override
    public String d() {
        return "http://192.168.10.143:8082/activity-admin/";
    }
    @Override
    public OkHttpClient e() {
        return c_2.a(this);
    }

    @Override
    public String f() {
        return "token/getToken";
    }
}
