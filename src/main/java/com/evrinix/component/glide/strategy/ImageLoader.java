/*
 * Loads images into an ImageView through Glide from a single shared instance, with an optional
 * placeholder and a disk cache strategy. The short overloads use no placeholder and AUTOMATIC
 * caching. The gif methods run exactly the same request as loadImage.
 */
package com.evrinix.component.glide.strategy;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）：普通图与 gif，可带占位图和缓存策略
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    private ImageLoader() {
    }

    public void loadImage(ImageView view, Object model) {
        loadImage(view, model, null, DiskCacheStrategyEnum.AUTOMATIC);
    }

    public void loadImage(ImageView view, Object model, Drawable placeholder, DiskCacheStrategyEnum strategy) {
        Glide.with(view.getContext()).load(model).apply(options(placeholder, strategy)).into(view);
    }

    public void loadGifImage(ImageView view, Object model) {
        loadGifImage(view, model, null, DiskCacheStrategyEnum.AUTOMATIC);
    }

    /**
     * Glide 默认即按内容解码 gif 动图，静态图也能显示
     */
    public void loadGifImage(ImageView view, Object model, Drawable placeholder, DiskCacheStrategyEnum strategy) {
        loadImage(view, model, placeholder, strategy);
    }

    private static RequestOptions options(Drawable placeholder, DiskCacheStrategyEnum strategy) {
        // The placeholder also serves as the error image. strategy must not be null, because
        // getStrategy is called on it.
        return new RequestOptions().placeholder(placeholder).error(placeholder).diskCacheStrategy(strategy.getStrategy());
    }
}
