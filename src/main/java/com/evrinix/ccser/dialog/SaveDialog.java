/*
 * Asks whether to save, using a two-button dialog whose buttons carry the btnText labels. The
 * choice goes back through a listener with one callback for each button.
 */
package com.evrinix.ccser.dialog;

import android.content.Context;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class SaveDialog {

    public static void showDialog(Context context, String title, String content, final OkBtnClickListener listener){
        final MaterialDialog dialog =  new MaterialDialog(context);
        dialog.title(title).content(content)
                .titleTextSize(23)
                .btnTextColor(0xFF999999,0xFFFF9C00)
                .titleTextColor(0xFF333333)
                .btnText("不保存","保存")
                .contentTextColor(0xFF6C6C6C)
                .show();
        // The first listener ("不保存") dismisses and calls no(); the second ("保存") dismisses and
        // calls ok(). The dialog is always dismissed before the callback runs, and both handlers
        // call the listener without a null check.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        listener.no();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        listener.ok();
                    }
                }
        );
    }


    public interface OkBtnClickListener {
        void no();
        void ok();
    }
}
