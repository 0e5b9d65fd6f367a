/*
 * Registration screen that collects a nickname, phone, SMS code and a password entered twice, and
 * hands the phone and password back to the caller. The code button first asks the server whether
 * the phone is already registered, and only requests a code if it is not. The submit button checks
 * the fields locally, has the server verify the SMS code, then fetches a token and posts the
 * member record, which requestRegister hands to RegisterDelayedConsumer or, on error, to
 * onRegisterFailed. The static accessors at the end let the anonymous HTTP callbacks reach private
 * views and requestRegister through the activity instance.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

import app.annotation.Debounce;
import app.annotation.Route;
import app.base.BaseActivity;
import app.core.AppConstants;
import app.core.AppSession;
import app.framework.BaseContext;
import app.http.HttpHelper;
import app.http.callback.HttpCallback;
import app.network.ApiResponse;
import app.network.ApiService;
import app.network.request.RequestHelper;
import app.http.api.MemberService;
import app.ui.listener.RegisterDelayedConsumer;
import app.widget.FormValidator;

import io.reactivex.rxjava3.core.Observable;

import com.hjq.demo.http.api.GetCodeApi;
import com.hjq.demo.http.api.NickNameIsExistApi;
import com.hjq.demo.http.api.PhoneIsExistApi;
import com.hjq.demo.http.api.ProfileApi;
import com.hjq.demo.http.api.ValidateYzmApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.http.model.ProfileBean;
import com.hjq.demo.http.model.RegisterBean;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;
import com.evrinix.ccser.R;

/**
 * 注册界面
 */
