/*
 * Builds a dialog the user cannot cancel, whose body text holds two clickable spans. A tap on a
 * span fetches the configured URL for that document through CommonService.getProfile and opens it
 * in AgentWebFragment. The accept and decline TextViews are exposed through getters so the caller
 * can attach listeners.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseActivity;
import com.evrinix.component.utils.AppConstants;

/**
 * 首次启动的个人信息保护指引：《用户协议》《隐私政策》可点击查看，同意或不同意由调用方处理
 */
public class PrivacyDialog extends Dialog {
    private final TextView mTvOk;
    private final TextView mTvClean;

    public PrivacyDialog(Context context, BaseActivity activity) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.privacy_dialog);
        // Back presses and outside taps cannot close the dialog, so it closes only through what
        // the caller attaches to the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mTvOk = findViewById(R.id.tv_ok);
        mTvClean = findViewById(R.id.tv_clean);

        String agreement = "《用户协议》";
        String policy = "《隐私政策》";
        String text = "欢迎使用守护者！我们依据相关法律制定了" + agreement + "和" + policy
                + "，请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述协议的全部内容。";
        SpannableString span = new SpannableString(text);
        // Span bounds come from indexOf on the built text, so each link string must appear in it
        // verbatim; a -1 start would make setSpan throw.
        setLink(span, text.indexOf(agreement), agreement.length(), activity, "用户协议", AppConstants.EXTRA_MEMBERXY);
        setLink(span, text.indexOf(policy), policy.length(), activity, "隐私政策", AppConstants.EXTRA_PRIVACYPOLICY);
        TextView content = findViewById(R.id.text_3);
        content.setText(span);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击后取后台配置的协议网址并打开
     */
    private static void setLink(SpannableString span, int start, int length, BaseActivity activity, String title, String key) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A request is sent on each tap. The page title comes from the fixed title
                // argument, and the URL comes from bean.value.
                activity.sendRequest(RetrofitClient.get().getService(CommonService.class).getProfile(key),
                        bean -> AgentWebFragment.launch(activity, title, bean.value));
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public TextView getTvOk() {
        return mTvOk;
    }

    public TextView getTvClean() {
        return mTvClean;
    }
}
