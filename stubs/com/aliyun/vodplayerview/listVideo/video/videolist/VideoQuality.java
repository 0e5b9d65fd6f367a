// Stand-in for the Aliyun VOD player module's VideoQuality: definition names passed to the player.
package com.aliyun.vodplayerview.listVideo.video.videolist;

public enum VideoQuality {
    PLAY("OD");

    private final String value;

    VideoQuality(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
