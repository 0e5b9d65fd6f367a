/*
 * A compat text view whose three constructors each forward their arguments to the matching
 * superclass constructor and then run the shared setup step, so views built in code or inflated
 * from layout get the same setup.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeTextView extends AppCompatTextView {
    public TypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public TypeTextView(Context context) {
        super(context);
        setupView(context);
    }

    /**
     * Runs last in each constructor, after the superclass has applied any attributes.
     */
    private void setupView(Context context) {
    }

    public void setOnTypeViewListener(OnTypeViewListener listener) {
    }


    /**
     * Callback type taken by setOnTypeViewListener; it declares no methods.
     */
    public interface OnTypeViewListener {
    }
}
