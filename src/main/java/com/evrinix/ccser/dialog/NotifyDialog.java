/*
 * Shows a prompt with a button that opens this app's system notification settings, plus a close
 * icon. Both views use this dialog as their click listener. onClick hands a closure to
 * SingleClickAspect, and onClickBody runs only when the aspect proceeds; it dismisses the dialog
 * in both cases.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NotifyDialog extends Dialog implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance for the JoinPoint of each
     * click.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart;

    /**
     * Kept for goNotifySet, which starts the settings activity and reads the package name and uid
     * from this context.
     */
    private Context mContext;
    private TextView mDialogBtn;
    //关闭
    private ImageView mIvClose;

    static {
        initStaticParts();
    }

    // Describes the onClick join point handed to SingleClickAspect
    private static void initStaticParts() {
        Factory factory = new Factory("NotifyDialog.java", NotifyDialog.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.dialog.NotifyDialog", "android.view.View", "v",
                        "", "void"), 43);
    }

    public NotifyDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.notify_dialog);
        mContext = context;
        mDialogBtn = findViewById(R.id.iv_dialog_btn);
        mIvClose = findViewById(R.id.iv_close);
        mDialogBtn.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Static body reached through NotifyDialog$AjcClosure1. For the button, settings are opened
     * before the dialog is dismissed.
     */
    static final void onClickBody(NotifyDialog dialog, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.iv_dialog_btn:
                dialog.goNotifySet();
                dialog.dismiss();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The index order must match the casts in NotifyDialog$AjcClosure1.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new NotifyDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes the original throwable up unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tries the app notification settings screen first, putting the package and uid under both the
     * android.provider extra keys and app_package/app_uid. If that start throws, it falls back to
     * the application details screen for this package. An exception from the fallback is not
     * caught.
     */
    private void goNotifySet() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", mContext.getApplicationInfo().uid);
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            mContext.startActivity(intent);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable itself is thrown with no run-time check.
        throw (T) thrown;
    }
}
