/*
 * Wraps a VideoView that fills the frame, with a title TextView laid on top. It turns the video
 * view's prepared and completion events, explicit start calls and loss of window visibility into
 * calls on one PlayerEventCallback. A prepared video always triggers onPlayerPrepared and then
 * onPlayerSeeked. A window that becomes invisible during playback triggers onPlayerPaused and then
 * onPlayerStopped. Clicks on the title go to a separate callback set by setBackListener, which
 * only ever receives onBackClick. The interface's default methods forward to PlayerViewListeners,
 * so an implementer overrides only the stages it needs.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import app.listener.PlayerViewListeners;

/**
 * 视频播放控件：顶部标题（点击即返回），可选系统播放控制条；播放的各个阶段回调给 {@link PlayerEventCallback}。
 * 界面不可见时暂停并回调 onPlayerStopped，准备好后回调 onPlayerPrepared 与 onPlayerSeeked（可在此跳到上次的位置）。
 */
public class PlayerView extends FrameLayout {

    private final VideoView mVideoView;
    private final TextView mTitleView;
    /**
     * May stay null; every call site checks for it before calling.
     */
    private PlayerEventCallback mCallback;
    /**
     * Same interface type as mCallback, but only onBackClick is ever called on it.
     */
    private PlayerEventCallback mBackListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        // The video is added first and the title second, so the title is drawn above the video.
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTitleView = new TextView(context);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTitleView.setOnClickListener(v -> {
            if (mBackListener != null) {
                mBackListener.onBackClick(this);
            }
        });
        mVideoView.setOnPreparedListener(mp -> {
            if (mCallback != null) {
                mCallback.onPlayerPrepared(this);
                // This fires right after onPlayerPrepared. seekTo itself never raises a callback.
                mCallback.onPlayerSeeked(this);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mCallback != null) {
                mCallback.onPlayerCompleted(this);
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setVideoPath(String path) {
        mVideoView.setVideoPath(path);
    }

    public void setShowControls(boolean show) {
        // Passing true attaches a new MediaController each time; passing false removes it.
        mVideoView.setMediaController(show ? new MediaController(getContext()) : null);
    }

    public void start() {
        // onPlayerStarted fires as soon as start has been requested, not when frames actually
        // begin playing.
        mVideoView.start();
        if (mCallback != null) {
            mCallback.onPlayerStarted(this);
        }
    }

    public void seekTo(int position) {
        mVideoView.seekTo(position);
    }

    /** 当前播放位置（毫秒） */
    public int getPosition() {
        // Delegates to the VideoView's getCurrentPosition.
        return mVideoView.getCurrentPosition();
    }

    public void setPlayerEventCallback(PlayerEventCallback callback) {
        mCallback = callback;
    }

    public void setBackListener(PlayerEventCallback listener) {
        mBackListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only a video that is playing gets paused, so hiding one that is already paused raises no
        // callbacks. Nothing resumes playback when the window becomes visible again.
        if (visibility != VISIBLE && mVideoView.isPlaying()) {
            mVideoView.pause();
            if (mCallback != null) {
                mCallback.onPlayerPaused(this);
                mCallback.onPlayerStopped(this);
            }
        }
    }

    public interface PlayerEventCallback {

        default void onPlayerPrepared(PlayerView view) {
            // Each default passes the callback itself along with the view to the matching method
            // in PlayerViewListeners.
            PlayerViewListeners.onPlayerPrepared(this, view);
        }

        default void onPlayerStarted(PlayerView view) {
            PlayerViewListeners.onPlayerStarted(this, view);
        }

        default void onPlayerPaused(PlayerView view) {
            PlayerViewListeners.onPlayerPaused(this, view);
        }

        default void onPlayerStopped(PlayerView view) {
            PlayerViewListeners.onPlayerStopped(this, view);
        }

        default void onPlayerSeeked(PlayerView view) {
            PlayerViewListeners.onPlayerSeeked(this, view);
        }

        default void onPlayerCompleted(PlayerView view) {
            PlayerViewListeners.onPlayerCompleted(this, view);
        }

        /** 点击返回 */
        default void onBackClick(PlayerView view) {
        }
    }
}
