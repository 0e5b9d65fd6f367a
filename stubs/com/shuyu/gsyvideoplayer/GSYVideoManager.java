// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks the player that was last started and the one in full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager sInstance = new GSYVideoManager();
    private static GSYVideoView sCurrent;
    private static StandardGSYVideoPlayer sFullscreen;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    public static void setCurrent(GSYVideoView player) {
        if (sCurrent != null && sCurrent != player) {
            sCurrent.onVideoReset();
        }
        sCurrent = player;
    }

    public static void clearCurrent(GSYVideoView player) {
        if (sCurrent == player) {
            sCurrent = null;
        }
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        sFullscreen = player;
    }

    /** Leaves full screen if a player is in it; true when one was. */
    public static boolean backFromWindowFull(Context context) {
        if (sFullscreen == null) {
            return false;
        }
        sFullscreen.onBackFullscreen();
        return true;
    }

    public static void onPause() {
        if (sCurrent != null) {
            sCurrent.onVideoPause();
        }
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.onVideoReset();
            sCurrent = null;
        }
    }

    /**
     * Only stores the flag; nothing plays here, so there is no sound to mute as the library would.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void enableRawPlay(Context context) {
    }
}
