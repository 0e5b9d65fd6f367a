/*
 * Extends the AgentWeb WebChromeClient only to log each page-load progress update after the
 * default handling runs.
 */
package com.evrinix.ccser.webkit;

import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class CommonWebChromeClient extends WebChromeClient {


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Uses a fixed tag. newProgress is the percentage reported by the WebView.
        Log.i("CommonWebChromeClient", "onProgressChanged:" + newProgress + "  view:" + view);

    }
}
