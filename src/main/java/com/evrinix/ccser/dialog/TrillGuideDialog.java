/*
 * Full-screen guide that shows a two-line hint and a looping gesture animation on one image. Call
 * setGuideType before showGuide. showGuide first stops any earlier animation, so switching types
 * starts from an untransformed view. Tapping the root layout dismisses the dialog, but the
 * animator keeps running until stopAnimation is called.
 */
package com.evrinix.ccser.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrinix.ccser.R;

/**
 * 频道视频操作引导：0 上滑切换，1 双击点赞，2 左滑看详情；点击任意处关闭
 */
public class TrillGuideDialog extends Dialog {
    private final View mGuideImg;
    private final TextView mTv1;
    private final TextView mTv2;
    /**
     * Defaults to 0, which showGuide handles in the same branch as any unknown value: the swipe-up
     * hint.
     */
    private int mGuideType;
    private ObjectAnimator mAnimator;

    public TrillGuideDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.trill_guide_dialog);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mGuideImg = findViewById(R.id.guide_img);
        mTv1 = findViewById(R.id.tv_1);
        mTv2 = findViewById(R.id.tv_2);
        findViewById(R.id.layout).setOnClickListener(v -> dismiss());
    }

    public void setGuideType(int guideType) {
        mGuideType = guideType;
    }

    /**
     * 按引导类型显示文字并开始手势动画
     */
    public void showGuide() {
        stopAnimation();
        switch (mGuideType) {
            case 1:
                mTv1.setText("双击屏幕");
                mTv2.setText("为喜欢的视频点赞");
                mAnimator = ObjectAnimator.ofFloat(mGuideImg, "scaleX", 1f, 0.8f, 1f);
                break;
            case 2:
                mTv1.setText("向左滑动");
                mTv2.setText("查看作品详情");
                // Moves the image 150 pixels left, then jumps back to 0 at the start of each
                // cycle.
                mAnimator = ObjectAnimator.ofFloat(mGuideImg, "translationX", 0f, -150f);
                break;
            default:
                mTv1.setText("向上滑动");
                mTv2.setText("查看更多视频");
                mAnimator = ObjectAnimator.ofFloat(mGuideImg, "translationY", 0f, -150f);
                break;
        }
        // One-second cycles that repeat without end; only stopAnimation cancels them.
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.start();
    }

    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // All three properties are reset because, depending on the last guide type, the
            // animator may have changed any one of them.
            mGuideImg.setTranslationX(0);
            mGuideImg.setTranslationY(0);
            mGuideImg.setScaleX(1);
        }
    }
}
