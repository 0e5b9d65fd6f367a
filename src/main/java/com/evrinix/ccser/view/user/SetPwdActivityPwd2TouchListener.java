/*
 * Passes every touch on the second reveal button to SetPwdActivity.onPwd2Touch and returns its
 * result, so the button consumes the gesture.
 */
package com.evrinix.ccser.view.user;

import android.view.MotionEvent;
import android.view.View;

final class SetPwdActivityPwd2TouchListener implements View.OnTouchListener {

    private final SetPwdActivity activity;
    private SetPwdActivityPwd2TouchListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps a reference to the activity, whose fields onPwd2Touch changes.
     */
    static View.OnTouchListener create(SetPwdActivity activity) {
        return new SetPwdActivityPwd2TouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return SetPwdActivity.onPwd2Touch(activity, view, motionEvent);
    }
}
