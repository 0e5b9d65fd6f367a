/*
 * A horizontal bar built in code from a hidden back icon, a single-line search field that takes
 * the remaining width, and a cancel label. Listeners on the field and the label forward focus
 * gain, the search key, every text change and cancel clicks to one
 * OnSearchBarStateChangedListener. Each forward is skipped while no listener is set.
 * setBackListener shows the back icon and sends its click to an activity's back handling.
 */
package com.evrinix.component.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.component.utils.DensityUtils;

/**
 * 搜索栏：返回、输入框、取消。输入变化、准备搜索、搜索、取消都回调给监听者
 */
public class SearchBar extends LinearLayout {
    private final ImageView mBack;
    private final EditText mEditText;
    private final TextView mCancel;
    /**
     * Receives every callback; it can be set or replaced at any time, because each forward reads
     * it at call time.
     */
    private OnSearchBarStateChangedListener mListener;

    /**
     * Extends TextWatcher so the same listener also gets the field's text-change callbacks.
     */
    public interface OnSearchBarStateChangedListener extends TextWatcher {
        void onPrepareSearch(EditText editText);

        /**
         * The return value becomes the editor action result, telling the keyboard whether the
         * search was handled.
         */
        boolean onSearchEvent(EditText editText);

        void onCancel(EditText editText);
    }

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtils.dip2px(context, 10);
        mBack = new ImageView(context);
        mBack.setImageResource(android.R.drawable.ic_menu_revert);
        // Hidden until setBackListener is called.
        mBack.setVisibility(GONE);
        addView(mBack);
        mEditText = new EditText(context);
        mEditText.setSingleLine();
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setHint("搜索");
        // Zero width with weight 1 lets the field fill whatever space the back icon and cancel
        // label leave.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCancel = new TextView(context);
        mCancel.setText("取消");
        mCancel.setPadding(pad, pad, pad, pad);
        addView(mCancel);

        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mListener != null) {
                // Only gaining focus triggers this; losing focus is ignored.
                mListener.onPrepareSearch(mEditText);
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard's search action or an Enter key press-down counts as a search.
            // Enter key-up does not count, so one press fires once.
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            // With no listener this returns false, leaving the action to the default editor
            // handling.
            return search && mListener != null && mListener.onSearchEvent(mEditText);
        });
        // One wrapper watcher is attached here, so a listener set later still receives text
        // changes without registering again.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mListener != null) {
                    mListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.afterTextChanged(s);
                }
            }
        });
        mCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel(mEditText);
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getCancelBtn() {
        return mCancel;
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    /**
     * 显示返回按钮，点击时交给 activity 的返回处理
     */
    public void setBackListener(Activity activity) {
        mBack.setVisibility(VISIBLE);
        mBack.setOnClickListener(v -> activity.onBackPressed());
    }

    public void setOnSearchBarStateChnagedListener(OnSearchBarStateChangedListener listener) {
        mListener = listener;
    }
}
