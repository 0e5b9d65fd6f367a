/*
 * Handles a retry on a StatusLayout by putting the StatusActivity into its loading state, then
 * into the complete state after a fixed 2500 ms delay.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.StatusActivity;
import com.hjq.demo.widget.StatusLayout;

public final class StatusLayoutListener implements StatusLayout.RetryListener {

    public final StatusActivity activity;

    public StatusLayoutListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry(StatusLayout layout) {
        StatusActivity statusActivity = this.activity;

        statusActivity.showLoading();
        // No result is awaited; showComplete simply runs once the delay has passed.
        statusActivity.postDelayed(statusActivity::showComplete, 2500L);
    }
}
