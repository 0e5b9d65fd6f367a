/*
 * Collects a recipient's name, phone, region and street details, then sends them with the dang_id
 * from the launch intent through ToAddressPresenter.addChildrenDna. The region is not typed in:
 * tapping tv_address opens CityActivity with type 2. A SelectAddressBean of type 2 arriving on
 * EventBus is stored in mAddressBean and shown in et_address. configViews registers with EventBus,
 * and onDestroy unregisters and detaches both presenters. On success a RefressBean with code 7 is
 * posted and the screen closes; on error a new token is requested.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.dang.ToAddressContract;
import com.evrinix.ccser.view.presenter.tab4.dang.ToAddressPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab1.CityActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToAddressActivity extends BaseActivity implements ToAddressContract.View {

    /**
     * Intent extra key for the String id that is passed unchanged to addChildrenDna;
     * getStringExtra gives null if the caller left it out.
     */
    public static final String INTENT_DANG_ID = "dang_id";


    /**
     * 纯页面跳转方法
     */
    public static void startActivity(Context context, String dang_id) {
        Intent mIntent = new Intent(context, ToAddressActivity.class)
                .putExtra(INTENT_DANG_ID, dang_id);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Inject
    TokenPresenter mTokenPresenter;

    @Inject
    ToAddressPresenter mPresenter;

    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_juti)
    EditText et_juti;
    @BindView(R.id.tv_address)
    TextView tv_address;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_toaddress;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    private String dang_id;

    @Override
    public void initDatas() {
        // The window keeps full height but is only as wide as its content.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        // Registration comes after the presenters are attached, so region events reaching getLogin
        // can already use mTokenPresenter.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View view) {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    /**
     * 行政区划
     *
     * @param view
     */
    @OnClick(R.id.tv_address)
    void tv_addressClick(View view) {
        if (ClickUtils.isFastClick()) {
            // The 2 passed here is the same type value that getLogin uses to filter
            // SelectAddressBean events.
            CityActivity.startActivity(getApplicationContext(), "", 2);
        }
    }

    @OnClick(R.id.tv_ok)
    void tv_okClick(View view) {
        if (ClickUtils.isFastClick()) {
            String name = et_name.getText().toString();
            String phone = et_phone.getText().toString();
            String juti = et_juti.getText().toString();

            // Checks run in order and stop at the first failure, so an empty name and an empty
            // phone together show only the name prompt.
            if (NullStr.isEmpty(name)) {
                ToastUtils.showSingleToast("请输入姓名");
            } else if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else if (NullStr.isEmpty(juti)) {
                ToastUtils.showSingleToast("请输入详细地址");
            } else if (mAddressBean == null) {
                ToastUtils.showSingleToast("请选择地区");
            } else {
                IMEUtils.hideSoftInput(this);
                mPresenter.addChildrenDna(dang_id, name, phone,
                        mAddressBean.getProvince(), mAddressBean.getCity(), mAddressBean.getCountry(), juti);
            }
        }
    }

    /***********
     *
     *    请求返回
     *
     ***********/

    @Override
    public void showaddChildrenDna() {
        // Posts RefressBean with code 7 to EventBus subscribers, then closes.
        EventBus.getDefault().post(new RefressBean(7));
        finish();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {
    }


    /**
     * 消息订阅
     *
     * @param mSelectAddressBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(SelectAddressBean mSelectAddressBean) {
        // Events of any other type are ignored, so a selection with another type never replaces
        // this form's region.
        if (mSelectAddressBean.getType() == 2) {
            mAddressBean = mSelectAddressBean;
            // Shows province, city and country joined with no separator.
            et_address.setText(mSelectAddressBean.getProvince()
                    + mSelectAddressBean.getCity()
                    + mSelectAddressBean.getCountry());
            // Each accepted selection also triggers a new token request.
            mTokenPresenter.getToken();
        }
    }

    private SelectAddressBean mAddressBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering further events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
