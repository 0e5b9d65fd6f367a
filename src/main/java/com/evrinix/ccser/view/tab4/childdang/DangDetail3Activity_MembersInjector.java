/*
 * Fills DangDetail3Activity's mPresenter from a Dagger Provider held since construction. Each
 * injectMembers call, and each static injectMPresenter call, assigns the result of a fresh get()
 * on the provider. The constructor's null assert runs only when assertions are enabled.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DangDetail3Activity_MembersInjector implements MembersInjector<DangDetail3Activity> {
  private final Provider<DangDetail3Presenter> mPresenterProvider;

  public DangDetail3Activity_MembersInjector(Provider<DangDetail3Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DangDetail3Activity> create(
      Provider<DangDetail3Presenter> mPresenterProvider) {
    return new DangDetail3Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DangDetail3Activity instance) {
    // A null activity fails here with an explicit message instead of a bare field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DangDetail3Activity instance, Provider<DangDetail3Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
