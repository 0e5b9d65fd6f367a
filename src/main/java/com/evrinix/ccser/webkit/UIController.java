/*
 * Customises the AgentWeb UI controller: messages that the library shows are also logged, and
 * select-item prompts keep the base behaviour.
 */
package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;

    public UIController(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        // Logs at info level after the base class has shown the message, using the TAG inherited
        // from the base class.
        Log.i(TAG, "message:" + message);
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {
        super.onSelectItemsPrompt(view, url, items, callback);
    }

}
