package com.evrinix.baselib.network.upload;

/**
 * 视频对象
 */
public class VideoItem extends MediaItem {
}
