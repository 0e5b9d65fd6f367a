/*
 * Splash screen. configViews starts the boot-image request and, separately, a two-second timer
 * that opens the main screen and finishes this one. If the image arrives in time, Picasso loads it
 * over the default background. Errors and the profile callback change nothing, so only the timer
 * decides when to leave. onDestroy cancels the timer and detaches the presenter.
 */
package com.evrinix.ccser.view.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetBootPageByEveryBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMainComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.view.contract.main.WelContract;
import com.evrinix.ccser.view.presenter.main.WelPresenter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 启动页：显示当天的启动图（有则替换默认背景），2 秒后进入主界面。
 */
public class WelActivity extends BaseActivity implements WelContract.View {

    /**
     * In milliseconds.
     */
    private static final long DELAY = 2000;

    @Inject
    WelPresenter mPresenter;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs once on the main thread after DELAY.
     */
    private final Runnable mGoMain = () -> {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wel;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        mPresenter.getBootPageByEvery();
        // The timer does not wait for the request. With a slow server, the main screen opens
        // without the picture.
        mHandler.postDelayed(mGoMain, DELAY);
    }

    @Override
    public void showBootPageByEvery(GetBootPageByEveryBean.DataBean dataBean) {
        // A missing or empty image path keeps the layout's background.
        if (dataBean != null && !NullStr.isEmpty(dataBean.getImgUrl())) {
            // The server gives a relative path, which is joined to the image base address.
            Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + dataBean.getImgUrl()).into(iv_bg);
        }
    }

    /**
     * Resource addresses come from the server setting (RetrofitClient.BASE_IMG_URL), so the
     * profile's resource server is not needed here.
     */
    @Override
    public void showgetProfile(ProfileBean.DataBean dataBean) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a splash that closed early, for example through
        // back, from opening the main screen later.
        mHandler.removeCallbacks(mGoMain);
        mPresenter.detachView();
        super.onDestroy();
    }
}
