// Stand-in for AgentWeb's MiddlewareWebChromeBase: a chrome client placed in front of the page's own one; what it
// passes to super goes on to that next client.
package com.just.agentweb;

import android.webkit.JsResult;
import android.webkit.WebView;

public class MiddlewareWebChromeBase extends WebChromeClient {
    android.webkit.WebChromeClient next;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) {
            next.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (next != null) {
            next.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return next != null ? next.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }
}
