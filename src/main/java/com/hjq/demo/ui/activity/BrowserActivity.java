/*
 * Displays either a web page or an HTML fragment, both passed in the url extra, with a progress
 * bar, pull-to-refresh and a status layout for loading and error states. Callers launch it through
 * the start overloads, which fill the intent. initView reads the extras and views, and initData
 * installs PageCallbacks and TitleChromeClient before loading. PageCallbacks drives the progress
 * bar, the refresh and the loading state from page events, while TitleChromeClient updates the
 * progress and the title. The static accessors at the end let those inner clients reach the
 * activity's private fields and reload.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.common.demo.action.StatusAction;
import app.common.demo.action.StatusActionHelper;
import app.common.demo.aop.Permission;
import app.common.demo.aop.Trace;
import app.common.demo.base.BaseActivity;
import app.config.AppConfig;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.demo.widget.BrowserView;
import com.hjq.demo.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

/**
 *    desc   : 浏览器界面
 */
public final class BrowserActivity extends BaseActivity implements StatusAction, OnRefreshListener {

    /** web 地址  类型 */
    private static final String URL_KEY   = "url";
    /** web 标题  类型 */
    private static final String TITLE_KEY = "title";
    private static final String   SIGN_UP_KEY = "isSignUp";
    /**
     * An empty title counts as no fixed title, so the page's own title is shown.
     */
    public static void start(Context context, String url) {
        start(context, "", url);
    }

    public static void start(Context context, String title, String url) {
        // Fills the isSignUp extra with an empty string.
        start(context, title, url, "");
    }
    @Trace
    @Permission
    public static void start(Context context, String title, String url, String isSignUp) {
        // A null or empty url launches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(SIGN_UP_KEY, isSignUp);
        // Only a non-null title is put into the intent.
        if (title!=null) {
            intent.putExtra(TITLE_KEY, title);
        }
        // A context that is not an Activity, such as the application context, needs a new task to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private StatusLayout statusLayout;
    private ProgressBar  progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;

    private String pageUrl;
    private String pageTitle;

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        setTitle("");
        // Both extras are read here, before initData uses pageUrl.
        pageUrl = getString(URL_KEY);
        pageTitle = getString(TITLE_KEY);
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        browserView.setLifecycleOwner(this);
        // Pull-to-refresh events from this layout arrive in onRefresh.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The loading state stays until onPageFinished hides it.
        showLoading();
        // The clients are installed before loading so that the first page's events reach them.
        browserView.setBrowserViewClient(new PageCallbacks());
        browserView.setBrowserChromeClient(new TitleChromeClient(browserView));
        // 先判断这个字符串内容是不是一个网址
        if (pageUrl.startsWith("http")) {
            // 如果是网址就加载
            browserView.loadUrl(pageUrl);
        } else {
            // 否则按照 Html 来进行加载
            pageUrl = new StringBuilder()
                    .append("<html>")
                    .append(AppConfig.getHtmlHead())
                    .append("<body>")
                    .append(pageUrl)
                    .append("</body></html>")
                    .toString();

            // The base URL and history URL are null. The fragment is wrapped, for example
            // <p>Hi</p> becomes <html>, the AppConfig head, <body><p>Hi</p></body></html>.
            browserView.loadDataWithBaseURL(null, pageUrl, AppConfig.getMimeType(), AppConfig.getCharset(), null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下对应键的时候，判断是否可以返回上一个页面，而不是返回 Activity
        if ((keyCode == KeyEvent.KEYCODE_BACK) && browserView.canGoBack()) {
            // 返回前一个页面
            browserView.goBack();
            // Consuming the key keeps the activity open while web history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the page, and onPageFinished ends the refresh animation.
        reloadWebView();
    }

    @Trace
    private void reloadWebView() {
        // 刷新当前 WebView
        browserView.reload();
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button closes the screen without walking back through the web
        // history.
        finish();
    }

    /**
     * {@link StatusAction}
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Reacts to page load events; only this activity can construct it.
     */
    public class PageCallbacks extends BrowserView.BrowserLoader {

        private PageCallbacks() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // Ends a pull-to-refresh started in onRefresh; it is also called harmlessly after the
            // first load.
            refreshLayout.finishRefresh();
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hands showErrorState to the activity's post call instead of changing the status
            // layout directly inside the callback.
            BrowserActivity.this.post(this::showErrorState);
        }

        private void reloadOnRetry(StatusLayout layout) {
            reloadContent(BrowserActivity.this);
        }

        private void showErrorState() {
            // Shows the empty state with a retry action that reloads the current page.
            BrowserActivity.this.showEmpty(this::reloadOnRetry);
        }
    }

    /**
     * Updates the progress bar and the title from WebView chrome events.
     */
    public class TitleChromeClient extends BrowserView.ChromeClient {
        private TitleChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Feeds the WebView's progress value, from 0 to 100, straight into the bar.
            getProgressBar(BrowserActivity.this).setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // 如果标题为空，或者标题已经固定不被改变
            if (title == null && getPageTitle(BrowserActivity.this) == null) {
                // Returns only when both the page title and the stored title are null.
                return;
            }

            // A non-empty stored title wins; otherwise the page's title is stored, and later pages
            // keep it. Example: started with 关于App, a page titled Home still shows 关于App. Started
            // with an empty title, Home is stored and shown, and a later page titled Other still
            // shows Home.
            setPageTitle(BrowserActivity.this, !TextUtils.isEmpty(getPageTitle(BrowserActivity.this)) ? getPageTitle(BrowserActivity.this) : title);
            Log.d("======", "onReceivedTitle: "+ getPageTitle(BrowserActivity.this));
            setTitle(getPageTitle(BrowserActivity.this));
        }


        @Override

        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }

    /**
     * {@link StatusAction}
     */

    @Override
    public void showEmpty(StatusLayout.RetryListener listener) {
        StatusActionHelper.showEmpty(this, listener);
    }

    @Override
    public void showLayout(int resId) {
        StatusActionHelper.showLayout(this, resId);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.RetryListener listener) {
        StatusActionHelper.showLayout(this, drawable, hint, listener);
    }

    @Override
    public void showLoading() {
        StatusActionHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        StatusActionHelper.hideLoading(this);
    }

    @Override
    public void showContent() {
        StatusActionHelper.showContent(this);
    }

    @Override
    public void showError(int resId, int drawableId, StatusLayout.RetryListener listener) {
        StatusActionHelper.showError(this, resId, drawableId, listener);
    }

    /**
     * These static accessors let the inner clients read private state and trigger a reload.
     */
    public static ProgressBar getProgressBar(BrowserActivity activity) {
        return activity.progressBar;
    }

    public static SmartRefreshLayout getRefreshLayout(BrowserActivity activity) {
        return activity.refreshLayout;
    }

    public static void reloadContent(BrowserActivity activity) {
        activity.reloadWebView();
    }

    public static String getPageTitle(BrowserActivity activity) {
        return activity.pageTitle;
    }

    /**
     * Stores the title and returns the same value.
     */
    public static String setPageTitle(BrowserActivity activity, String title) {
        activity.pageTitle = title;
        return title;
    }
}
