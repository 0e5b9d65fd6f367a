package app.image.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 图片加载对外框架
 */
public interface ImageEngine {

    /**
     * 加载成功/失败
     */
    void loadWithResultListener(@NonNull ImageView view, Object model, @NonNull LoadListener listener);

    /**
     * 加载成功/失败，带缓存
     */
    void loadWithResultListenerCached(@NonNull ImageView view, Object model, @NonNull LoadListener listener);

    /**
     * 直接加载
     */
    void loadWithOptions(@NonNull ImageView view, Object model, LoadOption option);

    /**
     * 直接加载，带缓存
     */
    void loadWithOptionsCached(@NonNull ImageView view, Object model, LoadOption option);

    /**
     * 根据"缓存策略"加载
     */
    void loadWithStrategy(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy);

    /**
     * 根据"缓存策略"加载，带缓存
     */
    void loadWithStrategyCached(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy);

    /**
     * 按加载选项加载，带监听
     */
    void loadWithOptionsAndListener(@NonNull ImageView view, Object model, LoadOption option, LoadListener listener);

    /**
     * 按加载选项加载，带监听，带缓存
     */
    void loadWithOptionsAndListenerCached(@NonNull ImageView view, Object model, LoadOption option, LoadListener listener);

    /**
     * 根据"缓存策略"加载，带监听
     */
    void loadWithStrategyAndListener(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener);

    /**
     * 根据"缓存策略"加载，带监听，带缓存
     */
    void loadWithStrategyAndListenerCached(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener);

    /**
     * 带占位图加载，带监听
     */
    void loadWithPlaceholderAndListener(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener);

    /**
     * 带占位图加载，带监听，带缓存
     */
    void loadWithPlaceholderAndListenerCached(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener);

    /**
     * 加载，加载中显示占位图，可设置缓存策略
     */
    void loadWithPlaceholder(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy);

    /**
     * 加载，失败后显示占位图，可设置缓存策略
     */
    void loadWithErrorPlaceholder(@NonNull ImageView view, Object model, Drawable errorDrawable, CacheStrategy cacheStrategy);

    /**
     * 清除
     */
    void clear(@NonNull ImageView view, Object model);

    /**
     * 清除特定视图的加载任务
     */
    void clearView(@NonNull ImageView view, Object model);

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
