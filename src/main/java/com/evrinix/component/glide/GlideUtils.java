/*
 * Static helpers that load images with Glide. Each one builds a RequestOptions with its own
 * placeholder, error image, crop, disk-cache strategy or transformation, then runs the
 * with/load/apply/into chain for the given context. Most target an ImageView directly. A few use
 * SimpleTarget callbacks to apply the result themselves: as a TextView compound drawable, as a
 * looped GIF, or as a 60x60 bitmap kept in the shared static mBitmap. Blocking submit().get()
 * calls appear only off the main thread, in resultBitmap's background branch and in
 * downloadImage's own thread.
 */
package com.evrinix.component.glide;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.evrinix.component.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {
    /**
     * Shared by every resultBitmap call. It holds the latest 60x60 scaled bitmap, written directly
     * on a background thread or later from the main-thread callback.
     */
    private static Bitmap mBitmap;

    /**
     * This and errorSoWhite point at the same drawable, so the loading image and the failure image
     * look identical wherever the pair is used.
     */
    public static final int placeholderSoWhite = R.drawable.icon_loading;
    public static final int errorSoWhite = R.drawable.icon_loading;

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param resid     图片url
     * @param imageView
     */
    public static void loadImage(Context context, String resid, final ImageView imageView) {

        // centerCrop scales the image to fill the view and trims the overflow. AUTOMATIC lets
        // Glide choose what to keep on disk based on where the data came from.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context)
                .load(resid)
                .apply(options)
                .into(imageView);

    }

    /**
     * 加载视频封面图
     *
     * @param context
     * @param resid
     * @param imageView
     */
    public static void loadVideoImage(Context context, String resid, final ImageView imageView) {

        // Same chain as loadImage, except that channel_loading serves as both placeholder and
        // error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.channel_loading).error(R.drawable.channel_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context)
                .load(resid)
                .apply(options)
                .into(imageView);

    }

    public static void loadHomeBgImg(Context context, String resid, final ImageView imageView) {

        // DiskCacheStrategy.ALL keeps both the original download and the transformed result on
        // disk, so a reload skips both the network and the resize.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.home_bg).error(R.drawable.home_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(resid)
                .apply(options)
                .into(imageView);
    }

    /**
     * 预览图片，不做变换
     */
    public static void previewImage(Context context, Uri resid, final ImageView imageView) {

        // dontTransform applies no crop or resize transformation to the bitmap itself, and no
        // placeholder is set; only failures show ic_img_load_fail.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .error(R.drawable.ic_img_load_fail)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context)
                .load(resid)
                .apply(options)
                .into(imageView);

    }

    /**
     * This overload and the two below share the same options. dontAnimate skips the crossfade, so
     * the image appears at once.
     */
    public static void localImage(Context context, Drawable resid, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .dontAnimate();

        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    public static void localImage(Context context, int resid, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .dontAnimate();

        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    public static void localBitmapImage(Context context, Bitmap resid, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .dontAnimate();

        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    /**
     * The caller's bitmap is wrapped in two separate drawables, one for the placeholder and one
     * for the error state, both drawing the same pixels.
     */
    public static void loadHeadImage(Context context, String resid, final ImageView imageView, Bitmap bitmap) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(new BitmapDrawable(bitmap)).error(new BitmapDrawable(bitmap))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context)
                .load(resid)
                .apply(options)
                .into(imageView);
    }

    /**
     * 直接加载视频封面图
     *
     * @param context   上下文
     * @param resid     路径
     * @param imageView 控件
     */
    public static void localVideoImg(Context context, String resid, final ImageView imageView) {
        // The frame option is read by Glide's video decoder, so it takes effect when the path
        // points to a video file.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .dontAnimate();

        // Glide reads the frame time in microseconds, so 3000 takes the frame nearest 3 ms.
        Glide.with(context)
                .load(resid).apply(new RequestOptions().frame(3000).centerCrop()).apply(options)
                .into(imageView);
    }

    /**
     * 将图片转换为bitmap
     */
    public static Bitmap resultBitmap(Context context, String path) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .dontAnimate();

        // Util.isOnBackgroundThread picks the path. On a worker thread, the blocking
        // submit().get() waits for the decode. Glide rejects get() on the main thread, so that
        // case loads asynchronously instead.
        if (Util.isOnBackgroundThread()) {
            try {
                Bitmap resource = Glide.with(context).asBitmap()
                        .load(path).apply(options).submit().get();
                // With filter true, the bitmap is bilinear-filtered to exactly 60x60 regardless of
                // aspect ratio; for example, 1200x800 becomes 60x60.
                Bitmap scaled = Bitmap.createScaledBitmap(resource, 60, 60, true);
                mBitmap = scaled;
                return scaled;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a load error wrapped by get() or an interruption, yields
                // null and leaves mBitmap unchanged.
                return null;
            }
        }

        // The request only starts here, and onResourceReady stores the scaled result in mBitmap
        // once the decode completes.
        Glide.with(context).asBitmap()
                .load(path).apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBitmap = Bitmap.createScaledBitmap(resource, 60, 60, true);
                    }
                });
        // This returns what mBitmap held when into() came back. That is the new bitmap only if
        // Glide delivered it synchronously from its memory cache; otherwise it is the result of an
        // earlier call, or null if none has completed.
        return mBitmap;
    }

    //加载指定尺寸的图片
    public static void loadImageSize(Context context, String resid, final ImageView imageView, int width, int height) {

        // override makes Glide decode to width by height pixels, and centerCrop then fills that
        // size, instead of using the view's measured size.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    public static void loadImageSizekipMemoryCache(Context context, String resid, final ImageView imageView) {

        // skipMemoryCache makes each load bypass the in-memory cache and read from disk, or from
        // the network on first use. No crop is set, so Glide falls back to the ImageView's scale
        // type.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    public static void loadCircleImage(Context context, String resid, final ImageView imageView) {

        // The later circleCrop replaces centerCrop as the transformation. CircleCrop itself
        // centre-crops to a square and masks it to a circle.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.icon_tab4_head).error(R.drawable.icon_tab4_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    //预加载图片
    public static void preloadImage(Context context, String imageUrl) {
        // preload fetches and decodes at the original size without any view, filling the caches so
        // later loads of the same URL can use the cached data.
        Glide.with(context).load(imageUrl).preload();
    }

    /**
     * 文本加载图片
     *
     * @param context  上下文
     * @param imgUrl   图片路径
     * @param textView 文本
     * @param tag      类型
     */
    public static void loadCompoundDrawables(Context context, String imgUrl, final TextView textView, final int tag) {
        // The bitmap is wrapped in a BitmapDrawable with the context's resources so its density
        // matches the screen. Each case calls setCompoundDrawablesWithIntrinsicBounds(left, top,
        // right, bottom), which clears the other three sides.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), resource);

                        // The tag selects the side: 0 top, 1 bottom, 2 left, 3 right. Any other
                        // value leaves the TextView unchanged.
                        switch (tag) {
                            case 0:
                                // 设置顶部的图片
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                break;
                            case 1:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                                break;
                            case 2:
                                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                break;
                            case 3:
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                break;
                        }
                    }
                });
    }

    /**
     * Image rounded corners
     */
    public static void loadRoundCircleImage(Context context, String resid, final ImageView imageView) {

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite).error(placeholderSoWhite);

        // RoundedCorners(20) gives a 20-pixel corner radius. bitmapTransform makes it the only
        // transformation, so the corners are cut on the image in its decoded shape, with no crop
        // first.
        RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context).load(resid)
                .apply(requestOptions1)
                .into(imageView);
    }

    public static void loadCustRoundCircleImage(Context context, String resid, final ImageView imageView, RoundedCornersTransformation.CornerType mCornerType) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite).error(errorSoWhite);

        // RoundedCornersTransformation(45, 0, type) means a 45-pixel radius with zero margin. Only
        // the corners named by mCornerType are rounded; for example, TOP rounds the top two.
        RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCornersTransformation(45, 0, mCornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(context).load(resid)
                .apply(requestOptions1)
                .into(imageView);
    }

    /**
     * Image blur
     */
    public static void loadBlurImage(Context context, String resid, final ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite).error(errorSoWhite);

        // BlurTransformation(80) blurs with a radius of 80. Together with the disk caching below,
        // the blurred bitmap can be reused without repeating the blur.
        RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new BlurTransformation(80))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context).load(resid)
                .apply(requestOptions1)
                .into(imageView);
    }

    /**
     * Image black and white
     */
    public static void loadBlackImage(Context context, String resid, final ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite).error(errorSoWhite)
                .priority(Priority.HIGH);

        // GrayscaleTransformation desaturates the decoded bitmap before it is cached and shown.
        RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new GrayscaleTransformation())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context).load(resid)
                .apply(requestOptions1)
                .into(imageView);
    }

    /**
     * 指定Gif播放次数
     *
     * @param context    上下文
     * @param loadingGif gif动图
     * @param imageView  控件
     * @param loopCount  播放的次数
     */
    public static void loadGif(Context context, int loadingGif, final ImageView imageView, final int loopCount) {

        // The resource is loaded as a plain Drawable, and only a GifDrawable is shown. A
        // still-image resource therefore leaves the view as it was.
        Glide.with(context).load(loadingGif).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    final GifDrawable gifDrawable = (GifDrawable) resource;
                    // The count is set before start() so the first playback already honours it.
                    // GifDrawable also accepts its LOOP_FOREVER and LOOP_INTRINSIC constants here.
                    gifDrawable.setLoopCount(loopCount);
                    imageView.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
    }

    /**
     * 下载图片
     *
     * @param context  上下文
     * @param imgAddr  图片地址
     */
    public void downloadImage(final Context context, final String imgAddr) {
        // Unlike the other helpers this is an instance method. It runs on a new thread because
        // submit().get() blocks until the download finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用submit 和 get，会返回一个保存有下载完成的图片的文件，然后获取这个文件的路径
                    File imgFile = Glide.with(context).asFile().load(imgAddr).submit().get();
                    // 文件的路径
                    String imgFilePath = imgFile.getPath();
                    // asFile() yields the file in Glide's disk cache. Its path is only logged and
                    // is not returned to the caller.
                    Log.d("logcat", "下载好的图片文件路径=" + imgFilePath);
                } catch (Exception e) {
                    // Failures are printed and dropped, and the caller receives no signal.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
