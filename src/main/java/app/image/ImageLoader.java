/*
 * Static helpers that start Glide requests for ImageViews and TextViews, or that only warm Glide's
 * caches. Each method builds its own RequestOptions, applies them to a load of a URL, URI,
 * resource id, Bitmap or Drawable, and hands the result to a Glide target. Most calls queue the
 * request and return at once. loadThumbnail and downloadFile instead wait on submit().get(): the
 * first on the caller's thread, the second on a thread it starts. The only shared state is the
 * static cachedBitmap, which storeBitmap writes when loadThumbnail succeeds.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import com.evrinix.ccser.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载
 */
public class ImageLoader {

    public static final int loadingResId = R.drawable.icon_loading;
    /**
     * Both public constants resolve to the same drawable, so a loading placeholder and a failure
     * image built from them look alike.
     */
    public static final int fallbackResId = R.drawable.icon_loading;

    /**
     * Holds the most recent thumbnail from loadThumbnail; being static it lives as long as the
     * class, and each new thumbnail replaces the previous one.
     */
    private static Bitmap cachedBitmap;

    /**
     * Records the bitmap in cachedBitmap and returns the same reference, so loadThumbnail can
     * store and return in one expression.
     */
    public static Bitmap storeBitmap(Bitmap bitmap){
        cachedBitmap = bitmap;
        return bitmap;
    }

