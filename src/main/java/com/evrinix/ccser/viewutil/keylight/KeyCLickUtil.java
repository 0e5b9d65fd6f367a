/*
 * Adds a three-argument getWeiBoContent that calls the parent's four-argument version with null as
 * the last argument.
 */
package com.evrinix.ccser.viewutil.keylight;

import android.content.Context;
import android.text.SpannableString;
import android.widget.EditText;

/**
 * 输入框内容中的 @某人 与 #话题# 着色，同 utills.keylight.KeyCLickUtil。
 */
public class KeyCLickUtil extends com.evrinix.ccser.utills.keylight.KeyCLickUtil {

    public static SpannableString getWeiBoContent(Context context, String content, EditText editText) {
        return getWeiBoContent(context, content, editText, null);
    }
}
