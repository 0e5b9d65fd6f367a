package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k0;
import b.b.l0;

import c.c.a.c_2;
import c.c.a.j_2;
import c.c.a.s.p.q;
import c.c.a.s.r.d.e0;
import c.c.a.w.i_2;
import c.c.a.w.m.n_2;
import c.c.a.w.m.p;

import com.evrinix.ccser.R;

import e.a.a.a.b_2;
import e.a.a.a.h_2;
import e.a.a.a.k_2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 图片加载
 */
public class ImageLoader {

    /**
     * Loading and fallback share one drawable, so a failed load looks the same as one still in
     * progress.
     */
    public static final int loadingResId = R.drawable.icon_loading;
    public static final int fallbackResId = R.drawable.icon_loading;

    /**
     * Shared by every caller of loadThumbnail. Each completed thumbnail overwrites it, so the last
     * writer wins, and it stays null until the first one lands.
     */
    private static Bitmap cachedBitmap;

    /**
     * Returns its argument unchanged, so a caller can store the bitmap and keep using it in one
     * expression.
     */
    public static Bitmap storeBitmap(Bitmap bitmap){
        cachedBitmap = bitmap;
        return bitmap;
    }

    public static void loadPlain(Context context, String url, ImageView imageView) {
        i_2 unusedOptions = new i_2()
                .d()
                .x0(loadingResId)
                .x(fallbackResId)
                .z0(j_2.HIGH);
        i_2 options = i_2.T0(new h_2())
                .o(c.c.a.s.p.j_2.e)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }


    /********************** 图形变换 *****************/

