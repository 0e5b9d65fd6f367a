/*
 * A WebView with JavaScript and DOM storage turned on in its constructor. It can bind itself to a
 * LifecycleOwner so the page is resumed, paused and destroyed along with that owner. The client
 * setters accept only the two nested types, so page-load and chrome callbacks come from subclasses
 * of them. ChromeClient keeps a reference to the view it was created for.
 */
package com.hjq.demo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 浏览器控件：开启脚本与本地存储，随界面生命周期暂停、恢复和销毁
 */
public class BrowserView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each call adds another observer, so binding twice runs every event twice. After
        // ON_DESTROY the view has been destroyed and must not be used again.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        });
    }

    public void setBrowserViewClient(BrowserLoader client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(ChromeClient client) {
        setWebChromeClient(client);
    }

    /** 页面加载回调 */
    public static class BrowserLoader extends WebViewClient {
    }

    /** 标题、进度回调 */
    public static class ChromeClient extends WebChromeClient {

        /**
         * The view this client serves, available to subclasses that update the title or progress.
         */
        protected final BrowserView mView;

        public ChromeClient(BrowserView view) {
            mView = view;
        }
    }
}
