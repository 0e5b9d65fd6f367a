/*
 * Fills LossActivity's mPresenter field from a Provider of Tab2LossPresenter. injectMembers throws
 * NullPointerException for a null activity and otherwise assigns provider.get(). The static
 * injectMPresenter does the same assignment without the null check.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.view.presenter.tab2.Tab2LossPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LossActivity_MembersInjector implements MembersInjector<LossActivity> {
  private final Provider<Tab2LossPresenter> mPresenterProvider;

  public LossActivity_MembersInjector(Provider<Tab2LossPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LossActivity> create(
      Provider<Tab2LossPresenter> mPresenterProvider) {
    return new LossActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LossActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      LossActivity instance, Provider<Tab2LossPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
