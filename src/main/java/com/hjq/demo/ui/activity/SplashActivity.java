/*
 * Launch screen that shows the privacy dialog on first launch and otherwise opens HomeActivity
 * with LossFragment after 1000 ms. Agreeing saves the first-launch flag and the consent,
 * initializes MMKV and opens the same home page. A Lottie end listener also starts HomeActivity,
 * and the back key is ignored. When the launcher starts it while it is not the task root, it
 * finishes at once.
 */
package com.hjq.demo.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import c.j.b.f.KeyValueStore;

import app.base.BaseActivity;
import app.config.AppConfig;
import app.core.UserPreferences;
import app.network.AppContext;
import app.ui.dialog.PrivacyDialog;
import app.ui.fragment.LossFragment;
import app.ui.listener.SplashDismissClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.widget.view.SlantedTextView;
import com.tencent.mmkv.MMKV;
import com.evrinix.ccser.R;

public final class SplashActivity extends BaseActivity {
  private LottieAnimationView splashAnimation;
  private SlantedTextView debugLabel;

  private void showPrivacyDialog() {
    PrivacyDialog dialog = new PrivacyDialog(getContext());
    // Agree runs onAgreeClick; cancel is handled by SplashDismissClickListener, which is given
    // this activity and the dialog.
    dialog.getAgreeButton().setOnClickListener(v -> onAgreeClick(dialog, v));
    dialog.getCancelButton().setOnClickListener(new SplashDismissClickListener(this, dialog));
    dialog.show();
  }

  // 确认使用
  private void onAgreeClick(PrivacyDialog dialog, View view) {
    // The first-launch flag and the consent are stored before MMKV is initialized and HomeActivity
    // is started.
    KeyValueStore.put(KeyValueStore.getDefault(), "isFirst", false);
    UserPreferences.setAgree(true);

    MMKV.initialize(AppContext.getApplication());

    // 跳转到首页
    HomeActivity.startWithFragment(SplashActivity.this, LossFragment.class);
    dialog.dismiss();
    finish();
  }

  // 退出
  public void onExitClick(PrivacyDialog dialog, View view) {
    dialog.dismiss();
    finish();
  }

  private void closeDialogAndFinish(PrivacyDialog dialog, View view) {
    dialog.dismiss();
    finish();
  }

  // 非任务栈根且由桌面图标启动时直接关闭，避免重复打开
  @Override
  public void checkLauncherTask() {
    if (!isTaskRoot()) {
      Intent intent = getIntent();
      if (intent != null) {
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
          finish();
          return;
        }
      }
    }
    super.checkLauncherTask();
  }

  @Override
  public int getLayoutId() {
    return R.layout.splash_activity;
  }

  @Override
  public void initView() {
    splashAnimation = findViewById(R.id.lav_splash_lottie);
    debugLabel = findViewById(R.id.iv_splash_debug);

    splashAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The listener removes itself before navigating, so one animation end starts HomeActivity
        // only once.
        splashAnimation.removeAnimatorListener(this);
        HomeActivity.start(getContext());
        finish();
      }
    });

    if (AppConfig.isFirstLaunch()) {
      showPrivacyDialog();
    } else {
      // Returning users wait 1000 ms and then go to HomeActivity with LossFragment, and this
      // screen finishes.
      getHandler().postDelayed(() -> {
        openHome();
      }, 1000);
    }
  }

  @Override
  public void initData() {
    // Shows the build type in upper case; it is visible only in debug builds, and INVISIBLE keeps
    // its layout space.
    debugLabel.setText(AppConfig.getBuildType().toUpperCase());
    debugLabel.setVisibility(AppConfig.isDebug() ? View.VISIBLE : View.INVISIBLE);
  }

  private void openHome() {
    HomeActivity.startWithFragment(SplashActivity.this, LossFragment.class);
    finish();
  }

  @NonNull
  @Override
  public ImmersionBar getStatusBarConfig() {
    return super.getStatusBarConfig()
      .hideBar(BarHide.FLAG_HIDE_BAR);
  }

  @Override
  public void onBackPressed() {
    // 屏蔽返回键
  }

  @Deprecated
  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public static LottieAnimationView getAnimationView(SplashActivity ac) {
    return ac.splashAnimation;
  }

}
