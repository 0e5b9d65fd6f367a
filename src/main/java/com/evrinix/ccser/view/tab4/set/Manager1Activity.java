/*
 * Shows the logged-in member's phone with its middle characters masked. Tapping the card opens
 * Manager2Activity and closes this screen. The phone comes from the login stored in ShareManeger
 * and is read in initDatas.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.viewutil.ClickUtils;

public class Manager1Activity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.card)
    CardView card;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_manager1;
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
        String phone = String.valueOf(ShareManeger.getInstance().getLogin().getData().getMember().getPhone());
        // Keeps the first three characters and everything from index 7 on. For example,
        // 12345678901 becomes 123****8901. A phone shorter than 7 characters makes substring
        // throw.
        phone = "绑定的手机号：" + phone.substring(0, 3) + "****" + phone.substring(7);
        tv_phone.setText(phone);
    }


    @Override
    public void configViews() {

    }




    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.card)
    void cardClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), Manager2Activity.class));
        // Finishing after startActivity removes this screen, so going back from Manager2Activity
        // does not return here.
        finish();
    }
}
