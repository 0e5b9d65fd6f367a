/*
 * Shows a floating 56 dp warning button over other apps, through one shared instance.
 * applyOrShowFloatWindow checks the overlay permission. With it, the button is added through the
 * WindowManager. Without it, a dialog can open the system permission screen, and the button
 * appears only once applyOrShowFloatWindow is called again. Tapping the button posts a
 * FloatClickBean on the default EventBus. dismissWindow removes the button so it can later be
 * shown anew.
 */
package com.evrinix.ccser.viewutil.floatview.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.FloatClickBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮的“一键预警”按钮：有悬浮窗权限时显示在屏幕右侧，点击发出 FloatClickBean(0)；没有权限时询问是否去开启。
 */
public class FloatWindowManager {

    private static FloatWindowManager sInstance;

    private WindowManager mWindowManager;
    private ImageView mFloatView;

    public static synchronized FloatWindowManager getInstance() {
        if (sInstance == null) {
            sInstance = new FloatWindowManager();
        }
        return sInstance;
    }

    public void applyOrShowFloatWindow(final Activity activity) {
        if (Settings.canDrawOverlays(activity)) {
            // The button is built on the application context, so the overlay does not hold on to
            // this activity.
            showWindow(activity.getApplicationContext());
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("开启悬浮窗权限后，可随时一键发布预警")
                .setNegativeButton("暂不开启", null)
                .setPositiveButton("去开启", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))))
                .show();
    }

    private void showWindow(Context context) {
        // Prevents a second button from being added while one is already on screen.
        if (mFloatView != null) {
            return;
        }
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 56 dp in pixels, for example 168 at a density of 3.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mFloatView = new ImageView(context);
        mFloatView.setImageResource(R.drawable.icon_warn_1);
        mFloatView.setOnClickListener(v -> EventBus.getDefault().post(new FloatClickBean(0)));
        mWindowManager.addView(mFloatView, params);
    }

    public void dismissWindow() {
        if (mFloatView != null) {
            mWindowManager.removeViewImmediate(mFloatView);
            // Cleared so that a later showWindow builds and adds a fresh view.
            mFloatView = null;
        }
    }
}
