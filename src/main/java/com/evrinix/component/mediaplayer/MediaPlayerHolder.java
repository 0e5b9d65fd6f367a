package com.evrinix.component.mediaplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 音频播放：异步准备，准备好后回调时长与 PLAYSTATUS_PREPARED，播放中每 500ms 回调进度
 */
public class MediaPlayerHolder {
    public static final int PLAYSTATUS_PLAYING = 1; // 播放中
    public static final int PLAYSTATUS_PAUSED = 2; // 暂停
    public static final int PLAYSTATUS_RELEASED = 3; // 已释放
    public static final int PLAYSTATUS_PREPARED = 4; // 已准备好
    public static final int PLAYSTATUS_COMPLETED = 5; // 播放完成
    public static final int PLAYSTATUS_ERROR = -1; // 资源无法播放
    private static final int UPDATE_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private PlaybackInfoListener mListener;
    private boolean mLooping;
    private boolean mPrepared;

    private final Runnable mPositionTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                if (mListener != null) {
                    mListener.onPositionChanged(mMediaPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public void setPlaybackInfoListener(PlaybackInfoListener listener) {
        mListener = listener;
    }

    public void loadMedia(String path) {
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mListener != null) {
                mListener.onDurationChanged(mp.getDuration());
                mListener.onStateChanged(PLAYSTATUS_PREPARED);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            notifyState(PLAYSTATUS_ERROR);
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mPositionTask);
            if (mListener != null) {
                mListener.onStateChanged(PLAYSTATUS_COMPLETED);
                mListener.onPlaybackCompleted();
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            notifyState(PLAYSTATUS_ERROR);
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void play() {
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            notifyState(PLAYSTATUS_PLAYING);
            mHandler.post(mPositionTask);
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(mPositionTask);
            notifyState(PLAYSTATUS_PAUSED);
        }
    }

    public void seekTo(int position) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(position);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mPositionTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPrepared = false;
            notifyState(PLAYSTATUS_RELEASED);
        }
    }

    private void notifyState(int state) {
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }
}
