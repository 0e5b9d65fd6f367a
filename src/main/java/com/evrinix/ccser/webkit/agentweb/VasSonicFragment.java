/*
 * Web fragment variant that hands the URL to a SonicImpl session instead of the parent's direct
 * load. The launch overloads start TitleBarFragmentActivity with this class and no volunteer
 * extra. onViewCreated creates the session from the URL argument before the parent builds
 * AgentWeb, then binds the session to it, and onDestroyView releases the session after the parent
 * has destroyed the WebView.
 */
package com.evrinix.ccser.webkit.agentweb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.ccser.webkit.sonic.SonicImpl;
import com.evrinix.component.base.TitleBarFragmentActivity;

/**
 * @Description: VasSonic 模式
 */
public class VasSonicFragment extends AgentWebFragment {

    private SonicImpl mSonicImpl;

    public static void launch(Context context, String url) {
        launch(context, null, url, false);
    }

    public static void launch(Context context, String title, String url) {
        launch(context, TextUtils.isEmpty(title) ? null : title, url, true);
    }

    public static void launch(Context context, String title, String url, boolean isShowTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_TITLE, title);
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(URL_SHOWTITLE, isShowTitle);
        Intent intent = TitleBarFragmentActivity.createIntent(context, title, bundle, VasSonicFragment.class);
        context.startActivity(intent);
    }

    /**
     * Returning null means the parent's go() gets no URL and its query-parameter overrides in
     * onViewCreated are skipped, because getParams(null) is null; isLaunchHost still uses the raw
     * URL argument.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSonicImpl = new SonicImpl(getArguments().getString(URL_KEY), getContext());
        mSonicImpl.onCreateSession();
        super.onViewCreated(view, savedInstanceState);
        if (mAgentWeb != null) {
            // Registers a new JavaScriptInterface under the same "jsObj" name the parent used,
            // while the parent's JSInterface field still refers to the earlier object used as the
            // chooser listener.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("jsObj", new JavaScriptInterface(this, getContext(), mAgentWeb));
        }
        mSonicImpl.bindAgentWeb(mAgentWeb);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSonicImpl != null) {
            mSonicImpl.destrory();
        }
    }
}
