/*
 * Adds two paths to the original one: the compressed copy and the small thumbnail, as built by
 * ImageProcessorRunnable. getPath and setPath are aliases for the source path, and
 * getWaterMarkImgPath returns the thumbnail path.
 */
package com.evrinix.component.imagechooser.api;

/**
 * 选中并处理后的图片：原图、压缩后的上传图、小缩略图
 */
public class ChosenImage extends ChosenFile {
    private String filePathSource;
    private String fileThumbnailSmall;

    public ChosenImage(String filePathOriginal, String filePathSource, String fileThumbnailSmall) {
        super(filePathOriginal);
        this.filePathSource = filePathSource;
        this.fileThumbnailSmall = fileThumbnailSmall;
    }

    public String getFilePathSource() {
        return filePathSource;
    }

    public String getFileThumbnailSmall() {
        return fileThumbnailSmall;
    }

    public String getPath() {
        return filePathSource;
    }

    public void setPath(String path) {
        this.filePathSource = path;
    }

    public String getWaterMarkImgPath() {
        return fileThumbnailSmall;
    }
}
