// Stand-in for AgentWeb's AgentWebUIControllerImplBase: messages as toasts, item choices as a list dialog.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    protected static String TAG = AgentWebUIControllerImplBase.class.getSimpleName();
    Activity mHostActivity;

    public void onShowMessage(String message, String from) {
        if (mHostActivity != null) {
            Toast.makeText(mHostActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The index chosen is passed to the callback as Message.what. */
    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {
        if (mHostActivity == null) {
            return;
        }
        new AlertDialog.Builder(mHostActivity).setItems(items, (dialog, which) -> {
            Message msg = Message.obtain();
            msg.what = which;
            callback.handleMessage(msg);
        }).show();
    }
}
