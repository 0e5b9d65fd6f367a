// Stand-in for the EasyHttp-style client's default client (c.g.e.o.c_2): not served.
package c.g.e.o;

import c.g.e.g_2;

import okhttp3.OkHttpClient;

public final class c_2 {

    public static OkHttpClient a(m_2 server) {
        return g_2.f().c();
    }
}
