/*
 * Text and view helpers: spans that colour part of a string or place a drawable before or after
 * it, an underline flag, and clipboard copy, read and clear. getViewBitmap draws a view into a
 * bitmap even before the view has been laid out.
 */
package com.evrinix.component.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.component.helper.ActivityUIHelper;

/**
 * 文本样式、剪贴板与视图位图
 */
public class ViewUtils {

    /**
     * 给 [start, end) 的文字着色
     */
    public static void changeTextColor(TextView textView, String text, int color, int start, int end) {
        if (text == null) {
            return;
        }
        SpannableString ss = new SpannableString(text);
        // Bounds are clamped into the string; e.g. start -2 and end 99 on "hello" colour 0 to 5.
        // An empty or inverted range sets the text without any span.
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        if (start < end) {
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /**
     * 文字末尾追加图标
     */
    public static void addDrawableInEnd(TextView textView, Context context, Drawable drawable, String text) {
        // A trailing space is appended so the ImageSpan can replace that one character without
        // hiding any of the text.
        String content = (text == null ? "" : text) + " ";
        SpannableString ss = new SpannableString(content);
        // A drawable has empty bounds until they are set, so they are set to its intrinsic size
        // before it is wrapped.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(drawable), content.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * 文字开头插入图标
     */
    public static void setDrawableInTxt(Context context, TextView textView, String text, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            textView.setText(text);
            return;
        }
        // Two leading spaces: the icon replaces the first, and the second keeps a gap before the
        // text.
        SpannableString ss = new SpannableString("  " + (text == null ? "" : text));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * 下划线
     */
    public static void setTextViewFlags(TextView textView) {
        // OR keeps the paint's existing flags and adds only the underline.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static void copyContent(Context context, String content) {
        copyContent(context, content, "复制成功");
    }

    public static void copyContent(Context context, String content, String tip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
            // The toast shows only when a clipboard service was obtained.
            ActivityUIHelper.toast(tip, context);
        }
    }

    public static String getCopyContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when there is no clip or the clip has no items; the next step also returns
        // null when the first item has no text.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Clears by replacing the clip with an empty one.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * 未挂到窗口的视图先测量布局再绘制
     */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // An UNSPECIFIED spec with size 0 lets the view measure at the size it wants. Laying
            // it out at 0,0 then gives it a width and height to draw.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Still clamped to 1 pixel in case the view measures empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
