/*
 * Holds the video file, its source path and a preview image path. The source path is stored in the
 * inherited filePathOriginal, which getVideoSourcePath returns. VideoChooserManager passes the
 * same path for both file and source.
 */
package com.evrinix.component.imagechooser.api;

/**
 * 选中的视频：视频文件、原始来源路径、首帧预览图
 */
public class ChosenVideo extends ChosenFile {
    private final String videoFilePath;
    private final String videoPreviewImage;

    public ChosenVideo(String videoFilePath, String videoSourcePath, String videoPreviewImage) {
        super(videoSourcePath);
        this.videoFilePath = videoFilePath;
        this.videoPreviewImage = videoPreviewImage;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public String getVideoSourcePath() {
        return filePathOriginal;
    }

    public String getVideoPreviewImage() {
        return videoPreviewImage;
    }
}
