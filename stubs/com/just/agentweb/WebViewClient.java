// Stand-in for AgentWeb's WebViewClient: the page-event callbacks of android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
