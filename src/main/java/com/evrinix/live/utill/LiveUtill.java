/*
 * Turns a chat line into styled text in which the sender's name is colored, with a separate color
 * for type 3.
 */
package com.evrinix.live.utill;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 直播间文字：把昵称部分着色
 */
public class LiveUtill {
    private static final int NAME_COLOR = 0xffffd36b;
    private static final int WELCOME_COLOR = 0xff8fe3ff;

    public static CharSequence generateSp(Context context, String name, String content) {
        return generateSp(context, name, content, 0);
    }

    /**
     * @param type 3 为进场欢迎，用另一种颜色
     */
    public static CharSequence generateSp(Context context, String name, String content, int type) {
        // Null content yields an empty string rather than a span.
        if (content == null) {
            return "";
        }
        SpannableString ss = new SpannableString(content);
        if (!TextUtils.isEmpty(name)) {
            // Only the first occurrence of the name is colored; if the name is absent or empty,
            // the text comes back uncolored. Example: name "ab" in "ab: hi" colors characters 0 to
            // 2.
            int start = content.indexOf(name);
            if (start >= 0) {
                ss.setSpan(new ForegroundColorSpan(type == 3 ? WELCOME_COLOR : NAME_COLOR), start, start + name.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }
}
