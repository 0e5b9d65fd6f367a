package app.image.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.b.k0;

/**
 * 图片加载对外框架
 */
public interface ImageEngine {

    /**
     * 加载成功/失败
     */
    void loadWithResultListener(@k0 ImageView view, Object model, @k0 LoadListener listener);

    /**
     * 加载成功/失败，带缓存
     */
    void loadWithResultListenerCached(@k0 ImageView view, Object model, @k0 LoadListener listener);

    /**
     * 直接加载
     */
    void loadWithOptions(@k0 ImageView view, Object model, LoadOption option);

    /**
     * 直接加载，带缓存
     */
    void loadWithOptionsCached(@k0 ImageView view, Object model, LoadOption option);

    /**
     * 根据"缓存策略"加载
     */
    void loadWithStrategy(@k0 ImageView view, Object model, CacheStrategy cacheStrategy);

    /**
     * 根据"缓存策略"加载，带缓存
     */
    void loadWithStrategyCached(@k0 ImageView view, Object model, CacheStrategy cacheStrategy);

    /**
     * 按加载选项加载，带监听
     */
    void loadWithOptionsAndListener(@k0 ImageView view, Object model, LoadOption option, LoadListener listener);

    /**
     * 按加载选项加载，带监听，带缓存
     */
    void loadWithOptionsAndListenerCached(@k0 ImageView view, Object model, LoadOption option, LoadListener listener);

    /**
     * 根据"缓存策略"加载，带监听
     */
    void loadWithStrategyAndListener(@k0 ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener);

    /**
     * 根据"缓存策略"加载，带监听，带缓存
     */
    void loadWithStrategyAndListenerCached(@k0 ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener);

    /**
     * 带占位图加载，带监听
     */
    void loadWithPlaceholderAndListener(@k0 ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener);

    /**
     * 带占位图加载，带监听，带缓存
     */
    void loadWithPlaceholderAndListenerCached(@k0 ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener);

    /**
     * 加载，加载中显示占位图，可设置缓存策略
     */
    void loadWithPlaceholder(@k0 ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy);

    /**
     * 加载，失败后显示占位图，可设置缓存策略
     */
    void loadWithErrorPlaceholder(@k0 ImageView view, Object model, Drawable errorDrawable, CacheStrategy cacheStrategy);

    /**
     * 清除
     */
    void clear(@k0 ImageView view, Object model);

    /**
     * 清除特定视图的加载任务
     */
    void clearView(@k0 ImageView view, Object model);

    /**
     * 暂停加载
     */
    void pauseRequests(Context context);

    /**
     * 恢复加载
     */
    void resumeRequests(Context context);

    /**
     * 清除内存缓存
     */
    void clearMemory(Context context);
}
