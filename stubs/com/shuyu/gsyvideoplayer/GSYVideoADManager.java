// Stand-in for GSYVideoPlayer's GSYVideoADManager (the ad player manager); no ad player is ever started here.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoADManager {
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
