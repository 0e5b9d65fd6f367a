// Stand-in for AgentWeb's AgentWebConfig: debug switch (WebView remote debugging).
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
