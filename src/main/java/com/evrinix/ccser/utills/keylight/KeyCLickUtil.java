/*
 * Colours @mentions and #topics# with the theme colour and returns the styled copy. Nothing is set
 * on any view here.
 */
package com.evrinix.ccser.utills.keylight;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.ccser.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微博式正文高亮：@昵称 和 #话题# 用主题色显示
 */
public class KeyCLickUtil {

    private static final Pattern KEY_PATTERN = Pattern.compile("@[^\\s@#]+|#[^#]+#");

    /**
     * editText、textView 为显示该文本的输入框或文本框，可为 null；返回带颜色的文本由调用方设置
     */
    public static SpannableString getWeiBoContent(Context context, String content, EditText editText, TextView textView) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        int color = ContextCompat.getColor(context, R.color.common_theme_color);
        Matcher matcher = KEY_PATTERN.matcher(span);
        while (matcher.find()) {
            span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
