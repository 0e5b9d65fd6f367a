/*
 * Drives a CommonWebView's progress indicator and error view from page events. It casts the view
 * to CommonWebView, so it only works with that class. mHasStared marks a load as begun until
 * onPageFinished, so the error view is hidden only once per load even when onPageStarted fires
 * again. mClearHistory is a one-shot request: history is cleared on each resource load and at
 * finish, and the flag is reset at finish. The copying constructor and reset carry this state to
 * another instance, and reset(null) clears it.
 */
package com.evrinix.ccser.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebViewClient extends WebViewClient {
    private boolean mHasStared;
    private boolean mClearHistory;

    public DefaultWebViewClient() {
        // do nothing.
    }

    public DefaultWebViewClient(DefaultWebViewClient client) {
        mHasStared = client.mHasStared;
        mClearHistory = client.mClearHistory;
    }

    public void setClearHistory(boolean clearHistory) {
        mClearHistory = clearHistory;
    }

    public void reset(DefaultWebViewClient client) {
        if (client != null) {
            mHasStared = client.mHasStared;
            mClearHistory = client.mClearHistory;
        } else {
            mHasStared = false;
            mClearHistory = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        CommonWebView webView = (CommonWebView) view;
        // Only the first start of a load hides an error left from an earlier load.
        if (!mHasStared) {
            mHasStared = true;
            if (webView.isShowError()) {
                webView.hideErrorView();
            }
        }
        webView.startLoadingProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mHasStared = false;

        CommonWebView webView = (CommonWebView) view;
        webView.stopLoadingProgress();

        if (mClearHistory) {
            mClearHistory = false;
            view.clearHistory();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (mClearHistory) {
            view.clearHistory();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        CommonWebView webView = (CommonWebView) view;
        // The error is recorded before progress stops, so the error view is set even if the page
        // later finishes.
        webView.showErrorView();
        super.onReceivedError(view, errorCode, description, failingUrl);
        webView.stopLoadingProgress();
    }
}
