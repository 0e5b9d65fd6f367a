/*
 * Shows a web page chosen by the caller inside this screen's WebView, with JavaScript on.
 * startActivity puts the address into the intent, and configViews reads it back and loads it. Each
 * time a page finishes loading, the header title is set from that page's title. The back button
 * and the system back key first step back through the WebView's history, and they only leave the
 * screen when there is no history left.
 */
package com.evrinix.ccser.view.common;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMainComponent;

/**
 * 网页：在本页的 WebView 中打开 url，标题取网页标题。
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra key. startActivity writes it and configViews reads it, so both must use this
     * same key.
     */
    private static final String INTENT_URL = "url";

    private WebView mWebView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra(INTENT_URL, url);
        // NEW_TASK lets callers start this screen from a context that is not an Activity, such as
        // the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // The header button goes through onBackPressed, so it steps back in page history just like
        // the system back key.
        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        final TextView title = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    public void onBackPressed() {
        // mWebView is only set in configViews, so this depends on configViews having run before
        // back is pressed.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
