/*
 * Lets the user set a new password after the forgot-password step, using the phone and yzm carried
 * in by startActivity's intent extras. setupActivityComponent injects a TokenPresenter and a
 * ForgetPresenter, which configViews attaches, so injection has to run first; configViews also
 * requests a token straight away. cardClick checks the two password fields and calls repswd. The
 * presenters answer through showrepswd, which reports success, posts a RefressBean(9) event and
 * closes the screen, or through showError, which may request one fresh token per submit. onDestroy
 * detaches both presenters.
 */
package com.evrinix.ccser.view.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.user.ForgetContract;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.ForgetPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置密码
 */

public class ResetPwdActivity extends BaseActivity implements ForgetContract.View {

    /**
     * Extra keys shared by startActivity and initDatas, so callers should go through startActivity
     * to keep them matched.
     */
    public static final String INTENT_FORGET_PHONE = "forget_phone";
    public static final String INTENT_FORGET_YZM = "forget_yzm";
    private String phone;
    private String yzm;

    public static void startActivity(Context context, String phone, String yzm) {
        Intent mIntent = new Intent(context, ResetPwdActivity.class)
                .putExtra(INTENT_FORGET_PHONE, phone).putExtra(INTENT_FORGET_YZM, yzm);
        // FLAG_ACTIVITY_NEW_TASK allows the context to be a non-Activity context such as an
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ib_pwb)
    ImageButton ib_pwb;

    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.ib_pwd2)
    ImageButton ib_pwd2;

    @BindView(R.id.card)
    CardView card;

    @Inject
    TokenPresenter mTokenPresenter;// token网络请求
    @Inject
    ForgetPresenter mPresenter;// 重置密码

    /**
     * Set to false on every submit that passes validation and to true after the first error, so
     * showError asks for a new token at most once per submit.
     */
    private boolean tokenRetried;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_forget_2;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // getStringExtra returns null when an extra is missing, and that null is passed straight
        // on to repswd.
        phone = getIntent().getStringExtra(INTENT_FORGET_PHONE);
        yzm = getIntent().getStringExtra(INTENT_FORGET_YZM);
    }

    @Override
    public void configViews() {

        // token网络请求
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        // 重置密码
        mPresenter.attachView(this);

        // Press-and-hold reveal: ACTION_DOWN shows plain text and switches the icon, ACTION_UP
        // masks the text again; returning true consumes every touch event, so the button never
        // receives a normal click.
        ib_pwb.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ib_pwb.setImageResource(R.drawable.icon_user_yin);
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                case MotionEvent.ACTION_UP:
                    ib_pwb.setImageResource(R.drawable.icon_user_kan);
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
            }
            return true;
        });

        // The same press-and-hold reveal for the confirmation field.
        ib_pwd2.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ib_pwd2.setImageResource(R.drawable.icon_user_yin);
                    et_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                case MotionEvent.ACTION_UP:
                    ib_pwd2.setImageResource(R.drawable.icon_user_kan);
                    et_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
            }
            return true;
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.card)
    void cardClick(View view) {
        // The body runs only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            String pwd = et_pwd.getText().toString();
            String pwd2 = et_pwd2.getText().toString();
            // Checks run in order: first field empty, second field empty, then mismatch, and the
            // first failure shows a toast and returns; for example "abc" and "abd" are both
            // non-empty but differ, so only the mismatch toast appears and no request is sent.
            if (NullStr.isEmpty(pwd)) {
                ToastUtils.showSingleToast("请输入新密码");
                return;
            }
            if (NullStr.isEmpty(pwd2)) {
                ToastUtils.showSingleToast("请重复输入密码");
                return;
            }
            if (!pwd.equals(pwd2)) {
                ToastUtils.showSingleToast("俩次输入不一致，请重新输入");
                return;
            }
            // Clearing the flag before the request gives each new submit its own single token
            // retry.
            tokenRetried = false;
            mPresenter.repswd(phone, yzm, pwd);
        }
    }

    /**
     * Required by ForgetContract.View; this screen sends no code, so the callback does nothing.
     */
    @Override
    public void showsendYzm(SendYzmBean.DataBean data) {

    }

    /**
     * 忘记密码重置密码
     */
    @Override
    public void showrepswd() {
        ToastUtils.showSingleToast("密码重置成功");
        // Posts the event to EventBus subscribers before finish closes this screen.
        EventBus.getDefault().post(new RefressBean(9));
        finish();
    }

    @Override
    public void showError(String msg) {
        // Any error is shown to the user and at most one fresh token is requested per submit.
        ToastUtils.showSingleToast(msg);
        // The toast always shows, but only the first error after a submit triggers getToken;
        // further errors, including one from that token request, only show their message.
        if (!tokenRetried) {
            tokenRetried = true;
            mTokenPresenter.getToken();
        }
    }

    /**
     * A no-op implementation required by the contract.
     */
    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before injection has filled these fields.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
