/*
 * Logs WebView page-load progress and JavaScript alerts, while MiddlewareWebChromeBase still does
 * the actual handling.
 */
package com.evrinix.ccser.webkit.client;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("Info", "onProgressChanged:");
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i("Info", "onJsAlert:" + url);
        // Returns the base class's result unchanged, so the logging never changes whether the
        // alert counts as handled.
        return super.onJsAlert(view, url, message, result);
    }
}
