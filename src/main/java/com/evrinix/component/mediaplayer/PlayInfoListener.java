package com.evrinix.component.mediaplayer;

/**
 * PlaybackInfoListener 的空实现，按需覆盖
 */
public abstract class PlayInfoListener implements PlaybackInfoListener {

    @Override
    public void onDurationChanged(int duration) {
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onPlaybackCompleted() {
    }
}
