/*
 * Finds web addresses in chat text, makes each one open in the in-app web page when tapped, and
 * sets the result on the given text view.
 */
package com.evrinix.ccser.utills.keylight;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;

import java.util.regex.Matcher;

/**
 * 聊天文字中的网址可点击，点击后在应用内网页打开
 */
public class TextViewLinkSpanUtil {

    public static void SetTextLink(Context context, String content, TextView textView) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        Matcher matcher = Patterns.WEB_URL.matcher(span);
        while (matcher.find()) {
            String url = matcher.group();
            final String link = url.startsWith("http") ? url : "http://" + url;
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AgentWebFragment.launch(context, "", link);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        // Clickable spans only receive taps when the text view uses a link movement method.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
