/*
 * Shows a refresh text that, when tapped, is swapped for the iv_leida image. Six seconds later a
 * toast appears and the text is restored. A TabSelectBean event with position 3 restores the text
 * at once. The fragment registers with EventBus in configViews and unregisters in onDestroy, so
 * getRefress receives events only between those calls.
 */
package com.evrinix.ccser.view.tab3;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab3Component;
import com.evrinix.ccser.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab3Fragment extends BaseFragment {

    @BindView(R.id.tv_refress)
    TextView tv_refress;
    @BindView(R.id.iv_leida)
    ImageView iv_leida;


    public static Tab3Fragment getInstance() {
        return new Tab3Fragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab3Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Loaded once here. Later code only toggles the visibility of iv_leida and never reloads
        // it.
        Glide.with(getActivity()).load(R.drawable.leida).into(iv_leida);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance, before the unregister in onDestroy.
        EventBus.getDefault().register(this);  //注册
    }


    @OnClick(R.id.tv_refress)
    void tv_refressClick(View view) {
        gone(tv_refress);
        visible(iv_leida);
        // The Handler is created on the main thread during a click, so the delayed block runs on
        // the UI thread 6000 ms later and may touch the views.
        new Handler().postDelayed(() -> {
            ToastUtils.showSingleToast("暂未搜索到媒体主资源");
            gone(iv_leida);
            visible(tv_refress);
        }, 6000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        // Only position 3 resets the views; any other position leaves them unchanged.
        if (mTabSelectBean.getPosition() == 3) {
            gone(iv_leida);
            visible(tv_refress);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //取消注册
    }
}
