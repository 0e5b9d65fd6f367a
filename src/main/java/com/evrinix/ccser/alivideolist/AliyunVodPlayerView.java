/*
 * Plays one on-demand video, identified by vid, on an AliListPlayer that holds only that source. A
 * cover ImageView sits above the TextureView until the player reports prepared. With auto-play on,
 * setVidSts registers the source and prepares it at once. Otherwise the first start call prepares
 * it and sets isStartPending, so the prepared listener starts playback. bindSurface and stsInfo
 * are package-level helpers that AlivcVideoListView reuses for its shared player.
 */
package com.evrinix.ccser.alivideolist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.evrinix.component.glide.GlideUtils;

/**
 * 按阿里云点播 vid 播放单个视频（广告页用）：封面图盖在画面上，准备好后隐藏。
 */
public class AliyunVodPlayerView extends FrameLayout {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final AliListPlayer mPlayer;
    private final ImageView mCover;
    private String mVid;
    private boolean isAutoPlay;
    /**
     * Records whether moveTo has already been issued for the current vid, so start prepares only
     * once per vid.
     */
    private boolean isMoved;
    /**
     * Set when start came before prepare finished. pause clears it, so a pause that comes before
     * prepare stops playback from starting.
     */
    private boolean isStartPending;
    private OnCompletionListener mCompletionListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added after the texture so it draws on top of the video.
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayer = AliPlayerFactory.createAliListPlayer(context);
        bindSurface(textureView, mPlayer);
        mPlayer.setOnPreparedListener(() -> {
            mCover.setVisibility(GONE);
            // The pending flag is used once and then cleared, so a later prepare does not start on
            // its own unless auto-play is on.
            if (isAutoPlay || isStartPending) mPlayer.start();
            isStartPending = false;
        });
        mPlayer.setOnCompletionListener(() -> {
            if (mCompletionListener != null) mCompletionListener.onCompletion();
        });
    }

    /**
     * 播放器画面跟随 TextureView 的 surface
     */
    static void bindSurface(TextureView textureView, AliListPlayer player) {
        // The player draws to a Surface wrapping the texture while the texture is available. On
        // destroy the surface is detached, and returning true lets the TextureView release the
        // SurfaceTexture.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                player.setSurface(new Surface(surface));
                // redraw repaints the current frame on the new surface, for instance after the
                // texture is recreated when the view attaches again.
                player.redraw();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                player.redraw();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                player.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * 点播 STS 凭证
     */
    static StsInfo stsInfo() {
        // A fresh StsInfo is built from the PlayParameter values on every call and passed to
        // moveTo together with the vid.
        StsInfo stsInfo = new StsInfo();
        stsInfo.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
        stsInfo.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
        stsInfo.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
        stsInfo.setRegion(PlayParameter.PLAY_PARAM_REGION);
        return stsInfo;
    }

    public void setVidSts(String vid) {
        mVid = vid;
        // clear removes the previous source, so the player only ever holds the current vid,
        // registered with the vid itself as its uid.
        mPlayer.clear();
        mPlayer.addVid(vid, vid);
        isMoved = false;
        // Both flags are reset so that a start or prepare for the previous vid does not carry over
        // to the new one.
        isStartPending = false;
        if (isAutoPlay) {
            mPlayer.moveTo(vid, stsInfo());
            isMoved = true;
        }
    }

    public void setCoverUri(String url) {
        mCover.setVisibility(VISIBLE);
        GlideUtils.loadImage(getContext(), url, mCover);
    }

    public void setVideoScalingMode(IPlayer.ScaleMode mode) {
        mPlayer.setScaleMode(mode);
    }

    public void setCirclePlay(boolean circle) {
        mPlayer.setLoop(circle);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    /**
     * 设为自动播放时立即按已设置的 vid 开始准备
     */
    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        // Turning auto-play on after setVidSts starts preparing immediately. Turning it off does
        // not stop a source that is already prepared.
        if (autoPlay && mVid != null) {
            mPlayer.moveTo(mVid, stsInfo());
            isMoved = true;
        }
    }

    public void start() {
        // Example: after setVidSts without auto-play, the first start prepares the source and
        // leaves the start to the prepared listener; every later call starts the player directly.
        if (!isMoved && mVid != null) {
            isStartPending = true;
            mPlayer.moveTo(mVid, stsInfo());
            isMoved = true;
        } else {
            mPlayer.start();
        }
    }

    public void pause() {
        isStartPending = false;
        mPlayer.pause();
    }

    public void onDestroy() {
        // The player is stopped and then released. The view does not create a new one, so it
        // cannot play afterwards.
        mPlayer.stop();
        mPlayer.release();
    }
}
