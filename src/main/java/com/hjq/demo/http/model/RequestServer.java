package com.hjq.demo.http.model;

import app.config.AppConfig;
import c.g.e.o.c_2;
import c.g.e.o.l_2;
import c.g.e.o.m_2;
import c.g.e.s.a_2;
import c.g.e.s.b_2;

import okhttp3.OkHttpClient;

/**
 *    desc   : 请求服务器地址
 */

public class RequestServer implements m_2 {


    /**
     * Each member here hands off to l_2 or c_2 or returns a constant; only d() reads app
     * configuration.
     */
    @Override
    public b_2 a() {
        return l_2.b(this);
    }

    @Override
    public long b() {
        return l_2.c(this);
    }

    @Override
    public a_2 c() {
        return a_2.FORM;
    }

    @Override
    public String d() {
        // The address is read from AppConfig on each call rather than held in this class.
        return AppConfig.getBaseUrl();
    }

    @Override
    public OkHttpClient e() {
        return c_2.a(this);
    }
}
