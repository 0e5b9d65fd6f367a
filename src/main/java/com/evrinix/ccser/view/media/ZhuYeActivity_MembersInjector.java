/*
 * Sets the activity's two presenter fields, the token presenter and the page presenter, from
 * Providers passed to the constructor or to create. injectMembers fails fast on a null activity
 * and then assigns both fields in that order. The two static inject methods each assign a single
 * field, with no null check.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.ZhuYePresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhuYeActivity_MembersInjector implements MembersInjector<ZhuYeActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ZhuYePresenter> mPresenterProvider;

  public ZhuYeActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ZhuYePresenter> mPresenterProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhuYeActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ZhuYePresenter> mPresenterProvider) {
    return new ZhuYeActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhuYeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ZhuYeActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ZhuYeActivity instance, Provider<ZhuYePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
