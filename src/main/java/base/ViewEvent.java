/*
 * AlertDialog subclass with no behaviour of its own, used as the dialog type passed to dialog
 * callbacks.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 对话框基类，对话框的回调都以它为参数
 */
public class ViewEvent extends AlertDialog {

    public ViewEvent(Context context) {
        super(context);
    }
}
