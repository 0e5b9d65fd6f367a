// Stand-in for the EasyHttp-style client that C (app.*, com.hjq.demo.*) calls by its shortened name c.g.e.h_2 (EasyHttp):
// not served. Requests go out through OkHttp against the app's one base-URL setting (see g_2.host()).
package c.g.e;

import androidx.lifecycle.LifecycleOwner;

import c.g.e.t.l_2;

public final class h_2 {

    /** EasyHttp.post(owner): a POST request whose callbacks stop once the owner is destroyed. */
    public static l_2 k(LifecycleOwner owner) {
        return new l_2(owner);
    }
}
