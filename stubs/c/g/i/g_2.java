// Stand-in for the Umeng-share wrapper (c.g.i.g_2 = UmengShare): Umeng Share is not served, so every share answers
// "not installed" through the listener's error callback; nothing is sent and no success is reported.
package c.g.i;

import android.app.Activity;

public final class g_2 {

    /** OnShareListener */
    public interface b_2 {

        /** onSucceed */
        void a(c.g.i.b_2 platform);

        /** onError */
        void g(c.g.i.b_2 platform, Throwable t);
    }

    public static void share(Activity activity, c.g.i.b_2 platform, Object content, b_2 listener) {
        if (listener != null) {
            listener.g(platform, new IllegalStateException("分享组件未安装"));
        }
    }
}
