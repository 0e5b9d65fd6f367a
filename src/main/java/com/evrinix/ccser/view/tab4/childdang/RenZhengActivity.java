/*
 * Shows a form, sized to the window, where the user enters a name and an ID card number and sends
 * both through RenZhengPresenter.addMemberRealNameVo. Dagger fills both presenters, and
 * configViews then attaches them and asks for a token. When the presenter reports success, the
 * submitted name is written into the login record stored by ShareManeger. A RenZhengBean carrying
 * the launch type is then posted on EventBus and the screen closes. On error the only reaction is
 * a new token request, and onDestroy detaches both presenters.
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
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.other.RenZhengBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.dang.RenZhengContract;
import com.evrinix.ccser.view.presenter.tab4.dang.RenZhengPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RenZhengActivity extends BaseActivity implements RenZhengContract.View {

    /**
     * Intent extra key for the int type that initDatas reads and the success callback sends back
     * inside the RenZhengBean event.
     */
    public static final String INTENT_RENZHENGTYPE = "renzhengtype";


    /**
     * 纯页面跳转方法
     */
    public static void startActivity(Context context, int type) {
        Intent mIntent = new Intent(context, RenZhengActivity.class)
                .putExtra(INTENT_RENZHENGTYPE, type);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Inject
    TokenPresenter mTokenPresenter;

    @Inject
    RenZhengPresenter mPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // The window keeps full height but is only as wide as its content.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Falls back to 1 when the caller passed no type extra.
        type = getIntent().getIntExtra(INTENT_RENZHENGTYPE, 1);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
    }

    @BindView(R.id.tv_no)
    TextView tv_no;

    @OnClick(R.id.tv_no)
    void tv_noClick(View view) {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;

    /**
     * Kept from the last submit so the success callback stores the name that was actually sent,
     * even if the field has changed since.
     */
    private String name;
    private int type;

    @OnClick(R.id.tv_ok)
    void tv_okClick(View view) {
        // The fields are read and checked only when ClickUtils.isFastClick() returns true;
        // otherwise the tap does nothing.
        if (ClickUtils.isFastClick()) {
            name = et_name.getText().toString();
            String idcard = et_idcard.getText().toString();
            // Checks stop at the first failure, so an empty name and an empty ID number together
            // show only the name prompt.
            if (NullStr.isEmpty(name)) {
                ToastUtils.showSingleToast("请输入姓名");
            } else if (NullStr.isEmpty(idcard)) {
                ToastUtils.showSingleToast("请输入身份证号");
            } else {
                IMEUtils.hideSoftInput(this);
                mPresenter.addMemberRealNameVo(name, idcard);
            }
        }
    }

    /***********
     *
     *   请求返回
     *
     ***********/

    @Override
    public void showaddMemberRealNameVo() {
        // The cached login is read, its member gets the new real name, and the updated record is
        // saved back.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        mLoginBean.getData().getMember().setRealName(name);
        ShareManeger.getInstance().saveLogin(mLoginBean);
        EventBus.getDefault().post(new RenZhengBean(type));
        finish();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks guard against presenters that were never injected.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
