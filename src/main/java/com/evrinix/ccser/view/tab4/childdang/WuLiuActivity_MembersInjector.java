/*
 * Supplies WuLiuActivity's presenter field from a Provider. Calling create or the constructor
 * keeps the provider. Each injectMembers call, or the static injectMPresenter, then stores
 * provider.get() into the activity's field.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.WuLiuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WuLiuActivity_MembersInjector implements MembersInjector<WuLiuActivity> {
  private final Provider<WuLiuPresenter> mPresenterProvider;

  public WuLiuActivity_MembersInjector(Provider<WuLiuPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WuLiuActivity> create(Provider<WuLiuPresenter> mPresenterProvider) {
    return new WuLiuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WuLiuActivity instance) {
    // Null is rejected explicitly here, while injectMPresenter does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WuLiuActivity instance, Provider<WuLiuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
