/*
 * Shows a two-button material dialog in a fixed style with the given title and content. Either
 * button closes it, and only the second one also calls the caller's OkBtnClickListener.
 */
package com.evrinix.ccser.dialog;

import android.content.Context;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class CommonDialog {

    public static void showDialog(final Context context, String title, String content,final OkBtnClickListener listener){
        final MaterialDialog dialog =  new MaterialDialog(context);
        dialog.title(title).content(content)
                .titleTextSize(18)
                .btnTextColor(0xFF999999,0xFFFF9C00)
                .titleTextColor(0xFF333333)
                .contentTextColor(0xFF6C6C6C)
                .show();
        // Listeners bind to the buttons in argument order, so the first one only dismisses. They
        // are attached after show(), which still works because clicks come later.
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
                        // The listener has no null check, so callers must pass a non-null one or
                        // this click throws.
                        dialog.dismiss();
                        listener.ok();
                    }
                }
        );
    }

    public interface OkBtnClickListener {
        void ok();
    }
}
