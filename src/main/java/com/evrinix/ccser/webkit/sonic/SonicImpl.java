package com.evrinix.ccser.webkit.sonic;

import android.content.Context;
import android.text.TextUtils;

import com.just.agentweb.AgentWeb;

/**
 * VasSonic 模式的页面加载。没有可用的 Sonic 会话（未接入 Sonic 引擎）时，页面由 AgentWeb 直接加载。
 */
public class SonicImpl {

    private final String mUrl;
    private boolean isCreated;

    public SonicImpl(String url, Context context) {
        mUrl = url;
    }

    /**
     * 在 AgentWeb 建立之前调用
     */
    public void onCreateSession() {
        isCreated = true;
    }

    /**
     * 把页面交给 AgentWeb 的 WebView 加载
     */
    public void bindAgentWeb(AgentWeb agentWeb) {
        if (!isCreated || agentWeb == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        agentWeb.getWebCreator().getWebView().loadUrl(mUrl);
    }

    public void destrory() {
        isCreated = false;
    }
}
