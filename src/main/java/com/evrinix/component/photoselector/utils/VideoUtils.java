/*
 * Configures GSY-based video views with a cover image and a source URL. Both entry points build
 * the cover through createCover, which makes a new center-cropped ImageView and hands it to
 * GlideUtils to load. playVideo also sets the list tag and position, gesture handling and the
 * fullscreen button, while playAdVideo sets only looping.
 */
package com.evrinix.component.photoselector.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.photoselector.video.SampleControlVideo;

/**
 * 视频播放器的封面与地址设置
 */
public class VideoUtils {
    private static final String TAG = "VideoUtils";

    /**
     * @param position 列表中的位置
     * @param inList   在列表中时关闭手势（点击交给外部处理）
     */
    public static void playVideo(Context context, SampleControlVideo video, String coverUrl, String videoUrl,
                                 int position, boolean inList) {
        video.setThumbImageView(createCover(context, coverUrl));
        video.setUp(videoUrl, true, "");
        video.setPlayTag(TAG);
        video.setPlayPosition(position);
        // This is inverted: passing true for inList turns off the player's touch gestures.
        video.setIsTouchWiget(!inList);
        video.getBackButton().setVisibility(View.GONE);
        // Replaces the fullscreen button's handler with a call to startWindowFullscreen on this
        // same player.
        video.getFullscreenButton().setOnClickListener(v -> video.startWindowFullscreen(context, false, true));
    }

    public static void playAdVideo(Context context, AdVideoView video, String coverUrl, String videoUrl) {
        // This short form turns looping off.
        playAdVideo(context, video, coverUrl, videoUrl, false);
    }

    /**
     * @param looping 是否循环播放
     */
    public static void playAdVideo(Context context, AdVideoView video, String coverUrl, String videoUrl, boolean looping) {
        video.setThumbImageView(createCover(context, coverUrl));
        video.setUp(videoUrl, true, "");
        video.setLooping(looping);
    }

    /**
     * Each call creates a new view, so every player gets its own cover.
     */
    private static ImageView createCover(Context context, String coverUrl) {
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadVideoImage(context, coverUrl, cover);
        return cover;
    }
}
