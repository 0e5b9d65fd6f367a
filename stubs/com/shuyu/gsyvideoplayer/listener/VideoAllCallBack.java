// Stand-in for GSYVideoPlayer's VideoAllCallBack: player events.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only four of the library's events.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
