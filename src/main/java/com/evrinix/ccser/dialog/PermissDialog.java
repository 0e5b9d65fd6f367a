/*
 * Tells the user that required permissions are missing and offers a way to this app's system
 * settings page. The first dialog button only dismisses the dialog. The second dismisses it and
 * then calls startAppSettings with the same context.
 */
package com.evrinix.ccser.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class PermissDialog {


    /**
     * 显示提示信息
     */
    public static void showMissingPermissionDialog(final Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.title("帮助").content("当前应用缺少必要权限。\n请点击“设置”-“权限”打开所需权限。")
                .titleTextSize(23)
                .btnTextColor(0xFF999999, 0xFFFF9C00)
                .titleTextColor(0xFF333333)
                .contentTextColor(0xFF6C6C6C)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Uses the context captured from showMissingPermissionDialog's final
                        // parameter, which the anonymous listener needs.
                        startAppSettings(context);
                    }
                }
        );


    }


    /**
     * 启动应用的设置
     */
    public static void startAppSettings(Context context) {
        // Builds an intent for the system screen that shows one app's details and permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI tells that screen which app to show. The name comes from the
        // application context, so any Context of this app gives the same target.
        intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
        context.startActivity(intent);
    }

}