    /**
     * 圆角
     */
    public static void loadRoundedCorners(Context context, String url, ImageView imageView) {
        i_2 unusedOptions = new i_2()
                .d()
                .x0(loadingResId)
                .x(fallbackResId);
        i_2 options = i_2.T0(new e0(20))
                .o(c.c.a.s.p.j_2.e)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    public static void loadTransformed(Context context, String url, ImageView imageView, k_2.b_2 mGlideTransformation) {
        i_2 unusedOptions = new i_2()
                .d()
                .x0(loadingResId)
                .x(fallbackResId);
        i_2 options = i_2.T0(new k_2(45, 0, mGlideTransformation))
                .o(c.c.a.s.p.j_2.a)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    public static void loadWithRadius(Context context, String url, ImageView imageView, int radius) {
        i_2 unusedOptions = new i_2()
                .d()
                .x0(loadingResId)
                .x(fallbackResId);
        i_2 options = i_2.T0(new b_2(radius))
                .o(c.c.a.s.p.j_2.e)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    /**
     * Fixed radius of 80, passed to loadWithRadius unchanged.
     */
    public static void loadWithDefaultRadius(Context context, String url, ImageView imageView) {
        loadWithRadius(context, url, imageView, 80);
    }

    public static void loadChannelImage(Context context, String url, ImageView imageView) {
        // channel_loading takes the place of both loadingResId and fallbackResId used elsewhere.
        i_2 options = new i_2()
                .d()
                .x0(R.drawable.channel_loading)
                .x(R.drawable.channel_loading)
                .o(c.c.a.s.p.j_2.e);

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    /**
     * 头像
     */
    public static void loadHead(Context context, String url, ImageView imageView) {

        i_2 options = new i_2()
                .d()
                .g()
                .x0(R.drawable.icon_tab4_head)
                .x(R.drawable.icon_tab4_head)
                .o(c.c.a.s.p.j_2.a)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    /**
     * 带图标的TextView，显示在文字的四个方向
     *
     * @param direction 0：顶部 1：底部 2：左侧 3：右侧
     */
    public static void loadCompoundDrawable(final Context context, String url, final TextView textView, final int direction) {
        // The bitmap goes onto the TextView as a compound drawable, not into an ImageView.
        c_2.E(context).x().t(url).i1(new n_2<Bitmap>() {

            @Override
            public void d(@k0 Bitmap resource, @l0 c.c.a.w.n.f_2<? super Bitmap> transition) {
                // Built with the context's Resources so the drawable takes the display density. It
                // is then placed at its intrinsic size.
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                // Only 0 to 3 are handled; any other direction drops the loaded bitmap and leaves
                // the current compound drawables as they are. A handled direction passes null for
                // the other three sides, which clears them.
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
        // Two separate BitmapDrawable wrappers share the one bitmap passed in.
        i_2 options = new i_2()
                .d()
                .y0(new BitmapDrawable(placeholderBitmap))
                .y(new BitmapDrawable(placeholderBitmap))
                .o(c.c.a.s.p.j_2.e);

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    /**
     * Gif加载
     */
    public static void loadGifWithCompletion(Context context, Object url, final ImageView imageView, final ImageLoader.LoadCallback callback) {

        // 获取gif动画时长
        c_2.E(context).A().f(url).n1(new c.c.a.w.h_2<c.c.a.s.r.h.c_2>() {
            @Override
            public boolean c(c.c.a.s.r.h.c_2 resource, Object model, p<c.c.a.s.r.h.c_2> target, c.c.a.s.a_2 dataSource, boolean isFirstResource) {

                // Every step below looks up private members by exact name. If any lookup or invoke
                // fails, the exception is printed and no completion callback is ever posted. The
                // method then returns false, just as on success.
                try {

                    int totalDuration = 0;

                    Field stateField = c.c.a.s.r.h.c_2.class.getDeclaredField("a");
                    stateField.setAccessible(true);

                    Class<?> stateClass = Class.forName("c.c.a.s.r.h.c$a");
                    Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);

                    Class<?> frameLoaderClass = Class.forName("c.c.a.s.r.h.g");
                    Field decoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                    decoderField.setAccessible(true);

                    Class<?> decoderClass = Class.forName("c.c.a.r.a");

                    Object state = stateField.get(resource);
                    Object frameLoader = frameLoaderField.get(state);
                    Object gifDecoder = decoderField.get(frameLoader);
                    // 取出每一帧的延迟时间（毫秒）
                    Method delayMethod = decoderClass.getDeclaredMethod("getDelay", int.class);
                    delayMethod.setAccessible(true);


                    // 播放一遍gif动画
                    resource.t(1);
                    // 获取帧数
                    int frameCount = resource.i();

                    // The wait before onComplete is the sum of every frame's delay in
                    // milliseconds: 12 frames at 80 ms give 960 ms.
                    for (int i = 0; i < frameCount; i++) {

                        totalDuration += (int) (delayMethod.invoke(gifDecoder, i));
                    }

                    // 动画播放完，回调
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // A null callback is allowed; the delayed task then does nothing.
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    }, totalDuration);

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
            public boolean f(@l0 q e, Object model, p<c.c.a.s.r.h.c_2> target, boolean isFirstResource) {

                // A failed load returns here without touching the callback, so onComplete never
                // fires for it.
                return false;
            }
        }).l1(imageView);
    }

    /**
     * Gif加载回调接口
     */
    public interface LoadCallback {
        void onComplete();
    }

    /**
     * Gif循环播放次数控制
     * @param loopCount 循环次数
     */
    public static void loadGifWithLoopCount(Context context, int resId, final ImageView imageView, final int loopCount) {

        c_2.E(context).k(resId).i1(new n_2<Drawable>() {
            @Override
            public void d(Drawable resource, c.c.a.w.n.f_2<? super Drawable> transition) {
                // Anything other than that drawable type is ignored, and the ImageView is left
                // unchanged.
                if (resource instanceof c.c.a.s.r.h.c_2) {

                    c.c.a.s.r.h.c_2 gifDrawable = (c.c.a.s.r.h.c_2) resource;
                    gifDrawable.t(loopCount);
                    imageView.setImageDrawable(resource);
                    gifDrawable.start();
                }

            }
        });
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        i_2 options = new i_2()
                .d()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .o(c.c.a.s.p.j_2.e);

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    public static void loadWithSize(Context context, String url, ImageView imageView, int width, int height) {
        i_2 options = new i_2()
                .d()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .w0(width, height)
                .o(c.c.a.s.p.j_2.e)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    public static void loadSkipMemoryCache(Context context, String url, ImageView imageView) {
        i_2 options = new i_2()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .H0(true)
                .o(c.c.a.s.p.j_2.a)
                .r();

        c_2.E(context).t(url).a(options).l1(imageView);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        i_2 options = new i_2()
                .s()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .r();

        c_2.E(context).q(bitmap).a(options).l1(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        i_2 options = new i_2()
                .s()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .r();

        c_2.E(context).k(resId).a(options).l1(imageView);
    }

    public static void loadDrawable(Context context, Drawable drawable, ImageView imageView) {
        i_2 options = new i_2()
                .s()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .r();

        c_2.E(context).p(drawable).a(options).l1(imageView);
    }

    /**
     * 预加载
     */
    public static void preloadImage(Context context, String url) {
        // No target view is given and nothing is returned to the caller.
        c_2.E(context).t(url).z1();
    }

    public static void loadWithTimeout(Context context, String url, ImageView imageView) {

        i_2 options = new i_2()
                .s()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .r();

        // 3000L sits in its own options object, separate from options, which is applied after the
        // url.
        c_2.E(context).Y(new i_2().D(3000L).d()).t(url).a(options).l1(imageView);
    }

    /**
     * URI参数加载
     */
    public static void loadUriWithFallback(Context context, Uri uri, ImageView imageView) {

        // No x0 image is set here; only ic_img_load_fail goes through x, the call that takes
        // fallbackResId elsewhere.
        i_2 options = new i_2()
                .s()
                .x(R.drawable.ic_img_load_fail)
                .o(c.c.a.s.p.j_2.e);

        c_2.E(context)
                .h(uri)
                .a(options)
                .l1(imageView);
    }

    /**
     * 获取缩略图(图像缩略处理)
     * 加载为异步，返回的是上一次保存的缩略图
     */
    public static Bitmap loadThumbnail(Context context, String url) {

        i_2 options = new i_2()
                .s()
                .x0(R.drawable.icon_loading)
                .x(R.drawable.icon_loading)
                .r();

        c_2.E(context)
                .x()
                .t(url)
                .a(options)
                .i1(new n_2<Bitmap>() {
                    @Override
                    public void d(@k0 Bitmap resource, @l0 c.c.a.w.n.f_2<? super Bitmap> glideAnimation) {

                        // The result is exactly 60 × 60 whatever the source shape, so aspect ratio
                        // is lost. A 1200 × 800 image is shrunk by 20 horizontally but only by
                        // about 13.3 vertically.
                        int thumbnailWidth = 60; // 设置缩略图宽度
                        int thumbnailHeight = 60; // 设置缩略图高度

                        Bitmap thumbnail = Bitmap.createScaledBitmap(resource, thumbnailWidth, thumbnailHeight, true);
                        storeBitmap(thumbnail);
                    }
                });

        // This returns before the load above can finish. The result is the bitmap from an earlier
        // call, possibly for a different url, or null if none has completed.
        return cachedBitmap;
    }

    /**
     * 取出下载的图片全路径。
     */
    public void downloadFile(final Context context, final String url) {

        // Unlike the rest of this class, this is an instance method. Each call starts a new
        // thread, so the caller returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = c_2.E(context).z().t(url).B1().get();

                    Log.d("logcat", "下载好的图片文件路径=" + file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
