// Stand-in for AgentWeb: builds an android.webkit.WebView into the given parent, applies the settings and clients,
// loads URLs in it, adds JS interfaces, shows the error layout when the main page fails, and hands links with
// other schemes to other apps.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView mWebView;
    private final Builder mBuilder;
    private View mErrorView;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    private AgentWeb(Builder b) {
        mBuilder = b;
        mWebView = new WebView(b.activity);
        FrameLayout frame = new FrameLayout(b.activity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        b.parent.addView(frame, b.index, b.layoutParams);
        if (b.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
        }
        (b.settings != null ? b.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        }).toSetting(mWebView);
        if (b.uiController != null) {
            b.uiController.mHostActivity = b.activity;
        }
        android.webkit.WebChromeClient chrome = b.chromeClient != null ? b.chromeClient : new WebChromeClient();
        if (b.middlewareChrome != null) {
            b.middlewareChrome.next = chrome;
            chrome = b.middlewareChrome;
        }
        mWebView.setWebChromeClient(chrome);
        mWebView.setWebViewClient(new Client(b.webViewClient != null ? b.webViewClient : new WebViewClient()));
    }

    /** Passes page events to the caller's client; adds the error layout and the opening of other-app links. */
    private class Client extends android.webkit.WebViewClient {
        private final android.webkit.WebViewClient user;

        Client(android.webkit.WebViewClient user) {
            this.user = user;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return user.shouldOverrideUrlLoading(view, request) || openOther(request.getUrl());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return user.shouldOverrideUrlLoading(view, url) || openOther(Uri.parse(url));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            user.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            user.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            user.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            user.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                showErrorView();
            }
        }
    }

    /** Links with a scheme other than http(s) open in the app that takes them (when allowed); true when consumed. */
    private boolean openOther(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.startsWith("http") || !mBuilder.interceptUnknownUrl) {
            return false;
        }
        // ASK opens the other app at once, just like ALWAYS, whereas AgentWeb asks the user in a
        // dialog first.
        if (mBuilder.openWays != DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            try {
                mBuilder.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception ignored) {
            }
        }
        return true;
    }

    private void showErrorView() {
        if (mBuilder.errorLayout == 0) {
            return;
        }
        if (mErrorView == null) {
            ViewGroup frame = (ViewGroup) mWebView.getParent();
            mErrorView = LayoutInflater.from(mBuilder.activity).inflate(mBuilder.errorLayout, frame, false);
            frame.addView(mErrorView);
            View refresh = mBuilder.errorClickId == -1 ? mErrorView : mErrorView.findViewById(mBuilder.errorClickId);
            (refresh != null ? refresh : mErrorView).setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
            });
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb clearWebCache() {
        mWebView.clearCache(true);
        return this;
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        /** Calls the page's JS function with the parameters as string arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i > 0 ? "," : "").append('"').append(params[i].replace("\"", "\\\"")).append('"');
            }
            mWebView.evaluateJavascript(js.append(')').toString(), null);
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onPause() {
            // Only the WebView is paused here; AgentWeb's life cycle also pauses the JS timers,
            // which onResume then resumes.
            mWebView.onPause();
        }

        public void onDestroy() {
            ViewGroup frame = (ViewGroup) mWebView.getParent();
            if (frame != null && frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            mWebView.destroy();
        }
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        int index = -1;
        ViewGroup.LayoutParams layoutParams;
        IAgentWebSettings settings;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient chromeClient;
        MiddlewareWebChromeBase middlewareChrome;
        PermissionInterceptor permissionInterceptor;
        AgentWebUIControllerImplBase uiController;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;
        int errorLayout, errorClickId = -1, indicatorColor, indicatorHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return setAgentWebParent(parent, -1, lp);
        }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = lp;
            return this;
        }

        public Builder useDefaultIndicator(int color, int height) {
            // The color and height are only kept and no progress bar is drawn, unlike AgentWeb,
            // which shows an indicator above the page.
            indicatorColor = color;
            indicatorHeight = height;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            // A later call replaces the earlier middleware, whereas AgentWeb chains every
            // middleware added.
            middlewareChrome = middleware;
            return this;
        }

        public Builder setPermissionInterceptor(PermissionInterceptor interceptor) {
            // Stored only: nothing here asks the interceptor, whereas AgentWeb consults it before
            // granting permissions a page asks for.
            permissionInterceptor = interceptor;
            return this;
        }

        public Builder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            uiController = controller;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            // Stored only: no check here depends on it, unlike AgentWeb, which uses it when adding
            // JS objects.
            securityType = type;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openWays = ways;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            // Nothing is left to prepare: the constructor has already built the WebView and
            // applied settings and clients.
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}
