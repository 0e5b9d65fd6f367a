package com.evrinix.baselib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 截取 tag 第一次出现之前的部分，如 "a/b?x=1#/" 取 "a/b?x=1"；没有 tag 时原样返回。
     */
    public static String getSubString(String text, String tag) {
        int index = text.indexOf(tag);
        return index < 0 ? text : text.substring(0, index);
    }

    /**
     * 把 [start, end) 的文字设为 color。
     */
    public static CharSequence highlight(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
