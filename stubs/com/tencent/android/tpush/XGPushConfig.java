// Stand-in for the XG push SDK's XGPushConfig. Nothing registers with a push service here, so there is no token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static String getToken(Context context) {
        return null;
    }

    public static void changeHuaweiBadgeNum(Context context, int num) {
    }
}
