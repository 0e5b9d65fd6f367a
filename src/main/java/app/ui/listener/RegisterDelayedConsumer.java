/*
 * RxJava consumer that ignores the emitted value and, through postDelayed on its owner, schedules
 * finishAfterVerify with a delay of 1000.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.RegisterActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class RegisterDelayedConsumer implements Consumer {

    public final RegisterActivity owner;

    @Override
    public final void accept(Object value) {
        owner.postDelayed(() -> owner.finishAfterVerify(), 1000);
    }

    public RegisterDelayedConsumer(RegisterActivity owner) {
        this.owner = owner;
    }
}
