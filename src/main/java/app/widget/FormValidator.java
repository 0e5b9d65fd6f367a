/*
 * Fluent wrapper with renamed methods over the core FormValidator: add calls addView, setSubmit
 * calls setMain, and apply calls build. Each returns this subclass type for chaining. with ignores
 * the activity. Call apply after the views and the submit button are set, because it runs the
 * initial check once.
 */
package app.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 输入框都有内容时提交按钮才可点击，同 {@link com.app.core.helper.FormValidator}
 */
public final class FormValidator extends com.app.core.helper.FormValidator {

    public static FormValidator with(Activity activity) {
        return new FormValidator();
    }

    public FormValidator add(TextView view) {
        addView(view);
        return this;
    }

    public FormValidator setSubmit(View view) {
        setMain(view);
        return this;
    }

    public void apply() {
        build();
    }
}
