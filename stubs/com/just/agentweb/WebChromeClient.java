// Stand-in for AgentWeb's WebChromeClient: the browser-UI callbacks of android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
