/*
 * First-launch agreement dialog whose whole layout is built in code: a padded vertical column with
 * the message text above a right-aligned row holding the decline and agree buttons. It is not
 * cancelable, so it closes only through whatever the caller attaches to the two buttons, which are
 * exposed through the getters. Callers must set both click handlers, including any dismiss call.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 首次启动的用户协议与隐私政策提示：同意、不同意两个按钮由调用方设置点击处理
 */
public final class PrivacyDialog extends AppCompatDialog {

    private final Button mAgreeButton;
    private final Button mCancelButton;

    public PrivacyDialog(Context context) {
        super(context);
        setTitle("用户协议与隐私政策");
        // Back press and outside touch are ignored, so the caller's button handlers are the only
        // way out.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at density 2.0 that gives 32 pixels, and at 1.5 it gives 24,
        // with any fraction truncated by the cast.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("欢迎使用守护者！请您阅读并同意《用户服务协议》和《隐私政策》，我们将按其中的约定收集、使用您的信息。");
        layout.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        mCancelButton = new Button(context);
        mCancelButton.setText("不同意");
        mAgreeButton = new Button(context);
        mAgreeButton.setText("同意");
        // The decline button is added first, so with END gravity the agree button ends up
        // rightmost.
        buttons.addView(mCancelButton);
        buttons.addView(mAgreeButton);
        layout.addView(buttons);
        setContentView(layout);
    }

    public Button getAgreeButton() {
        return mAgreeButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }
}
