/*
 * Trims an EditText's content back to maxLen characters after each edit and keeps the cursor at
 * the end.
 */
package com.evrinix.ccser.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框的字数：超出 maxLen 的部分截掉，光标留在末尾。
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLen;
    private final EditText editText;

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Deleting fires afterTextChanged again, but the length is then exactly maxLen, so the
            // second pass does nothing. Pasting 15 characters under a limit of 10 drops the last
            // 5.
            s.delete(maxLen, s.length());
            // The cursor is moved to the end because the deleted range may have held it.
            editText.setSelection(s.length());
        }
    }
}
