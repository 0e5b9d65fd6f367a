/*
 * Static hook with an empty body; LoginRegisterListener.onCancel calls it, so a cancelled
 * registration leads to nothing further.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.RegisterActivity;

public final class RegisterCallbacks {

    // 默认实现，不做任何处理
    public static void onRegisterEvent(final RegisterActivity.OnRegisterListener callback) {
    }
}
