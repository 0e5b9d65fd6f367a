// Stand-in for the hjq widget module's SubmitButton (never published): a button showing error (for a while) or
// success by its text and enabled state.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SubmitButton extends AppCompatButton {

    private CharSequence mText;

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showError(long delay) {
        show("✕");
        postDelayed(() -> {
            setText(mText);
            setEnabled(true);
        }, delay);
    }

    public void showSucceed() {
        show("✓");
    }

    private void show(String mark) {
        if (mText == null) {
            mText = getText();
        }
        setText(mark);
        setEnabled(false);
    }
}