    public static void loadPlain(Context context, String url, ImageView imageView) {
        RequestOptions unusedOptions = new RequestOptions()
                .centerCrop()
                .placeholder(loadingResId)
                .error(fallbackResId)
                .priority(Priority.HIGH);
        // The applied options show the image in grayscale through GrayscaleTransformation, let
        // Glide choose what to keep on disk, and drop the crossfade so the result replaces the
        // view's content at once.
        RequestOptions options = RequestOptions.bitmapTransform(new GrayscaleTransformation())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /********************** 图形变换 *****************/

    /**
     * 圆角
     */
    public static void loadRoundedCorners(Context context, String url, ImageView imageView) {
        RequestOptions unusedOptions = new RequestOptions()
                .centerCrop()
                .placeholder(loadingResId)
                .error(fallbackResId);
        // RoundedCorners(20) rounds all four corners of the decoded bitmap with a 20 pixel radius
        // before it reaches the view.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadTransformed(Context context, String url, ImageView imageView, RoundedCornersTransformation.CornerType mGlideTransformation) {
        RequestOptions unusedOptions = new RequestOptions()
                .centerCrop()
                .placeholder(loadingResId)
                .error(fallbackResId);
        // RoundedCornersTransformation rounds only the corners named by the given CornerType, with
        // radius 45 and margin 0; DiskCacheStrategy.ALL keeps both the downloaded data and the
        // transformed bitmap on disk, so a repeat load can be served from the transformed copy.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(45, 0, mGlideTransformation))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadWithRadius(Context context, String url, ImageView imageView, int radius) {
        RequestOptions unusedOptions = new RequestOptions()
                .centerCrop()
                .placeholder(loadingResId)
                .error(fallbackResId);
        // The radius argument is the BlurTransformation blur radius, so larger values give a
        // stronger blur of the whole image.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(radius))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadWithDefaultRadius(Context context, String url, ImageView imageView) {
        // Blur with radius 80, the value this class uses when the caller gives none.
        loadWithRadius(context, url, imageView, 80);
    }

    public static void loadChannelImage(Context context, String url, ImageView imageView) {
        // channel_loading serves as both placeholder and error image, so a failed load leaves the
        // same picture the user saw while loading.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.channel_loading)
                .error(R.drawable.channel_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 头像
     */
    public static void loadHead(Context context, String url, ImageView imageView) {

        // circleCrop clips the avatar to a circle, icon_tab4_head is shown while loading and after
        // failure, and DiskCacheStrategy.ALL keeps the circular result on disk next to the source
        // data.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.icon_tab4_head)
                .error(R.drawable.icon_tab4_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 带图标的TextView，显示在文字的四个方向
     *
     * @param direction 0：顶部 1：底部 2：左侧 3：右侧
     */
    public static void loadCompoundDrawable(final Context context, String url, final TextView textView, final int direction) {
        // A SimpleTarget built with no size asks Glide for the original image dimensions, since
        // there is no view to measure.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Passing the context's resources gives the drawable the screen density;
                // setCompoundDrawablesWithIntrinsicBounds then sizes it from the bitmap itself.
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                // A direction outside 0 to 3 matches no case, so the bitmap is loaded but nothing
                // is set on the TextView.
                switch (direction) {
                    case 0:
                        // 顶部
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        break;
                    case 1:
                        // 底部
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                        break;
                    case 2:
                        // 左侧
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        break;
                    case 3:
                        // 右侧
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        break;
                }
            }
        });
    }

    /**
     * 将Bitmap作为占位图
     */
    public static void loadWithPlaceholderBitmap(Context context, String url, ImageView imageView, Bitmap placeholderBitmap) {
        // One placeholderBitmap backs two drawables, so the view shows it while loading and keeps
        // showing it if the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(new BitmapDrawable(placeholderBitmap))
                .error(new BitmapDrawable(placeholderBitmap))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Gif加载
     */
    public static void loadGifWithCompletion(Context context, Object url, final ImageView imageView, final ImageLoader.LoadCallback callback) {

        // 获取gif动画时长
        Glide.with(context).asGif().load(url).listener(new RequestListener<GifDrawable>() {
            // Works out how long one pass of the GIF lasts. It reaches, by reflection, the
            // GifDecoder inside the drawable's private state and frame loader, then sums getDelay
            // over every frame.
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                try {

                    int totalDuration = 0;

                    // The lookup chain follows Glide's private names state, frameLoader and
                    // gifDecoder. If any class, field or method is not found, its catch prints the
                    // stack trace, setLoopCount(1) is skipped and the callback is never scheduled.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);

                    Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);

                    Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field decoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                    decoderField.setAccessible(true);

                    Class<?> decoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                    Object state = stateField.get(resource);
                    Object frameLoader = frameLoaderField.get(state);
                    Object gifDecoder = decoderField.get(frameLoader);
                    // 取出每一帧的延迟时间（毫秒）
                    Method delayMethod = decoderClass.getDeclaredMethod("getDelay", int.class);
                    delayMethod.setAccessible(true);


                    // 播放一遍gif动画
                    resource.setLoopCount(1);
                    // 获取帧数
                    int frameCount = resource.getFrameCount();

                    // Example: 12 frames with a 50 ms delay each add up to 600, so onComplete runs
                    // about 600 ms after the drawable is ready.
                    for (int i = 0; i < frameCount; i++) {

                        // invoke returns a boxed Integer that the cast unboxes; a frame count of 0
                        // leaves totalDuration at 0, so the callback is posted with no delay.
                        totalDuration += (int) (delayMethod.invoke(gifDecoder, i));
                    }

                    // 动画播放完，回调
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // callback is checked only when the Runnable runs, so a null callback
                            // still lets the GIF play once, with no completion call.
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    }, totalDuration);

                    // Returning false lets Glide go on and put the GifDrawable into imageView;
                    // returning true would leave displaying it to this listener.
                    return false;

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }


                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                // false hands the failure back to Glide's default handling, and callback is never
                // told about it.
                return false;
            }
        }).into(imageView);
    }

    /**
     * Gif加载回调接口
     */
    public interface LoadCallback {
        /**
         * Runs on the UI thread through imageView's postDelayed, once the summed frame delays have
         * passed.
         */
        void onComplete();
    }

    /**
     * Gif循环播放次数控制
     * @param loopCount 循环次数
     */
    public static void loadGifWithLoopCount(Context context, int resId, final ImageView imageView, final int loopCount) {

        // The resource is loaded as a generic Drawable, and only a GifDrawable is put into the
        // view, so a still image leaves imageView unchanged.
        Glide.with(context).load(resId).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {

                    GifDrawable gifDrawable = (GifDrawable) resource;
                    gifDrawable.setLoopCount(loopCount);
                    imageView.setImageDrawable(resource);
                    // The loop count is set before start(), so playback stops after that many
                    // loops; start() is needed because the drawable was set by hand rather than
                    // through a Glide view target.
                    gifDrawable.start();
                }

            }
        });
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // The plain URL load: centerCrop, with icon_loading as placeholder and error image, and
        // Glide's automatic disk caching.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadWithSize(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide decode to width by height pixels instead of the view's measured
        // size, and centerCrop fills that box; for example, 200 by 100 keeps the middle band of a
        // square source.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadSkipMemoryCache(Context context, String url, ImageView imageView) {
        // skipMemoryCache sends every call past the in-memory cache while DiskCacheStrategy.ALL
        // still lets the disk cache answer, so repeat loads cost a disk read and a decode but no
        // network fetch.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        // dontTransform keeps the bitmap as given, without the crop or fit that Glide would
        // otherwise derive from the ImageView's scale type.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .dontAnimate();

        Glide.with(context).load(bitmap).apply(options).into(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .dontAnimate();

        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    public static void loadDrawable(Context context, Drawable drawable, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .dontAnimate();

        Glide.with(context).load(drawable).apply(options).into(imageView);
    }

    /**
     * 预加载
     */
    public static void preloadImage(Context context, String url) {
        // preload() fetches and caches the image at its original size without a view, so a later
        // load of the same url with matching options can be served from cache.
        Glide.with(context).load(url).preload();
    }

    public static void loadWithTimeout(Context context, String url, ImageView imageView) {

        // options is applied after the frame and centerCrop set, and its dontTransform switches
        // off transformations, so the centerCrop from the first set does not shape the result.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .dontAnimate();

        // frame(3000L) takes a video's frame at 3000 microseconds; these options go on this request only.
        Glide.with(context).load(url).apply(new RequestOptions().frame(3000L).centerCrop()).apply(options).into(imageView);
    }

    /**
     * URI参数加载
     */
    public static void loadUriWithFallback(Context context, Uri uri, ImageView imageView) {

        // No placeholder is set here; only ic_img_load_fail goes through error, the call that takes
        // fallbackResId elsewhere.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .error(R.drawable.ic_img_load_fail)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // The Uri goes straight to Glide, which resolves content, file and resource schemes on its
        // own.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * 获取缩略图(图像缩略处理)
     * 加载为同步（须在后台线程调用），返回这个url的缩略图，加载失败时返回null
     */
    public static Bitmap loadThumbnail(Context context, String url) {

        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .dontAnimate();

        try {
            // submit() with no size requests the original dimensions; get() waits for the result
            // and wraps a load failure in ExecutionException.
            Bitmap resource = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .submit()
                    .get();

            int thumbnailWidth = 60; // 设置缩略图宽度
            int thumbnailHeight = 60; // 设置缩略图高度

            // createScaledBitmap forces exactly 60 by 60 with filtering, so a 600 by 300 source
            // shrinks tenfold across and fivefold down, changing its aspect ratio rather than
            // being cropped.
            Bitmap thumbnail = Bitmap.createScaledBitmap(resource, thumbnailWidth, thumbnailHeight, true);
            return storeBitmap(thumbnail);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取出下载的图片全路径。
     */
    public void downloadFile(final Context context, final String url) {

        // A new thread is started because get() blocks. asFile() yields the file Glide keeps in
        // its disk cache for url; its path is logged, not returned, and any exception is printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(context).asFile().load(url).submit().get();

                    Log.d("logcat", "下载好的图片文件路径=" + file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
