/*
 * Shows a window that keeps its content's width and takes the full height, with a checkable text
 * and a card. Tapping the text flips a boolean stored through ShareManeger's WanShan methods and
 * swaps the check icon to match. Tapping the card posts RefressBean(10) and closes the window.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;

import org.greenrobot.eventbus.EventBus;

public class WanShanActivity extends BaseActivity {

    @BindView(R.id.tv_check)
    TextView tv_check;

    @BindView(R.id.card)
    CardView card;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_ziliao_wanshan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Width wraps the content while height fills the screen, overriding the window's default
        // size.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.tv_check)
    void tv_checkClick(View view) {
        // If no value is stored yet, the first tap stores true; otherwise the stored value is
        // inverted, so stored true becomes false with the unchecked icon.
        if (ShareManeger.getInstance().HasWanShan()) {
            if (ShareManeger.getInstance().getWanShan()) {
                ShareManeger.getInstance().saveWanShan(false);
                tv_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0,
                        0, 0);
            } else {
                ShareManeger.getInstance().saveWanShan(true);
                tv_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0,
                        0, 0);
            }
        } else {
            ShareManeger.getInstance().saveWanShan(true);
            tv_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0,
                    0);
        }
    }

    @OnClick(R.id.card)
    void cardClick(View view) {
        // The event is posted before finish, so subscribers are notified as the window closes.
        EventBus.getDefault().post(new RefressBean(10));
        finish();
    }
}
