package app.ui.listener;

import com.hjq.demo.ui.activity.RegisterActivity;

import d.a.a.g.g_2;

public final class RegisterDelayedConsumer implements g_2 {

    public final RegisterActivity owner;

    @Override
    public final void accept(Object value) {
        // The emitted value is ignored, and finishAfterVerify runs after a 1000 ms delay.
        owner.postDelayed(() -> owner.finishAfterVerify(), 1000);
    }

    public RegisterDelayedConsumer(RegisterActivity owner) {
        this.owner = owner;
    }
}
