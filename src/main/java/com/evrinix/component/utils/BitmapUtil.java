/*
 * Draws a 48 dp round avatar showing the nickname's first character, centred in white on a colour
 * picked from a fixed palette.
 */
package com.evrinix.component.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * 以昵称首字生成默认头像
 */
public class BitmapUtil {
    private static final int[] COLORS = {0xFF5AB1EF, 0xFFFFB980, 0xFFD87A80, 0xFF8D98B3, 0xFF97B552, 0xFF2EC7C9};

    public static Bitmap GetUserImageByNickName(Context context, String nickName) {
        int size = DensityUtils.dip2px(context, 48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Null or empty names show a question mark instead.
        String name = TextUtils.isEmpty(nickName) ? "?" : nickName.substring(0, 1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The same first character always maps to the same colour. The hash of a one-character
        // string is its char value, e.g. 'A' is 65, and 65 % 6 picks index 5.
        paint.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically,
        // since ascent is negative.
        canvas.drawText(name, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        return bitmap;
    }
}
