// Stand-in for the Aliyun list player. The VOD service (vid + STS playback) can't be reached, so nothing is ever
// prepared or played: the player keeps its list, current uid, settings and listeners, and its listeners stay silent.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;

import java.util.ArrayList;
import java.util.List;

public class AliListPlayer implements IPlayer {
    private final List<String[]> mVids = new ArrayList<>();
    private PlayerConfig mConfig = new PlayerConfig();
    private int mCurrent = -1;
    private boolean mLoop, mAutoPlay, mStarted;
    private int mPreloadCount;
    private String mDefinition;
    private ScaleMode mScaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface mSurface;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnLoadingStatusListener mLoadingListener;

    public void addVid(String vid, String uid) {
        mVids.add(new String[]{vid, uid});
    }

    public void clear() {
        mVids.clear();
        mCurrent = -1;
    }

    /**
     * moveTo, moveToNext and moveToPrev only shift the index here and ignore the StsInfo; the real
     * list player also switches playback to the chosen video.
     */
    public boolean moveTo(String uid, StsInfo sts) {
        for (int i = 0; i < mVids.size(); i++) {
            if (mVids.get(i)[1].equals(uid)) {
                mCurrent = i;
                return true;
            }
        }
        return false;
    }

    public boolean moveToNext(StsInfo sts) {
        if (mCurrent + 1 >= mVids.size()) {
            return false;
        }
        mCurrent++;
        return true;
    }

    public boolean moveToPrev(StsInfo sts) {
        if (mCurrent <= 0) {
            return false;
        }
        mCurrent--;
        return true;
    }

    public String getCurrentUid() {
        return mCurrent < 0 ? null : mVids.get(mCurrent)[1];
    }

    /**
     * Always null in this stub, whereas the real player returns the media info of a prepared
     * source.
     */
    public MediaInfo getMediaInfo() {
        return null;
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void redraw() {
    }

    public void enableLog(boolean enable) {
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setPreloadCount(int count) {
        mPreloadCount = count;
    }

    public void setDefinition(String definition) {
        mDefinition = definition;
    }

    public void setScaleMode(ScaleMode mode) {
        mScaleMode = mode;
    }

    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Only sets a flag here: nothing is decoded or rendered, and no listener is ever called,
     * unlike the real player.
     */
    public void start() {
        mStarted = true;
    }

    public void pause() {
        mStarted = false;
    }

    public void stop() {
        mStarted = false;
    }

    public void release() {
        stop();
        clear();
        mPreparedListener = null;
        mCompletionListener = null;
        mLoadingListener = null;
    }
}
