/*
 * Fills YaoQingActivity's two injected fields, mTokenPresenter and mPresenter, from Dagger
 * Providers. The constructor stores both providers, checked by assert only when assertions are
 * enabled, and create is a static factory for it. injectMembers rejects a null activity, then
 * assigns the token presenter first and the page presenter second. The static inject helpers set
 * one field each without the null check, and every call asks its provider anew, so sharing depends
 * on the provider's scope.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.YaoQingPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YaoQingActivity_MembersInjector implements MembersInjector<YaoQingActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<YaoQingPresenter> mPresenterProvider;

  public YaoQingActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<YaoQingPresenter> mPresenterProvider) {
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YaoQingActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<YaoQingPresenter> mPresenterProvider) {
    return new YaoQingActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(YaoQingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      YaoQingActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      YaoQingActivity instance, Provider<YaoQingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
