/*
 * Holds one reusable progress dialog for an activity, plus static toast and error-message helpers.
 * showProgress creates the dialog on first use and updates its message, cancelability and cancel
 * listener on every call. dismissProgress hides it, and finish drops both references, so later
 * showProgress calls do nothing. showFailure turns an exception into a message and passes it to
 * toast.
 */
package com.evrinix.component.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrinix.component.bean.TaskException;

import java.io.IOException;

/**
 * 界面辅助：等待框与提示
 */
public class ActivityUIHelper {
    private Activity mActivity;
    private ProgressDialog mProgress;

    public ActivityUIHelper(Activity activity) {
        mActivity = activity;
    }

    public void showProgress(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Skipped after finish, when the activity reference is null, and while the activity is
        // finishing, so no dialog is attached to a closing activity.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mProgress == null) {
            mProgress = new ProgressDialog(mActivity);
            mProgress.setCanceledOnTouchOutside(false);
        }
        mProgress.setMessage(message);
        mProgress.setCancelable(cancelable);
        mProgress.setOnCancelListener(listener);
        // A second call while the dialog is showing only updates its text, cancelability and
        // listener; no second dialog is stacked.
        if (!mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void dismissProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /**
     * 宿主销毁时释放
     */
    public void finish() {
        dismissProgress();
        mProgress = null;
        mActivity = null;
    }

    public static Toast toast(CharSequence message, Context context) {
        return toast(message, Toast.LENGTH_SHORT, context);
    }

    public static Toast toast(CharSequence message, int duration, Context context) {
        if (context == null || TextUtils.isEmpty(message)) {
            return null;
        }
        // Uses the application context, so the toast does not hold the caller. Returns null for a
        // null context or an empty message, so callers must check the result before using it.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        toast.show();
        return toast;
    }

    /**
     * 业务错误显示服务端文案，网络错误显示网络提示
     */
    public static void showFailure(Throwable throwable, Context context) {
        if (throwable == null) {
            return;
        }
        String message;
        // A TaskException shows its desc field, an IOException shows the fixed network text, and
        // any other throwable shows its own message. A null or empty result from any branch
        // becomes the generic request-failed text.
        if (throwable instanceof TaskException) {
            message = ((TaskException) throwable).desc;
        } else if (throwable instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else {
            message = throwable.getMessage();
        }
        toast(TextUtils.isEmpty(message) ? "请求失败" : message, context);
    }
}
