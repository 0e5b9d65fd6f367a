// Stand-in for the Aliyun player's TrackInfo: one stream of a prepared media.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int videoWidth, videoHeight;
    public String vodDefinition;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }
}
