/*
 * Intercepts page navigations. A wvjbscheme URL is routed by its host to a handler registered
 * through the builder. Every other URL, and the page start, finish, resource and error callbacks,
 * go to the wrapped WebViewClient. A handler gets the data query parameter and answers through a
 * callback that runs JavaScript in the bridged WebView. The built client shares the builder's map,
 * so a handler registered after build is still found.
 */
package com.evrinix.ccser.webkit;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面与应用之间的消息桥：页面打开 wvjbscheme://handler名?data=... 时交给注册的处理器，
 * 处理器经回调把结果交回页面的 WebViewJavascriptBridge._handleMessageFromJava。其它请求交给被包装的 WebViewClient。
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String SCHEME = "wvjbscheme";

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    private final WebView mWebView;
    private final WebViewClient mClient;
    private final Map<String, WVJBHandler> mHandlers;

    private WVJBWebViewClient(WebView webView, WebViewClient client, Map<String, WVJBHandler> handlers) {
        mWebView = webView;
        mClient = client;
        mHandlers = handlers;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme())) {
            return mClient.shouldOverrideUrlLoading(view, url);
        }
        // The host is the handler name. An unknown name still returns true below, so the URL is
        // consumed with no reply.
        WVJBHandler handler = mHandlers.get(uri.getHost());
        if (handler != null) {
            // The reply is escaped for a single-quoted JavaScript string: backslash first, then
            // the quote, the line breaks and the two Unicode line separators. A null reply is sent
            // as an empty string.
            handler.request(uri.getQueryParameter("data"), data -> mWebView.evaluateJavascript(
                    "WebViewJavascriptBridge._handleMessageFromJava('" + (data == null ? "" : data.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")) + "')", null));
        }
        // Returning true keeps the WebView from navigating to the bridge URL.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        mClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mClient.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        mClient.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    public static class WVJBWebViewClientBuilder {
        private final WebView mWebView;
        private final WebViewClient mClient;
        private final Map<String, WVJBHandler> mHandlers = new HashMap<>();

        public WVJBWebViewClientBuilder(WebView webView, WebViewClient client) {
            mWebView = webView;
            mClient = client;
        }

        public WVJBWebViewClientBuilder registerHandler(String name, WVJBHandler handler) {
            mHandlers.put(name, handler);
            return this;
        }

        /** 建好的桥装到网页上，页面的请求先经它分拣 */
        public WVJBWebViewClient build() {
            WVJBWebViewClient client = new WVJBWebViewClient(mWebView, mClient, mHandlers);
            // build installs the client on the WebView itself, replacing any client set there
            // before.
            mWebView.setWebViewClient(client);
            return client;
        }
    }
}
