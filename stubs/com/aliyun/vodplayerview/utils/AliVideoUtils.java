// Stand-in for the Aliyun VOD player module's AliVideoUtils: sets a video (vid) on a player view and asks it to play.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

public class AliVideoUtils {
    public static void playAliVideo(Context context, AliyunVodPlayerView playerView, String vid, int mediaId) {
        playerView.setVidSts(vid);
        playerView.setAutoPlay(true);
    }
}
