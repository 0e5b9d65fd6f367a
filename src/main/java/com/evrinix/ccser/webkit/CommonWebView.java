/*
 * A WebView configured at construction with JavaScript, DOM storage, database, cache and
 * geolocation settings. It keeps loading and error state so that a progress indicator and an error
 * view can be attached or swapped at any time and still show the current state.
 * DefaultWebViewClient drives that state through startLoadingProgress, stopLoadingProgress,
 * showErrorView and hideErrorView. Scroll changes are forwarded to an OnScrollChangedListener, and
 * the deltas from overScrollBy are recorded so onOverScrolled can report them. destroy() only
 * takes effect on its first call.
 */
package com.evrinix.ccser.webkit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;

import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.GlobalStateMgr;

import java.io.File;
import java.lang.reflect.Method;

public class CommonWebView extends WebView {
	private static final String TAG = "CommonWebView";
    private View mErrorView;
    private OnScrollChangedListener mOnScrollChangedListener;
    private ILoading mLoading;
    private boolean mIsErrorOccurred;
    private boolean mHasPostHideError;
    private boolean mIsLoading;

    private int mOverScrollByDeltaX;
    private int mOverScrollByDeltaY;

    private int mNextAction = -1;

    public CommonWebView(Context context) {
        super(context);
        setup(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    @SuppressLint("NewApi")
    private void setup(Context context) {
        // 初始化webview设置
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setPluginState(PluginState.ON);// 支持插件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持自动打开新窗口

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 缓存。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowFileAccess(true);
        // 支持存储空间
        webSettings.setDomStorageEnabled(true);
        // Appends the app's custom agent from GlobalStateMgr to the platform's default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " "
                + GlobalStateMgr.getCustomUserAgent(context));
        // These settings are applied by reflection, so a method that is missing on the running
        // platform, or a call that fails, is silently skipped.
        callSettingMethod(webSettings, "setDisplayZoomControls", false);
        callSettingMethod(webSettings, "setDomStorageEnabled", true);
        callSettingMethod(webSettings, "setDatabaseEnabled", true);

        // The same directory is used for both the database path and the geolocation database path.
        String dir = context.getFilesDir().getPath() + context.getPackageName() + "/databases/";
        callSettingMethod(webSettings, "setDatabasePath", dir);
        // 1024 * 1024 * 8 = 8388608 is an int, so it is passed to the long overload, since neither
        // the boolean nor the String overload accepts it.
        callSettingMethod(webSettings, "setAppCacheMaxSize", 1024 * 1024 * 8); // cache 8M
        callSettingMethod(webSettings, "setAppCachePath", getCacheDir().getAbsolutePath());

        callSettingMethod(webSettings, "setAppCacheEnabled", true);
        callSettingMethod(webSettings, "setGeolocationEnabled", true);
        callSettingMethod(webSettings, "setGeolocationDatabasePath", dir);
    }

    private void callSettingMethod(WebSettings webSettings, String methodName, boolean value) {
        try {
            // getMethod looks only for a public method whose parameter is the primitive boolean,
            // on the runtime settings class.
            Method method = webSettings.getClass().getMethod(methodName, new Class[]{Boolean.TYPE});
            method.invoke(webSettings, value);
        } catch (Exception e) {

        }
    }

    private void callSettingMethod(WebSettings webSettings, String methodName, String value) {
        try {
            Method method = webSettings.getClass().getMethod(methodName, new Class[]{String.class});
            method.invoke(webSettings, value);
        } catch (Exception e) {

        }
    }

    private void callSettingMethod(WebSettings webSettings, String methodName, long value) {
        try {
            Method method = webSettings.getClass().getMethod(methodName, new Class[]{Long.TYPE});
            method.invoke(webSettings, value);
        } catch (Exception e) {

        }
    }

    private void callHiddenWebViewMethod(String name) {
        try {
            // Looks up a public no-argument method of WebView by name and invokes it on this view.
            // Any failure is ignored.
            Method method = WebView.class.getMethod(name);
            method.invoke(this);
        } catch (Exception e) {

        }
    }

    public void safeOnResume() {
        callHiddenWebViewMethod("onResume");
    }

    public void safeOnPause() {
        callHiddenWebViewMethod("onPause");
    }

    public File getCacheDir() {
        return FileHelper.getDiskCacheDir(getContext(), "webview");
    }

    public View getErrorView() {
        return mErrorView;
    }

    /**
     * The pending hide on the old view is cancelled first. The new view is then shown if an error
     * is recorded, or hidden at once otherwise, so the error state follows the web view rather
     * than the view.
     */
    public void setErrorView(View errorView) {
        removeHideErrorCallback();
        mErrorView = errorView;
        if (mIsErrorOccurred) {
            showErrorView();
        } else if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public boolean isShowError() {
        return mErrorView != null && mErrorView.getVisibility() == View.VISIBLE;
    }

    public void showErrorView() {
        // The flag is set even without a view, so a later setErrorView still shows the error.
        mIsErrorOccurred = true;

        if (mErrorView != null) {
            removeHideErrorCallback();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides after 500 ms rather than at once. mHasPostHideError keeps a second call from posting
     * another hide, and nothing is posted if the view is not visible.
     */
    public void hideErrorView() {
        mIsErrorOccurred = false;

        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            if (!mHasPostHideError) {
                mHasPostHideError = true;
                mErrorView.postDelayed(mHideErrorRunnable, 500);
            }
        }
    }

    public void refresh() {
        reload();
    }

    private Runnable mHideErrorRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorView.setVisibility(View.GONE);
            mHasPostHideError = false;
        }
    };

    public void setOnScrollChangedListener(OnScrollChangedListener l) {
        mOnScrollChangedListener = l;
    }

    public void startLoadingProgress() {
        if (mLoading != null) {
            mLoading.start();
        }
        // The state is recorded even without an indicator, so setLoading can sync a later one.
        mIsLoading = true;
    }

    public void stopLoadingProgress() {
        if (mLoading != null) {
            mLoading.stop();
        }
        mIsLoading = false;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Brings a newly attached indicator in line with the current state. If a load is running it
     * starts; otherwise it is hidden without the delay that stop() uses.
     */
    public void setLoading(ILoading loading) {
        mLoading = loading;
        if (mLoading != null) {
            if (mIsLoading) {
                mLoading.start();
            } else {
                mLoading.stopImmediately();
            }
        }
    }

    private void removeHideErrorCallback() {
        if (mErrorView != null) {
            // Removes the callback from the current error view, which is why setErrorView calls
            // this before replacing it.
            mErrorView.removeCallbacks(mHideErrorRunnable);
            mHasPostHideError = false;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @SuppressLint("Override")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // Stored for onOverScrolled, which does not receive the deltas itself.
        mOverScrollByDeltaX = deltaX;
        mOverScrollByDeltaY = deltaY;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @SuppressLint("Override")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onOverScrolled(int l, int t, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(l, t, clampedX, clampedY);
        // Reports only when the scroll was clamped at an edge, passing along the deltas from the
        // preceding overScrollBy call.
        if (mOnScrollChangedListener != null && (clampedX || clampedY)) {
            mOnScrollChangedListener.onOverScrolled(this, mOverScrollByDeltaX, mOverScrollByDeltaY, clampedX, clampedY);
        }
    }
    private boolean mHasDestroy=false;
    @Override
    public void destroy() {
        // Makes repeated calls harmless. For example, BaseWebViewFragment may destroy the same
        // view in both onViewCreated and onDestroy. The clients are cleared before the platform
        // destroy.
        if(!mHasDestroy) {
            removeHideErrorCallback();
            setWebViewClient(null);
            setWebChromeClient(null);
            super.destroy();
            mHasDestroy=true;
        }
    }

    private void postAction(int action) {
        mNextAction = action;
    }
}
