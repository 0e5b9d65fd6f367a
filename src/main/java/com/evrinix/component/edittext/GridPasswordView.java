/*
 * Shows a fixed row of six boxes fed by an invisible one-pixel edit text. Typed characters arrive
 * through a TextWatcher and are moved one by one into the first empty slot of mPassword. The edit
 * text is then cleared, so it never holds text. Deletions come from the edit text's delete-key
 * listener and empty the last filled slot. After each user change, refresh redraws the boxes and
 * notifyChanged reports the joined password, adding onInputFinish once all slots are full.
 * setPassword and clearPassword only redraw and never notify.
 */
package com.evrinix.component.edittext;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.component.edittext.imebugfixer.ImeDelBugFixedEditText;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.utils.IMEUtils;

/**
 * 方格密码框（默认 6 位）：隐藏的输入框接收键盘输入，每格显示一位，填满时回调 onInputFinish
 */
public class GridPasswordView extends LinearLayout implements PasswordView {
    private static final int DEFAULT_LENGTH = 6;
    /**
     * Shown in place of each character while mVisible is false.
     */
    private static final String PASSWORD_CHAR = "●";

    private final ImeDelBugFixedEditText mInputView;
    private final TextView[] mViews;
    /**
     * Holds one character per slot. Slots fill left to right and empty right to left, so the
     * filled entries always form an unbroken prefix.
     */
    private final String[] mPassword;
    private boolean mVisible;
    private OnPasswordChangedListener mListener;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mViews = new TextView[DEFAULT_LENGTH];
        mPassword = new String[DEFAULT_LENGTH];
        mInputView = new ImeDelBugFixedEditText(context);
        mInputView.setCursorVisible(false);
        mInputView.setAlpha(0f);
        // One pixel wide and fully transparent, so it can take keyboard input without being seen.
        addView(mInputView, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        int gap = DensityUtils.dip2px(context, 6);
        for (int i = 0; i < DEFAULT_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xff333333);
            GradientDrawable box = new GradientDrawable();
            box.setStroke(DensityUtils.dip2px(context, 1), 0xffcccccc);
            box.setCornerRadius(gap);
            tv.setBackground(box);
            // Zero width with weight 1 splits the width equally among the six boxes; only the
            // boxes after the first get the left gap.
            LayoutParams lp = new LayoutParams(0, DensityUtils.dip2px(context, 44), 1);
            lp.leftMargin = i == 0 ? 0 : gap;
            addView(tv, lp);
            mViews[i] = tv;
        }
        // Tapping anywhere on the row opens the keyboard for the hidden input.
        setOnClickListener(v -> IMEUtils.showSoftInput(mInputView));
        // The edit text is always emptied, so a backspace has no text of its own to remove; the
        // delete key is therefore mapped straight to deleteLast.
        mInputView.setDelKeyEventListener(this::deleteLast);
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.clear() below re-enters this callback with empty text, and this return ends
                // that nested pass.
                if (s.length() == 0) {
                    return;
                }
                // The text is copied before clearing. Pasting "1234567" into an empty grid fills
                // six slots, and append drops the seventh character without a callback.
                String input = s.toString();
                s.clear();
                for (int i = 0; i < input.length(); i++) {
                    append(String.valueOf(input.charAt(i)));
                }
            }
        });
        setPasswordType(PasswordType.NUMBER);
    }

    /**
     * On a full grid the loop finds no empty slot and returns without redrawing or notifying, so
     * extra keys do not repeat onInputFinish.
     */
    private void append(String c) {
        for (int i = 0; i < mPassword.length; i++) {
            if (mPassword[i] == null) {
                mPassword[i] = c;
                refresh();
                notifyChanged();
                return;
            }
        }
    }

    private void deleteLast() {
        for (int i = mPassword.length - 1; i >= 0; i--) {
            if (mPassword[i] != null) {
                mPassword[i] = null;
                refresh();
                notifyChanged();
                return;
            }
        }
    }

    /**
     * Typing the sixth digit makes psw six characters long, so both callbacks fire; the fifth
     * digit fires only onTextChanged.
     */
    private void notifyChanged() {
        if (mListener == null) {
            return;
        }
        String psw = getPassWord();
        mListener.onTextChanged(psw);
        if (psw.length() == mPassword.length) {
            mListener.onInputFinish(psw);
        }
    }

    private void refresh() {
        for (int i = 0; i < mPassword.length; i++) {
            // An empty slot is blank. A filled slot shows its real character when visible,
            // otherwise the mask.
            mViews[i].setText(mPassword[i] == null ? "" : (mVisible ? mPassword[i] : PASSWORD_CHAR));
        }
    }

    @Override
    public void setPasswordType(PasswordType type) {
        // Any type other than the three named cases falls back to a plain text password.
        switch (type) {
            case NUMBER:
                mInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                mInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                mInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                mInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    public void setPassword(String password) {
        // Characters beyond six are ignored, a null password leaves the grid empty, and no
        // listener call is made.
        clearPassword();
        if (password != null) {
            for (int i = 0; i < password.length() && i < mPassword.length; i++) {
                mPassword[i] = String.valueOf(password.charAt(i));
            }
        }
        refresh();
    }

    @Override
    public String getPassWord() {
        // Joins the filled slots in order and returns an empty string when nothing is entered.
        StringBuilder sb = new StringBuilder();
        for (String c : mPassword) {
            if (c != null) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        mVisible = visible;
        refresh();
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!mVisible);
    }

    @Override
    public void clearPassword() {
        for (int i = 0; i < mPassword.length; i++) {
            mPassword[i] = null;
        }
        refresh();
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /**
     * 按键监听加在接收输入的输入框上
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        // The hidden edit text is the view that receives keyboard input, so the listener is
        // attached there instead of to this layout.
        mInputView.setOnKeyListener(l);
    }
}