public final class RegisterActivity extends BaseActivity
  implements TextView.OnEditorActionListener {

  /**
   * Both keys are used for the launching intent and for the result intent, so start's callback
   * reads back the same extras that initData and returnResultAndFinish use.
   */
  private static final String PHONE_KEY = "phone";
  private static final String PASSWORD_KEY = "password";

  private EditText phoneInput;
  private CountdownView countdownView;
  private EditText codeInput;
  private EditText nickInput;
  private EditText passwordInput;
  private EditText confirmPasswordInput;
  private SubmitButton submitButton;
  private CheckBox agreeCheckBox;
  private TextView agreementView;

  /**
   * Opens the screen pre-filled with phone and password and routes the result through the
   * listener.
   */
  @Route
  public static void start(BaseContext context, String phone, String password, OnRegisterListener listener) {
    Intent intent = new Intent(context, RegisterActivity.class);
    intent.putExtra(PHONE_KEY, phone);
    intent.putExtra(PASSWORD_KEY, password);
    context.startActivityForResult(intent, (resultCode, data) -> {
      // With a null listener or a null data intent no callback runs at all; for example, leaving
      // without any setResult gives null data, so neither onResult nor onCancel is called.
      if (listener == null || data == null) {
        return;
      }
      if (resultCode == RESULT_OK) {
        listener.onResult(data.getStringExtra(PHONE_KEY), data.getStringExtra(PASSWORD_KEY));
      } else {
        listener.onCancel();
      }
    });
  }

  /**
   * Receives the phone and password as raw field text, untrimmed, because returnResultAndFinish
   * stores them that way.
   */
  public interface OnRegisterListener {

    /**
     * 注册成功
     */
    void onResult(String phone, String password);

    /**
     * 注册取消
     */
    void onCancel();
  }

  @Override
  public int getLayoutId() {
    return R.layout.register_activity;
  }

  @Override
  public void initData() {
    // Both password fields get the same passed-in password, so a pre-filled form already passes
    // the match check in onClick.
    phoneInput.setText(getStringExtra(PHONE_KEY));
    passwordInput.setText(getStringExtra(PASSWORD_KEY));
    confirmPasswordInput.setText(getStringExtra(PASSWORD_KEY));
  }

  @Override
  public void initView() {
    phoneInput = findViewById(R.id.et_register_phone);
    countdownView = findViewById(R.id.cv_register_countdown);
    nickInput = findViewById(R.id.et_user_nick);
    codeInput = findViewById(R.id.et_register_code);
    passwordInput = findViewById(R.id.et_register_password1);
    confirmPasswordInput = findViewById(R.id.et_register_password2);
    submitButton = findViewById(R.id.btn_register_commit);
    agreeCheckBox = findViewById(R.id.check_yes);
    agreementView = findViewById(R.id.tv_xieyi);
    // Clicks on these four views all reach onClick, which tells them apart by comparing view
    // identity.
    setOnClickListener(countdownView, submitButton, agreeCheckBox, agreementView);
    confirmPasswordInput.setOnEditorActionListener(this);
    ImmersionBar.setTitleBar(this, findViewById(R.id.tv_register_title));
    // All five inputs are registered with the submit button; onEditorAction submits only while
    // that button is enabled.
    FormValidator.with(this)
      .add(nickInput)
      .add(phoneInput)
      .add(codeInput)
      .add(passwordInput)
      .add(confirmPasswordInput)
      .setSubmit(submitButton)
      .apply();

    // Only losing focus triggers the server check for a duplicate nickname; gaining focus does
    // nothing.
    nickInput.setOnFocusChangeListener((v, hasFocus) -> {
      checkNickExists(v, hasFocus);
    });
  }

  @Override
  @NonNull
  public ImmersionBar getStatusBarConfig() {
    return super.getStatusBarConfig()
      .statusBarColor(R.color.white)
      .statusBarDarkFont(true);
  }

  @Override
  @Debounce
  public void onClick(View view) {
    // The phone must be exactly 11 characters of raw text, unlike the trimmed getPhone; for
    // example, a 10-digit entry shakes the field and sends no request.
    if (view == countdownView) {
      if (phoneInput.getText().toString().length() != 11) {
        phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        toast(R.string.common_phone_input_error);
        return;
      }
      HttpHelper.post(this).api(new PhoneIsExistApi().setPhone(phoneInput.getText().toString()))
        .request(new HttpCallback<HttpData<RegisterBean>>(this) {
          @Override
          public void onSucceed(HttpData<RegisterBean> result) {
            // An already registered phone only shows a toast and leaves the countdown idle;
            // otherwise requestVerifyCode sends the code and starts the countdown.
            if (result.getData().exist) {
              toast("该手机号已注册，请直接登录！");
            } else {
              requestVerifyCode();
            }
          }

          @Override
          public void onFail(Exception e) {
            super.onFail(e);
            // When the existence check fails, the countdown starts even though no code was
            // requested.
            countdownView.start();
          }
        });
    }
    // 校验输入后验证短信验证码
    else if (view == submitButton) {
      // Checks run in this order: phone, nickname, code length, password match, agreement. Each
      // failure resets the button with showError(3000L) and stops.
      if (phoneInput.getText().toString().length() != 11) {
        phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        submitButton.showError(3000L);
        toast(R.string.common_phone_input_error);
        return;
      }

      if (TextUtils.isEmpty(nickInput.getText().toString())) {
        nickInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        submitButton.showError(3000L);
        toast("用户昵称不可为空");
        return;
      }

      // The required length comes from the sms_code_length integer resource; if that is 6, then
      // "12345" is rejected here.
      if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
        codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        submitButton.showError(3000L);
        toast(R.string.common_code_error_hint);
        return;
      }

      // The two fields are compared untrimmed, so "abc " and "abc" count as different even though
      // getPassword would trim both to "abc".
      if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
        passwordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        confirmPasswordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
        submitButton.showError(3000L);
        toast(R.string.common_password_input_unlike);
        return;
      }

      if (!agreeCheckBox.isChecked()) {
        submitButton.showError(3000L);
        toast("请先阅读并同意《守护者用户服务协议》");
        return;
      }

      hideKeyboard(getCurrentFocus());

      // The server checks the trimmed phone and code; only a successful check moves on to
      // requestRegister through startRegister.
      HttpHelper.post(this).api(new ValidateYzmApi(getPhone(), getCode())).request(new HttpCallback<HttpData<RegisterBean>>(this) {
        @Override
        public void onSucceed(HttpData<RegisterBean> result) {
          startRegister(RegisterActivity.this);
        }

        @Override
        public void onFail(Exception e) {
          super.onFail(e);
          // A rejected code shakes the code field and puts the button into its error state, using
          // the same 3000 as the local checks.
          getCodeInput(RegisterActivity.this).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
          getSubmitButton(RegisterActivity.this).showError(3000L);
        }
      });
    } else if (view == agreementView) {
      // The agreement link fetches text keyed by AppConstants.memberXyKey and opens it in
      // BrowserActivity; a failure gets only the base handling.
      HttpHelper.post(this)
        .api(new ProfileApi().setType(AppConstants.memberXyKey))
        .request(new HttpCallback<HttpData<ProfileBean>>(this) {

          @Override
          public void onSucceed(HttpData<ProfileBean> result) {
            BrowserActivity.start(getContext(), "用户服务协议", result.getData().value);
          }

          @Override
          public void onFail(Exception e) {
            super.onFail(e);
          }
        });
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Done on the keyboard counts as a submit click only while the button is enabled; returning
    // false lets the system handle every other action.
    if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled()) {
      onClick(submitButton);
      return true;
    }
    return false;
  }

  /***
   * 请求获取手机号码验证码
   */
  public void requestVerifyCode() {
    // Requests a code of type "reg" for the raw phone text, and starts the countdown whether the
    // request succeeds or fails.
    HttpHelper.post(this)
      .api(new GetCodeApi().setPhoneAndType(phoneInput.getText().toString(), "reg"))
      .request(new HttpCallback<HttpData<Void>>(this) {
        @Override
        public void onSucceed(HttpData<Void> result) {
          toast(R.string.common_code_send_hint);
          // Success and failure both call start on the countdown view.
          getCountdownView(RegisterActivity.this).start();
        }

        @Override
        public void onFail(Exception e) {
          super.onFail(e);
          getCountdownView(RegisterActivity.this).start();
        }
      });
  }

  /**
   * 获取手机号
   */
  public String getPhone() {
    // The trimmed getters feed the server requests, while the result intent carries the untrimmed
    // field text.
    return phoneInput.getText().toString().trim();
  }

  /**
   * 获取验证码
   */
  public String getCode() {
    return codeInput.getText().toString().trim();
  }

  /***
   * 显示注册成功并退出
   */
  public void finishAfterVerify() {
    showSuccessThenFinish();
  }


  /**
   * 获取用户昵称
   */
  public String getNick() {
    return nickInput.getText().toString().trim();
  }


  /**
   * 注册成功回调
   */
  public void onRegisterSucceeded(Object result) {
    // 显示成功动画然后退出
    postDelayed(() -> {
      // This 1000 ms wait comes before the 1000 ms in showSuccessThenFinish, so the screen closes
      // about 2000 ms after this callback.
      finishAfterVerify();
    }, 1000);
  }


  /**
   * 获取注册密码
   */
  public String getPassword() {
    return passwordInput.getText().toString().trim();
  }

  /**
   * 请求注册流程
   */
  private void requestRegister() {

    // Fetches the token first; flatMap runs addMember only after the token response arrives,
    // storing apiResponse.data in AppSession.emptyString.
    Observable<ApiResponse<Object>> token = ApiService.getInstance().getService(MemberService.class).getToken(0);

    Observable rs = token.flatMap(apiResponse -> {
      // 保存获取到的令牌后再提交注册信息
      AppSession.emptyString = apiResponse.data.toString();
      // Coordinates are sent as 0.0, 0.0 with a fixed province, city and district and a trailing
      // 1, whatever the user entered.
      return ApiService.getInstance().getService(MemberService.class)
        .addMember(getNick(), getPhone(),
          getPassword(), getCode(), 0.0, 0.0, "山西省",
          "太原市", "小店区", 1);
    });

    // The combined stream's result goes to RegisterDelayedConsumer built with this activity, and
    // its errors go to onRegisterFailed.
    new RequestHelper().request(rs, new RegisterDelayedConsumer(this), this::onRegisterFailed);
  }

  private void onRegisterResponse(Object result) throws Throwable {

    // 显示成功动画然后退出
    postDelayed(() -> {
      finishAfterVerify();
    }, 1000);
  }

  private void onRegisterFailed(Throwable throwable) throws Throwable {
    // The error is shown at once, while the submit button is reset only after 1000 ms.
    postDelayed(() -> {
      // 恢复提交按钮状态
      resetSubmitButton();
    }, 1000);
    showError(throwable, getContext());
  }

  private void checkNickExists(View v, boolean hasFocus) {
    // An empty nickname is still sent to the server; a taken name only shakes the field and shows
    // a toast, without disabling submit.
    if (!hasFocus) {
      // 失去焦点时检测昵称是否已存在
      HttpHelper.post(this)
        .api(new NickNameIsExistApi().setNickName(nickInput.getText().toString())).request(new HttpCallback<HttpData<RegisterBean>>(this) {
          @Override
          public void onSucceed(HttpData<RegisterBean> result) {
            if (result.getData().exist) {
              getNickInput(RegisterActivity.this).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
              toast("该用户昵称已存在");
            }
          }

          @Override
          public void onFail(Exception e) {
            super.onFail(e);
          }
        });
    }
  }

  /**
   * Stores the raw, untrimmed phone and password text under the same keys that start reads.
   */
  private void returnResultAndFinish() {
    // 将手机号和密码作为结果返回
    setResult(RESULT_OK, new Intent()
      .putExtra(PHONE_KEY, phoneInput.getText().toString())
      .putExtra(PASSWORD_KEY, passwordInput.getText().toString()));
    finish();
  }

  private void showSuccessThenFinish() {
    // showSucceed is called first, and the result is returned 1000 ms later.
    submitButton.showSucceed();
    postDelayed(() -> {
      returnResultAndFinish();
    }, 1000);
  }

  private void resetSubmitButton() {
    // Uses the same 3000 argument as the validation failures in onClick.
    submitButton.showError(3000);
  }

  // 获取验证码倒计时的提示控件
  public static CountdownView getCountdownView(RegisterActivity ac) {
    return ac.countdownView;
  }

  /**
   * Called by the code-verification callback to run requestRegister, which is private.
   */
  public static void startRegister(RegisterActivity ac) {
    ac.requestRegister();
  }

  public static EditText getCodeInput(RegisterActivity ac) {
    return ac.codeInput;
  }

  public static SubmitButton getSubmitButton(RegisterActivity ac) {
    return ac.submitButton;
  }

  public static EditText getNickInput(RegisterActivity ac) {
    return ac.nickInput;
  }
}
