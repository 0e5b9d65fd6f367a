/*
 * Strips HTML from share text, trims it, and caps it at a given length.
 */
package com.evrinix.ccser.share.utills;

import android.text.Html;
import android.text.TextUtils;

/**
 * 分享文案处理
 */
public class TextUtil {

    /**
     * 去掉 html 标签后截取前 max 个字符，超出部分以"..."结尾；空文本返回 ""
     */
    public static String cutHtml(String src, int max) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        String text = Html.fromHtml(src).toString().trim();
        if (text.length() > max) {
            // For example, max 5 on plain text "abcdefg" gives "abcde...", so a result can be max
            // plus three characters long.
            text = text.substring(0, max) + "...";
        }
        return text;
    }
}
