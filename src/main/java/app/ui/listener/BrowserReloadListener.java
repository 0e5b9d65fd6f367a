/*
 * Retry handler for a StatusLayout. When the user retries, it calls BrowserActivity.reload with
 * owner.this$0 taken from the page-callbacks object given at construction.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.BrowserActivity;
import com.hjq.demo.widget.StatusLayout;

public final class BrowserReloadListener implements StatusLayout.RetryListener {

    public final BrowserActivity.PageCallbacks owner;

    @Override
    public final void onRetry(StatusLayout layout) {
        BrowserActivity.reload(owner.this$0);
    }

    public BrowserReloadListener(BrowserActivity.PageCallbacks owner) {
        this.owner = owner;
    }
}
