/*
 * Fills DangDetail1Activity's presenter field from a Provider. create wraps the provider, and each
 * injectMembers call assigns the result of get(), throwing a NullPointerException for a null
 * activity. The static injectMPresenter makes the same assignment without that check.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DangDetail1Activity_MembersInjector
    implements MembersInjector<DangDetail1Activity> {
  private final Provider<DangDetail1Presenter> mPresenterProvider;

  public DangDetail1Activity_MembersInjector(Provider<DangDetail1Presenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails at the
    // first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DangDetail1Activity> create(
      Provider<DangDetail1Presenter> mPresenterProvider) {
    return new DangDetail1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DangDetail1Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DangDetail1Activity instance, Provider<DangDetail1Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
