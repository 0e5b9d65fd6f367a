/*
 * Changes the logged-in member's password. initDatas shows the stored phone. configViews attaches
 * TokenPresenter and requests a token, then attaches EditPwdPresenter. The submit card checks the
 * three password fields and calls updpswd with the displayed phone. On success it shows a toast
 * and finishes. Errors from either presenter reach showError, which shares the tokenRetried flag
 * with cardClick. onDestroy detaches both presenters.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.set.EditPwdContract;
import com.evrinix.ccser.view.presenter.tab4.set.EditPwdPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

public class EditPwdActivity extends BaseActivity implements EditPwdContract.View {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_oldpwd)
    EditText et_oldpwd;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.card)
    CardView card;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_editpwd;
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
        // The chained getters assume a stored login with data and a member. The phone shown here
        // is also the value that cardClick later sends.
        String phone = String.valueOf(ShareManeger.getInstance().getLogin().getData().getMember().getPhone());
        tv_phone.setText(phone);
    }


    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.card)
    void cardClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String phone = tv_phone.getText().toString();
        String oldpwd = et_oldpwd.getText().toString();
        String pwd = et_pwd.getText().toString();
        String pwd2 = et_pwd2.getText().toString();
        // The checks run in order and stop at the first failure: empty current password, empty new
        // password, empty confirmation, then mismatch. For example, abc123 and abc124 with all
        // fields filled gives the mismatch toast.
        if (NullStr.isEmpty(oldpwd)) {
            ToastUtils.showSingleToast("请输入当前密码");
        } else if (NullStr.isEmpty(pwd)) {
            ToastUtils.showSingleToast("请输入6-16位数字和字母组合");
        } else if (NullStr.isEmpty(pwd2)) {
            ToastUtils.showSingleToast("请再次输入密码");
        } else if (!pwd.equals(pwd2)) {
            ToastUtils.showSingleToast("俩次密码不一致，请重新输入");
        } else {
            IMEUtils.hideSoftInput(this);
            // The flag is reset on each valid submit, so this attempt may trigger one token
            // request in showError.
            tokenRetried = false;
            mPresenter.updpswd(phone, oldpwd, pwd);
        }
    }

    @Inject
    TokenPresenter mTokenPresenter;

    @Inject
    EditPwdPresenter mPresenter;

    /**
     * The flag is false by default, so an error from the initial getToken in configViews also gets
     * one retry. For example, if that retry errors too, showError only shows the toast. A later
     * valid submit resets the flag and allows one more.
     */
    private boolean tokenRetried;

    @Override
    public void showupdpswd() {
        ToastUtils.showSingleToast("密码修改成功");
        finish();
    }

    /**
     * Both presenters attach this view, so an error from either one shows the message and
     * triggers at most one more token request per submit.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showSingleToast(msg);
        if (!tokenRetried) {
            tokenRetried = true;
            mTokenPresenter.getToken();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTokenPresenter != null)
            mTokenPresenter.detachView();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
