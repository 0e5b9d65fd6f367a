package com.evrinix.component.mediaplayer;

/**
 * 播放进度与状态回调（毫秒）
 */
public interface PlaybackInfoListener {

    void onDurationChanged(int duration);

    void onPositionChanged(int position);

    void onStateChanged(int state);

    void onPlaybackCompleted();
}
