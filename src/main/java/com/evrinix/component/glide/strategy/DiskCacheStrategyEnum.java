/*
 * Maps each of five caching choices to the matching Glide DiskCacheStrategy constant. Callers pick
 * a strategy through this enum, and ImageLoader reads the Glide value with getStrategy when it
 * builds request options.
 */
package com.evrinix.component.glide.strategy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 磁盘缓存策略，对应 Glide 的 DiskCacheStrategy
 */
public enum DiskCacheStrategyEnum {
    /**
     * 缓存原始数据和转换后的资源
     */
    ALL(DiskCacheStrategy.ALL),
    /**
     * 不缓存
     */
    NONE(DiskCacheStrategy.NONE),
    /**
     * 磁盘保存的是原始数据
     */
    DATA(DiskCacheStrategy.DATA),
    /**
     * 磁盘保存的是最终结果
     */
    RESOURCE(DiskCacheStrategy.RESOURCE),
    /**
     * 自动选择预定义策略之一
     */
    AUTOMATIC(DiskCacheStrategy.AUTOMATIC);

    private final DiskCacheStrategy mStrategy;

    DiskCacheStrategyEnum(DiskCacheStrategy strategy) {
        mStrategy = strategy;
    }

    public DiskCacheStrategy getStrategy() {
        return mStrategy;
    }
}
