// Stand-in for the EasyHttp-style client's server defaults (c.g.e.o.l_2): not served.
package c.g.e.o;

import c.g.e.s.a_2;
import c.g.e.s.b_2;

public final class l_2 {

    /** default body type */
    public static a_2 a(m_2 server) {
        return a_2.FORM;
    }

    /** default cache mode */
    public static b_2 b(m_2 server) {
        return b_2.DEFAULT;
    }

    /** default cache time */
    public static long c(m_2 server) {
        return Long.MAX_VALUE;
    }
}
