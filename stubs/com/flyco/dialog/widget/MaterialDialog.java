// Stand-in for FlycoDialog's MaterialDialog: a title, a message and a row of buttons (default 取消 / 确定), each
// button calling its OnBtnClickL (none: the button only closes the dialog).
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class MaterialDialog extends Dialog {
    private final TextView mTitle, mContent;
    private final TextView[] mBtns = new TextView[3];
    private int mBtnNum = 2;
    private final OnBtnClickL[] mListeners = new OnBtnClickL[3];

    public MaterialDialog(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mTitle = new TextView(context);
        mTitle.setPadding(pad, pad, pad, 0);
        mTitle.setTextSize(22);
        mContent = new TextView(context);
        mContent.setPadding(pad, pad, pad, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        String[] texts = {"取消", "确定", "继续"};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            mBtns[i] = new TextView(context);
            mBtns[i].setText(texts[i]);
            mBtns[i].setPadding(pad, pad, pad, pad);
            mBtns[i].setTextColor(Color.BLACK);
            mBtns[i].setOnClickListener(v -> {
                if (mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(mBtns[i]);
        }
        mBtns[2].setVisibility(android.view.View.GONE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(mTitle);
        root.addView(mContent);
        root.addView(buttons);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    public MaterialDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public MaterialDialog content(String content) {
        mContent.setText(content);
        return this;
    }

    public MaterialDialog titleTextSize(float sp) {
        mTitle.setTextSize(sp);
        return this;
    }

    public MaterialDialog titleTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public MaterialDialog contentTextColor(int color) {
        mContent.setTextColor(color);
        return this;
    }

    /**
     * FlycoDialog throws when the count is outside one to three; this stub takes any number and
     * simply shows buttons whose index is below it.
     */
    public MaterialDialog btnNum(int num) {
        mBtnNum = num;
        for (int i = 0; i < 3; i++) {
            mBtns[i].setVisibility(i < num ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        return this;
    }

    /** Texts of the buttons, left to right. */
    public MaterialDialog btnText(String... texts) {
        // With three texts FlycoDialog fills left, right, then middle, and throws outside one to
        // three texts; this stub fills buttons in view order and drops extras, so a third text
        // lands on the rightmost button.
        for (int i = 0; i < texts.length && i < 3; i++) {
            mBtns[i].setText(texts[i]);
        }
        return this;
    }

    public MaterialDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < 3; i++) {
            mBtns[i].setTextColor(colors[i]);
        }
        return this;
    }

    /** Listeners of the buttons, left to right. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        // Listeners follow the same view order as btnText here, not FlycoDialog's left, right,
        // middle, and extra listeners are dropped instead of throwing.
        for (int i = 0; i < listeners.length && i < 3; i++) {
            mListeners[i] = listeners[i];
        }
    }
}
