/*
 * Shows an advert's landing page in an AgentWeb browser embedded in the activity layout, then
 * hands the advert back to MainActivity when the user leaves. onCreate reads the advert parcel
 * from the launching intent, which sets the url that getUrl returns; without one, a fixed default
 * address is used. The page title from the web view replaces the title bar text, and pause, resume
 * and destroy are forwarded to AgentWeb's lifecycle. The title bar back button and the system back
 * key both start MainActivity with the same parcel and finish this screen.
 */
package com.evrinix.ccser.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.aliyun.vodplayer.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.evrinix.baselib.log.LogUtil;
import com.evrinix.baselib.log.Logger;
import com.evrinix.ccser.found.bean.HomeAdvertBean;
import com.evrinix.component.base.BaseFragmentActivity;
import com.evrinix.component.base.BackPressHandler;
import com.evrinix.component.views.AppTitleBar;

public class AdWebActivity extends BaseFragmentActivity implements BackPressHandler {

    private AppTitleBar titleBar;
    private LinearLayout webContainer;

    private AgentWeb agentWeb;
    private HomeAdvertBean advertBean;

    private String url;

    /**
     * Fills url with the default address when loadAdvert left it null or empty, so go() always
     * gets a non-empty address; the result is cached in the field.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            url = "http://www.company.example/";
        }
        return url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_web;
    }

    /**
     * Overrides the extra.title text set in onCreate once the document reports its own title; the
     * null check covers layouts without a title bar.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleBar != null) {
                titleBar.setTitleText(title);
            }
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.i("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Called by the title bar back button registered in onCreate; returning true marks the press
     * as consumed.
     */
    @Override
    public boolean handleBackPress() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("advertBean", advertBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("advertBean", advertBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = (AppTitleBar) findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setBackPressHandler(this);
            titleBar.setTitleText(getIntent().getStringExtra("extra.title"));
        }
        webContainer = (LinearLayout) findViewById(R.id.webContainer);
        // Must run before the AgentWeb chain, because go(getUrl()) reads the url that loadAdvert
        // sets.
        loadAdvert(getIntent());
        // AgentWeb creates its own WebView inside webContainer at match-parent size (-1, -1), with
        // a theme-coloured progress indicator of height 2.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(ContextCompat.getColor(this , R.color.common_theme_color), 2)// 使用默认进度条
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.web_error_layout,R.id.refresh)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is assigned only in onCreate, so these lifecycle forwards depend on onCreate
        // having completed.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * A null intent only logs and leaves url unset, so getUrl falls back to the default; when the
     * advertBean extra exists, its startAdvert.AdUrl becomes the page address.
     */
    private void loadAdvert(Intent intent) {
        if (null == intent) {
            Logger.log((Object) "Intent is null");
            return;
        }
        if (intent.hasExtra("advertBean")) {
            advertBean = intent.getExtras().getParcelable("advertBean");
            url = advertBean.startAdvert.AdUrl;
        }
    }
}
