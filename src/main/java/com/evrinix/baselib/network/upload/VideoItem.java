/*
 * Marks a media item as a video. It adds no fields, and its own CREATOR makes parcels rebuild as
 * VideoItem rather than plain MediaItem.
 */
package com.evrinix.baselib.network.upload;

import android.os.Parcel;

/**
 * 视频对象
 */
public class VideoItem extends MediaItem {
    public VideoItem() {
    }

    protected VideoItem(Parcel in) {
        super(in);
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
