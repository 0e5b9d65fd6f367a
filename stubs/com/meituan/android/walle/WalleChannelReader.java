// Stand-in for Walle's WalleChannelReader: this build carries no channel block, so the given default is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
