// Stand-in for the Aliyun VOD player module's AliyunVodPlayerView: a FrameLayout around a stand-in AliListPlayer
// (which never plays, see there) that keeps the vid and settings it is given.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;

public class AliyunVodPlayerView extends FrameLayout {
    private final AliListPlayer mPlayer;
    private String mVid;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = AliPlayerFactory.createAliListPlayer(context);
    }

    public void setVidSts(String vid) {
        mVid = vid;
        mPlayer.clear();
        mPlayer.addVid(vid, vid);
    }

    public String getVid() {
        return mVid;
    }

    public void setVideoScalingMode(IPlayer.ScaleMode mode) {
        mPlayer.setScaleMode(mode);
    }

    public void setCirclePlay(boolean loop) {
        mPlayer.setLoop(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        mPlayer.setAutoPlay(autoPlay);
        // Unlike the real view, which only passes the flag on, this also moves the player to the
        // vid and calls start, which here plays nothing.
        if (autoPlay && mVid != null) {
            mPlayer.moveTo(mVid, new StsInfo());
            mPlayer.start();
        }
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void onStop() {
        mPlayer.stop();
    }

    public void onDestroy() {
        mPlayer.release();
    }
}
