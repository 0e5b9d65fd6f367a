// Stand-in for the hjq widget module's CountdownView (never published): start() counts 60 seconds down, disabled,
// then gives back its text.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private CharSequence mText;
    private int mLeft;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mText = getText();
        mLeft = 60;
        setEnabled(false);
        run();
    }

    @Override
    public void run() {
        if (mLeft == 0) {
            setText(mText);
            setEnabled(true);
            return;
        }
        setText(mLeft-- + " s");
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
