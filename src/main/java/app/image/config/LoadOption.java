/*
 * Mutable set of per-request settings that callers build with the constructors, the of...
 * factories or the chaining setters, each setter returning this. The fields are public as well, so
 * they can be set directly. A new instance has a null cacheStrategy, placeholder and
 * errorDrawable, ScaleType.DEFAULT, a size of zero and a timeout of 2500. How these values are
 * used is left to the ImageEngine that receives the option.
 */
package app.image.config;

import android.graphics.drawable.Drawable;

/**
 * 加载选项
 */
public class LoadOption {

    /**
     * 默认超时时间
     */
    public static final int DEFAULT_TIMEOUT = 2500;

    /**
     * Null unless set by the CacheStrategy constructor, ofCacheStrategy or setCacheStrategy.
     */
    public CacheStrategy cacheStrategy;

    /**
     * 图片显示样式
     */
    public ScaleType scaleType = ScaleType.DEFAULT;

    /**
     * 加载中占位图
     */
    public Drawable placeholder;

    /**
     * 失败占位图
     */
    public Drawable errorDrawable;

    public int width;
    public int height;

    /**
     * 超时，默认使用 DEFAULT_TIMEOUT
     */
    public int timeout = 2500;

    public LoadOption() {
    }

    public LoadOption(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public LoadOption(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public static LoadOption ofPlaceholder(Drawable placeholder) {
        return new LoadOption(placeholder);
    }

    public static LoadOption ofCacheStrategy(CacheStrategy cacheStrategy) {
        return new LoadOption(cacheStrategy);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasSize() {
        // Both sides must be non-zero: setSize(300, 0) reports false, while a negative value such
        // as -1 still counts as set.
        return width != 0 && height != 0;
    }

    public LoadOption setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public LoadOption setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public LoadOption setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
        return this;
    }

    public LoadOption setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public LoadOption setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public LoadOption setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public String toString() {
        // Leaves out scaleType, errorDrawable and timeout.
        return "LoadOption{" +
                "cacheStrategy=" + cacheStrategy +
                ", placeholder=" + placeholder +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
