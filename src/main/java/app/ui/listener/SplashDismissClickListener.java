/*
 * Click handler that dismisses the privacy dialog first and then finishes the splash activity;
 * both objects are fixed at construction.
 */
package app.ui.listener;

import android.view.View;

import app.ui.dialog.PrivacyDialog;

import com.hjq.demo.ui.activity.SplashActivity;

public final class SplashDismissClickListener implements View.OnClickListener {

    public final SplashActivity owner;
    public final PrivacyDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.finish();
    }

    public SplashDismissClickListener(SplashActivity owner, PrivacyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
