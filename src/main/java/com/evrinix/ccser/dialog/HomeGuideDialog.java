/*
 * Shows a home-screen guide as a full-width overlay pinned to the top of the window, with steps
 * chosen by the position passed in. The constructor shows the starting step and animates its tap
 * target. Clicks pass through SingleClickAspect into onClick_aroundBody0, which either advances
 * from step 2 to step 3 or stores the seen flag and closes. Position 1 runs step 2 then step 3,
 * position 2 only step 2, and position 3 only step 3.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.component.photoselector.widget.AnimatorUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @desc 首页引导弹窗
 */
public class HomeGuideDialog extends Dialog implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private final RelativeLayout mGuideLayout2;
    private final RelativeLayout mGuideLayout3;
    private final View mGuideView2;
    private final View mGuideView3;
    private final int mPosition;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeGuideDialog.java", HomeGuideDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.dialog.HomeGuideDialog", "android.view.View",
                        "view", "", "void"), 70);
    }

    public HomeGuideDialog(@NonNull Context context, int position) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.home_guide_dialog);
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Touching outside closes the dialog without calling AppPreferences.setShowHomeGuide,
        // which only the click body does.
        setCanceledOnTouchOutside(true);
        mPosition = position;
        mGuideLayout2 = findViewById(R.id.guide_layout_2);
        mGuideLayout3 = findViewById(R.id.guide_layout_3);
        mGuideView2 = findViewById(R.id.guide_view_2);
        mGuideView3 = findViewById(R.id.guide_view_3);

        // Any other position makes neither layout visible here.
        switch (mPosition) {
            case 1:
            case 2:
                mGuideLayout2.setVisibility(View.VISIBLE);
                AnimatorUtil.showRepeatBtn(mGuideView2);
                break;

            case 3:
                mGuideLayout3.setVisibility(View.VISIBLE);
                AnimatorUtil.showRepeatBtn(mGuideView3);
                break;
        }

        // Both targets get the listener whatever the position; the click body decides by
        // mPosition.
        mGuideView2.setOnClickListener(this);
        mGuideView3.setOnClickListener(this);
    }

    static final void onClick_aroundBody0(HomeGuideDialog dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.guide_view_2:
                dialog.mGuideLayout2.setVisibility(View.INVISIBLE);
                // Position 1 continues to step 3 and position 2 ends here; for any other position
                // only the step 2 layout is hidden.
                if (dialog.mPosition == 1) {
                    dialog.mGuideLayout3.setVisibility(View.VISIBLE);
                    AnimatorUtil.showRepeatBtn(dialog.mGuideView3);
                } else if (dialog.mPosition == 2) {
                    AppPreferences.setShowHomeGuide(dialog.getContext(), false);
                    dialog.dismiss();
                }
                break;

            case R.id.guide_view_3:
                // Step 3 always ends the guide, whichever position led to it.
                dialog.mGuideLayout3.setVisibility(View.INVISIBLE);
                AppPreferences.setShowHomeGuide(dialog.getContext(), false);
                dialog.dismiss();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state order must match what HomeGuideDialog$AjcClosure1.run reads.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new HomeGuideDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
