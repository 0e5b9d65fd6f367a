/*
 * Every public load method funnels into load, which builds one Glide request per call. The Cached
 * variants pass true to onlyRetrieveFromCache. The strategy and placeholder variants first pack
 * their arguments into a LoadOption through option. Listener variants attach a RequestListener.
 * into(view) starts the request and binds it to the view. clear and clearView cancel the view's
 * request, while pauseRequests, resumeRequests and clearMemory act on Glide as a whole for a
 * context.
 */
package app.image.config.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.image.config.CacheStrategy;
import app.image.config.ImageEngine;
import app.image.config.LoadListener;
import app.image.config.LoadOption;

/**
 * 用 Glide 加载图片。带 Cached 的方法只从缓存中取，不发起网络请求。
 */
public class DefaultImageEngine implements ImageEngine {

    /**
     * Glide.with(view) ties the request to the lifecycle of the view's host. model can be anything
     * Glide can load, such as a URL, Uri, File or resource id.
     */
    private static void load(ImageView view, Object model, LoadOption option, LoadListener listener, boolean cached) {
        // When cached is true, a cache miss ends in failure instead of a fetch, so a listener gets
        // onError.
        RequestBuilder<Drawable> request = Glide.with(view).load(model).onlyRetrieveFromCache(cached);
        // With a null option, Glide's defaults apply: no placeholder, error drawable, override
        // size or transformation, and Glide's own disk strategy and timeout.
        if (option != null) {
            if (option.getPlaceholder() != null) {
                request = request.placeholder(option.getPlaceholder());
            }
            if (option.getErrorDrawable() != null) {
                request = request.error(option.getErrorDrawable());
            }
            // A null strategy is skipped, so strategy() only ever sees non-null values.
            if (option.getCacheStrategy() != null) {
                request = request.diskCacheStrategy(strategy(option.getCacheStrategy()));
            }
            // Without a size, Glide sizes the image to the view.
            if (option.hasSize()) {
                request = request.override(option.getWidth(), option.getHeight());
            }
            // getScaleType must not return null, because a switch on a null enum throws
            // NullPointerException; values not listed apply no transformation.
            switch (option.getScaleType()) {
                case CENTER_CROP:
                    request = request.centerCrop();
                    break;
                case CENTER_INSIDE:
                    request = request.centerInside();
                    break;
                case FIT_CENTER:
                    request = request.fitCenter();
                    break;
                case CIRCLE_CROP:
                    request = request.circleCrop();
                    break;
                default:
                    break;
            }
            // The timeout is set whenever an option is present, using whatever value that
            // LoadOption holds.
            request = request.timeout(option.getTimeout());
        }
        if (listener != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onError(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onSuccess();
                    return false;
                }
            });
        }
        // into(view) cancels any earlier request on this view before starting this one, so a
        // recycled list cell does not show an old image.
        request.into(view);
    }

    /**
     * Maps the engine's CacheStrategy to Glide's; any value not listed falls back to AUTOMATIC.
     */
    private static DiskCacheStrategy strategy(CacheStrategy strategy) {
        switch (strategy) {
            case ALL:
                return DiskCacheStrategy.ALL;
            case NONE:
                return DiskCacheStrategy.NONE;
            case DATA:
                return DiskCacheStrategy.DATA;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

    /**
     * Chains the LoadOption setters; load later skips a null placeholder, error drawable or
     * strategy, and the scale type and timeout keep the values a new LoadOption starts with.
     */
    private static LoadOption option(Drawable placeholder, Drawable error, CacheStrategy strategy) {
        return new LoadOption().setPlaceholder(placeholder).setErrorDrawable(error).setCacheStrategy(strategy);
    }

    @Override
    public void loadWithResultListener(@NonNull ImageView view, Object model, @NonNull LoadListener listener) {
        // Glide defaults, plus only the listener.
        load(view, model, null, listener, false);
    }

    @Override
    public void loadWithResultListenerCached(@NonNull ImageView view, Object model, @NonNull LoadListener listener) {
        // Same as above but from the cache only; a miss reaches listener.onError.
        load(view, model, null, listener, true);
    }

    @Override
    public void loadWithOptions(@NonNull ImageView view, Object model, LoadOption option) {
        load(view, model, option, null, false);
    }

    @Override
    public void loadWithOptionsCached(@NonNull ImageView view, Object model, LoadOption option) {
        load(view, model, option, null, true);
    }

    @Override
    public void loadWithStrategy(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy) {
        // The strategy-only variants build an option with no placeholder and no error drawable.
        load(view, model, option(null, null, cacheStrategy), null, false);
    }

    @Override
    public void loadWithStrategyCached(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy) {
        load(view, model, option(null, null, cacheStrategy), null, true);
    }

    @Override
    public void loadWithOptionsAndListener(@NonNull ImageView view, Object model, LoadOption option, LoadListener listener) {
        load(view, model, option, listener, false);
    }

    @Override
    public void loadWithOptionsAndListenerCached(@NonNull ImageView view, Object model, LoadOption option, LoadListener listener) {
        load(view, model, option, listener, true);
    }

    @Override
    public void loadWithStrategyAndListener(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener) {
        load(view, model, option(null, null, cacheStrategy), listener, false);
    }

    @Override
    public void loadWithStrategyAndListenerCached(@NonNull ImageView view, Object model, CacheStrategy cacheStrategy, LoadListener listener) {
        load(view, model, option(null, null, cacheStrategy), listener, true);
    }

    @Override
    public void loadWithPlaceholderAndListener(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener) {
        load(view, model, option(placeholder, null, cacheStrategy), listener, false);
    }

    @Override
    public void loadWithPlaceholderAndListenerCached(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy,
            LoadListener listener) {
        load(view, model, option(placeholder, null, cacheStrategy), listener, true);
    }

    @Override
    public void loadWithPlaceholder(@NonNull ImageView view, Object model, Drawable placeholder, CacheStrategy cacheStrategy) {
        load(view, model, option(placeholder, null, cacheStrategy), null, false);
    }

    @Override
    public void loadWithErrorPlaceholder(@NonNull ImageView view, Object model, Drawable errorDrawable, CacheStrategy cacheStrategy) {
        // The error drawable is shown only when loading fails.
        load(view, model, option(null, errorDrawable, cacheStrategy), null, false);
    }

    @Override
    public void clear(@NonNull ImageView view, Object model) {
        // Cancels any request on the view and releases the resource it loaded.
        Glide.with(view).clear(view);
    }

    @Override
    public void clearView(@NonNull ImageView view, Object model) {
        Glide.with(view).clear(view);
        // After clearing, the view is also emptied, so it shows nothing.
        view.setImageDrawable(null);
    }

    @Override
    public void pauseRequests(Context context) {
        // Holds back the requests of this context's RequestManager until resumeRequests.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void clearMemory(Context context) {
        // Empties Glide's memory cache; Glide requires this to run on the main thread.
        Glide.get(context).clearMemory();
    }
}
