/*
 * Single shared entry point for image loading that forwards every ImageEngine call, unchanged, to
 * a replaceable engine. getInstance builds the one instance on first use, and its constructor
 * installs a DefaultImageEngine. setEngine swaps that engine, and each forwarding method reads the
 * field when it is called. Calls made before a swap stay with the engine that received them; only
 * later calls reach the new one.
 */
package app.image.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image.config.impl.DefaultImageEngine;

import androidx.annotation.NonNull;

/**
 * 类似于外观模式的实现，它提供了一个简单的接口给客户端使用，屏蔽了底层实现细节。
 */
public class ImageManager implements ImageEngine {

    // 单例模式，保证全局唯一实例
    private static volatile ImageManager instance;

    /**
     * Target of every forwarded call; it is set to DefaultImageEngine on construction and changed
     * only through setEngine. Each interface method passes its arguments here as they are and adds
     * no logic of its own.
     */
    private ImageEngine engine;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ImageManager() {
        engine = new DefaultImageEngine();
    }

    public static ImageManager getInstance() {
        // Double-checked locking: the unsynchronized check keeps later calls free of the lock, the
        // second check inside the lock stops two threads that both saw null from building two
        // instances, and the volatile field makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadWithPlaceholder(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy) {
        engine.loadWithPlaceholder(view, model, placeholder, cacheStrategy);
    }

    @Override
    public void loadWithErrorPlaceholder(@NonNull ImageView view, Object model, Drawable errorDrawable, CacheStrategy cacheStrategy) {
        engine.loadWithErrorPlaceholder(view, model, errorDrawable, cacheStrategy);

    }

    @Override
    public void clear(@NonNull ImageView view, Object model) {
        engine.clear(view, model);
    }

    @Override
    public void pauseRequests(Context context) {
        engine.pauseRequests(context);
    }

    @Override
    public void resumeRequests(Context context) {
        engine.resumeRequests(context);
    }

    @Override
    public void clearMemory(Context context) {
        engine.clearMemory(context);
    }

    @Override
    public void loadWithOptionsAndListener(@NonNull ImageView view, Object model, LoadOption option, LoadListener listener) {
        engine.loadWithOptionsAndListener(view, model, option, listener);
    }

    @Override
    public void loadWithOptionsAndListenerCached(@NonNull ImageView view, Object model, LoadOption option, LoadListener listener) {
        engine.loadWithOptionsAndListenerCached(view, model, option, listener);
    }

    @Override
    public void loadWithResultListener(@NonNull ImageView view, Object model, @NonNull LoadListener listener) {
        engine.loadWithResultListener(view, model, listener);
    }

    @Override
    public void loadWithResultListenerCached(@NonNull ImageView view, Object model, @NonNull LoadListener listener) {
        engine.loadWithResultListenerCached(view, model, listener);
    }

    @Override
    public void loadWithPlaceholderAndListener(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener) {
        engine.loadWithPlaceholderAndListener(view, model, placeholder, cacheStrategy, listener);
    }

    @Override
    public void loadWithPlaceholderAndListenerCached(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener) {
        engine.loadWithPlaceholderAndListenerCached(view, model, placeholder, cacheStrategy, listener);
    }

    @Override
    public void loadWithOptions(@NonNull ImageView view, Object model, LoadOption option) {
        engine.loadWithOptions(view, model, option);
    }

    @Override
    public void loadWithStrategyAndListener(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener) {
        engine.loadWithStrategyAndListener(view, model, cacheStrategy, listener);
    }

    @Override
    public void loadWithStrategyAndListenerCached(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener) {
        engine.loadWithStrategyAndListenerCached(view, model, cacheStrategy, listener);
    }

    @Override
    public void loadWithOptionsCached(@NonNull ImageView view, Object model, LoadOption option) {
        engine.loadWithOptionsCached(view, model, option);
    }

    @Override
    public void loadWithStrategy(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy) {
        engine.loadWithStrategy(view, model, cacheStrategy);
    }

    @Override
    public void loadWithStrategyCached(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy) {
        engine.loadWithStrategyCached(view, model, cacheStrategy);
    }

    @Override
    public void clearView(@NonNull ImageView view, Object model) {
        engine.clearView(view, model);
    }

    public ImageEngine getEngine() {
        // Returns whichever engine is installed now, the DefaultImageEngine unless setEngine has
        // replaced it.
        return engine;
    }

    /**
     * Returns this so the swap can be chained, as in getInstance().setEngine(e).clear(view,
     * model); the new engine receives only calls made after this point.
     */
    public ImageManager setEngine(@NonNull ImageEngine engine) {
        this.engine = engine;
        return this;

    }
}
