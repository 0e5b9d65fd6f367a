/*
 * Hosts a CommonWebView that is created in code rather than in the layout, and wires it to the
 * error view and progress bar that the subclass layout supplies. onViewCreated builds the web
 * view, adds it at the bottom of the root FrameLayout and loads "extra.url" from the arguments,
 * either as a URL or as an HTML fragment. MyWebViewClient routes every navigation. Web and file
 * URLs load in place, tel: opens the dialer, crotg: opens an in-app page through LauncherActivity,
 * and anything else goes to an ACTION_VIEW intent. setWebView swaps another web view in, and
 * mDestroyWebView decides whether onDestroy destroys the view or only detaches it. Subclasses
 * supply the layout and initView, and may override the settingWebView, registerHandler and
 * onWebPageFinished hooks.
 */
package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.evrinix.baselib.utils.UriBuilder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.utills.UriManager;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.views.WebErrorView;

import java.util.Set;

public abstract class BaseWebViewFragment extends BaseFragment implements WebErrorView.WebErrorViewClickListener,
        OnBackStackListener, View.OnLongClickListener {

    public static final String TAG = "BaseWebViewFragment";

    public static final String EXTRA_WEB_TITLE = "extra.web_title";
    public static final String EXTRA_CACHE_MODE = "extra.cache_mode";

    public static final String HTTP = "http:";
    public static final String HTTPS = "https:";
    public static final String FILE = "file:";
    public static final String WX = "weixin://wap/pay?";
    public static final String TELEPHONY = "tel:";
    public static final String NATIVE = "crotg:";

    protected FrameLayout mRootView;
    protected CommonWebView mWebView;
    protected String mOriginUrl;

    protected WebErrorView mErrorView;
    protected AutoStepProgressBar mProgressBar;
    protected boolean mIsWebViewAvailable;
    protected long startTime=0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(viewLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startTime = System.currentTimeMillis();
        // initView runs before the new web view exists, so mWebView here is either null or the
        // previous instance that is destroyed next.
        initView(view);
        // When the fragment's view is recreated, the old web view is still held, so it is
        // destroyed before being replaced.
        if (mWebView != null) {
            mWebView.destroy();
        }
        // The layout root must be a FrameLayout, otherwise this cast throws.
        mRootView = (FrameLayout) view;
        mWebView = new CommonWebView(getActivity());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // With no activity there is no way to ask the user, so location access is denied.
                if (getActivity() == null) {
                    callback.invoke(origin, false, false);
                    return;
                }
                // Every dialog outcome calls the callback exactly once: OK grants, and Cancel or
                // dismissal denies. None of them asks to retain the decision.
                new AlertDialog.Builder(getActivity())
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        mWebView.setId(R.id.webview);
        // Index 0 puts the web view beneath the error view and progress bar declared in the
        // layout, so they draw on top of it.
        mRootView.addView(mWebView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIsWebViewAvailable = true;

        // The layout must contain views with the ids error and progress_bar; the listener call on
        // the next lines needs the error view to exist.
        mErrorView = mRootView.findViewById(R.id.error);
        mWebView.setErrorView(mErrorView);
        mErrorView.setErrorViewClickListener(this);

        mProgressBar = mRootView.findViewById(R.id.progress_bar);
        mWebView.setLoading(mProgressBar);

        mWebView.setWebViewClient(new MyWebViewClient());
        // A second MyWebViewClient goes to the bridge builder along with a "login" handler, and
        // the built client is passed to the registerHandler hook, which does nothing in this
        // class.
        registerHandler(new WVJBWebViewClient.WVJBWebViewClientBuilder(mWebView,new MyWebViewClient())
                .registerHandler("login", new LoginWVJBHandler(BaseWebViewFragment.this))
                .build());

        // Runs before the cache mode from the arguments is applied, so an EXTRA_CACHE_MODE
        // argument overrides whatever the subclass sets here.
        settingWebView(mWebView);
        Bundle args = getArguments();
        if (args != null) {
            mOriginUrl = args.getString("extra.url");
            if (args.containsKey(EXTRA_CACHE_MODE)) {
                mWebView.getSettings().setCacheMode(args.getInt(EXTRA_CACHE_MODE));
            }
        }
        if (mOriginUrl != null) {
            // Anything that is not an http, https or file URL is treated as raw HTML. For example,
            // "Hi <b>x</b>" becomes "<html><head><style>img{max-width:
            // 100%;}</style></head><body>Hi <b>x</b></body></html>", loaded as text/html in UTF-8
            // with about:blank as its history URL.
            if (!(mOriginUrl.startsWith(HTTP) || mOriginUrl.startsWith(HTTPS) || mOriginUrl.startsWith(FILE))) {
                mOriginUrl = "<html>" + mHead + "<body>" + mOriginUrl + "</body></html>";
                mWebView.loadDataWithBaseURL(null, mOriginUrl, mMimeType, mEncoding, "about:blank");
            } else {
                mWebView.loadUrl(mOriginUrl);
            }
        }
    }

    protected void settingWebView(CommonWebView webView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                mWebView.refresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming go through reflection, so a failure is swallowed instead of thrown.
        mWebView.safeOnPause();
    }

    @Override
    public void onResume() {
        mWebView.safeOnResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // After this, getWebView returns null even though mWebView is still held until onDestroy.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mDestroyWebView) {
            if (mWebView != null) {
                mWebView.destroy();
                mWebView = null;
            }
        } else {
            // The web view is kept alive, but it is removed from this fragment's layout and
            // unhooked from its error view and progress bar, so whoever else holds it can keep
            // using it.
            setWebView(null);
        }

        super.onDestroy();
    }

    public void forceSetWebView(CommonWebView webView) {
        // Only replaces the reference, with no detaching, re-adding or rewiring of the error and
        // progress views.
        mWebView = webView;
    }

    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    /**
     * Moves the old view out and the new one in. The old view is paused, removed from its parent
     * and unhooked, and its layout params are kept. The new view is resumed, removed from any
     * other parent, added at index 0 with those params (or MATCH_PARENT), and hooked to this
     * fragment's error view and progress bar. Passing the same instance does nothing. A non-null
     * view needs mRootView to be set already.
     */
    public void setWebView(CommonWebView webView) {
        if (mWebView == webView) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = null;
        if (mWebView != null) {
            mWebView.onPause();
            layoutParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.setErrorView(null);
            mWebView.setLoading(null);
        }

        mWebView = webView;
        if (mWebView != null) {
            mWebView.onResume();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mRootView.addView(mWebView, 0, layoutParams);
            mWebView.setErrorView(mErrorView);
            mWebView.setLoading(mProgressBar);
        }
    }

    protected void registerHandler(WVJBWebViewClient client) {

    }

    protected boolean mDestroyWebView = true;

    public void setDestroyWebView(boolean b) {
        this.mDestroyWebView = b;
    }

    protected abstract int viewLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onRefreshClicked() {
        mWebView.refresh();
    }

    @Override
    public boolean onBackStack() {
        // Consumes back presses while the web history has somewhere to return to, and otherwise
        // lets the host handle them.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * These three values are used only to wrap non-URL content in onViewCreated.
     */
    private String mEncoding = "UTF-8";
    private String mMimeType = "text/html";
    private String mHead = "<head><style>img{max-width: 100%;}</style></head>";

    private class MyWebViewClient extends DefaultWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true at the end means the WebView never navigates by itself, so web and
            // file URLs are loaded explicitly here.
            if (url.startsWith(HTTP) || url.startsWith(HTTPS) || url.startsWith(FILE)) {
                view.loadUrl(url);
            } else if (url.startsWith(TELEPHONY)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the dialer cannot be started, the default handling decides instead.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else if (url.startsWith(NATIVE)) {
                Uri uri = Uri.parse(url);
                Bundle bundle = new Bundle();
                if (uri.isHierarchical()) {
                    Set<String> pns = uri.getQueryParameterNames();
                    for (String name : pns) {
                        bundle.putString(name, uri.getQueryParameter(name));
                    }
                }
                bundle.putBoolean("s.dbpdq.cn", true);
                String host = uri.getHost();
                String pq = uri.getQuery();
                UriBuilder uriBuilder = UriBuilder.newInstance(UriManager.getPageUri(host));
                uriBuilder.appendQueryString(pq);
                LauncherActivity.openURL(uriBuilder.build(), bundle, getActivity().getIntent(), getActivity());
            } else {
                // Any other scheme is offered to other apps. If no app can handle it, the failure
                // is only logged, and the URL is still consumed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * Called after the default client has already stopped the progress indicator for the page.
     */
    protected void onWebPageFinished(WebView view, String url) {

    }
}
