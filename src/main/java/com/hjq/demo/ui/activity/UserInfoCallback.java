/*
 * HTTP callback for the user info request that keeps the SplashActivity and passes the lifecycle
 * to HttpCallback; its success handler ignores the result.
 */
package com.hjq.demo.ui.activity;

import app.http.callback.HttpCallback;
import app.http.callback.HttpLifecycle;

import com.hjq.demo.http.api.UserInfoApi;
import com.hjq.demo.http.model.HttpData;

public class UserInfoCallback extends HttpCallback<HttpData<UserInfoApi.Bean>> {

  private final SplashActivity activity;

  public UserInfoCallback(SplashActivity activity, HttpLifecycle lifecycle) {
    super(lifecycle);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpData<UserInfoApi.Bean> result) {
  }
}
