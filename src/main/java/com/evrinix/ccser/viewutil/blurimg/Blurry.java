/*
 * Draws a view into a downscaled bitmap, blurs it by averaging each ARGB channel along rows and
 * then along columns, and puts the result into an ImageView. The chained setters only store
 * options, and into does all the work. capture must come before into, because into reads the
 * captured view. With async set, the view is still drawn on the calling thread; only the blur runs
 * in an AsyncTask, whose result reaches the ImageView on the main thread.
 */
package com.evrinix.ccser.viewutil.blurimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

/**
 * 把一个 View 的画面模糊后放进 ImageView：Blurry.with(ctx).radius(10).sampling(2).color(c).async().capture(v).into(iv)。
 * 先按 sampling 缩小，再做 radius 半径的盒式模糊，最后盖一层 color。
 */
public class Blurry {

    private int radius = 10;
    private int sampling = 1;
    private int color;
    private boolean async;
    private View captured;

    public static Blurry with(Context context) {
        // Each call returns a new builder, so options never carry over from one use to the next.
        return new Blurry();
    }

    public Blurry radius(int radius) {
        this.radius = radius;
        return this;
    }

    public Blurry sampling(int sampling) {
        // Clamped to at least 1 because into and boxBlur both divide by it.
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public Blurry color(int color) {
        this.color = color;
        return this;
    }

    public Blurry async() {
        async = true;
        return this;
    }

    public Blurry capture(View view) {
        captured = view;
        return this;
    }

    public void into(final ImageView target) {
        // A view that has not been laid out yet has zero size, and the target is then left
        // unchanged.
        if (captured.getWidth() == 0 || captured.getHeight() == 0) {
            return;
        }
        // Example: a 1080×600 view with sampling 2 gives a 540×300 bitmap, and the canvas scale
        // below fits the whole view into it.
        Bitmap source = Bitmap.createBitmap(captured.getWidth() / sampling, captured.getHeight() / sampling, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.scale(1f / sampling, 1f / sampling);
        captured.draw(canvas);
        if (async) {
            new AsyncTask<Bitmap, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Bitmap... bitmaps) {
                    return blur(bitmaps[0]);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    target.setImageBitmap(bitmap);
                }
            }.execute(source);
        } else {
            target.setImageBitmap(blur(source));
        }
    }

    private Bitmap blur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Two passes: rows go from pix into tmp, then columns go from tmp back into pix, so the
        // final result sits in pix again.
        boxBlur(pix, tmp, w, h, true);
        boxBlur(tmp, pix, w, h, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        if (color != 0) {
            new Canvas(bitmap).drawColor(color);
        }
        return bitmap;
    }

    private void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
        // The radius is divided by sampling so the blur covers about the same distance on screen;
        // radius 10 at sampling 2 gives 5. A zero or negative radius still blurs with r = 1.
        int r = Math.max(1, radius / sampling);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = -r; k <= r; k++) {
                    int xx = horizontal ? x + k : x, yy = horizontal ? y : y + k;
                    // Samples past the edge are skipped, so border pixels average fewer values.
                    // The k = 0 sample is always inside, which keeps n at least 1.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int p = in[yy * w + xx];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
