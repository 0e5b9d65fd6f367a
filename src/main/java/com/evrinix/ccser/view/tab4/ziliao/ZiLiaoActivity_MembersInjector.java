/*
 * Sets ZiLiaoActivity's two @Inject presenter fields from Dagger Providers. injectMembers fills
 * both fields in one call, reading each provider once per call, while the two static helpers each
 * set a single field. The constructor's asserts reject null providers only when Java assertions
 * are enabled.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import com.evrinix.ccser.view.presenter.tab4.ziliao.ZiLiaoPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZiLiaoActivity_MembersInjector implements MembersInjector<ZiLiaoActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ZiLiaoPresenter> mPresenterProvider;

  public ZiLiaoActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ZiLiaoPresenter> mPresenterProvider) {
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZiLiaoActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ZiLiaoPresenter> mPresenterProvider) {
    return new ZiLiaoActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ZiLiaoActivity instance) {
    // A null activity is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ZiLiaoActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ZiLiaoActivity instance, Provider<ZiLiaoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
