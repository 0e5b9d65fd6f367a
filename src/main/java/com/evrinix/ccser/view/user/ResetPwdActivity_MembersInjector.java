/*
 * Fills ResetPwdActivity's two @Inject presenter fields from the providers it holds. injectMembers
 * sets both fields in a single call, and the static helpers set one field each from a provider
 * passed in. Each assignment calls get() on its provider, so whether the activity receives a new
 * or a shared instance depends on that provider.
 */
package com.evrinix.ccser.view.user;

import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector implements MembersInjector<ResetPwdActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ForgetPresenter> mPresenterProvider;

  public ResetPwdActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ForgetPresenter> mPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ForgetPresenter> mPresenterProvider) {
    return new ResetPwdActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they have to stay non-private and in this package.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ResetPwdActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ResetPwdActivity instance, Provider<ForgetPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
