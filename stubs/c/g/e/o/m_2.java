// Stand-in for the EasyHttp-style client's server interface (c.g.e.o.m_2 = IRequestServer): not served. The stand-in
// request reads only c() (body type); the host always comes from g_2.host().
package c.g.e.o;

import c.g.e.s.a_2;
import c.g.e.s.b_2;

import okhttp3.OkHttpClient;

public interface m_2 {

    b_2 a();

    long b();

    a_2 c();

    String d();

    OkHttpClient e();
}
