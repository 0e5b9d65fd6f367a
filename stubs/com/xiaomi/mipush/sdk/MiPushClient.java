// Stand-in for Xiaomi's MiPushClient: no MiPush notifications exist here, so there is nothing to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void clearNotification(Context context, int notifyId) {
    }
}
