/*
 * Passes every touch on the first reveal button to SetPwdActivity.onPwdTouch and returns its
 * result, so the button consumes the gesture.
 */
package com.evrinix.ccser.view.user;

import android.view.MotionEvent;
import android.view.View;

final class SetPwdActivityTouchListener implements View.OnTouchListener {

    private final SetPwdActivity activity;
    private SetPwdActivityTouchListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps a reference to the activity, whose fields onPwdTouch changes.
     */
    static View.OnTouchListener create(SetPwdActivity activity) {
        return new SetPwdActivityTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return SetPwdActivity.onPwdTouch(activity, view, motionEvent);
    }
}
