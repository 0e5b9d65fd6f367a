/*
 * Runnable that, when run, calls refreshData on the object reached through the
 * LossDetailsRefresher's this$0 field.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.LossDetailsRefresher;

public final class LossDetailsRefreshTask implements Runnable {

    public final LossDetailsRefresher owner;

    @Override
    public final void run() {
        owner.this$0.refreshData();
    }

    public LossDetailsRefreshTask(LossDetailsRefresher owner) {
        this.owner = owner;
    }
}
