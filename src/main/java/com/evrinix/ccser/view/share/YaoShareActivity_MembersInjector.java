/*
 * Fills YaoShareActivity's mPresenter from a Provider. create wraps the provider, and
 * injectMembers takes a value from it for each activity passed in, throwing on a null activity.
 * The static injectMPresenter makes the same assignment without that check.
 */
package com.evrinix.ccser.view.share;

import com.evrinix.ccser.view.presenter.floatview.YaoSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YaoShareActivity_MembersInjector implements MembersInjector<YaoShareActivity> {
  private final Provider<YaoSharePresenter> mPresenterProvider;

  public YaoShareActivity_MembersInjector(Provider<YaoSharePresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled, so a null provider can otherwise get
    // through to the first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YaoShareActivity> create(
      Provider<YaoSharePresenter> mPresenterProvider) {
    return new YaoShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YaoShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which needs mPresenter to stay visible inside this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      YaoShareActivity instance, Provider<YaoSharePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
