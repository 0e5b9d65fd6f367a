/*
 * Sets Tab4Fragment's mPresenter from a Dagger Provider. injectMembers rejects a null fragment
 * with a NullPointerException before assigning, while the static helper assigns without that
 * check. Each call asks the provider anew, so whether fragments share one presenter depends on the
 * provider's scope.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.Tab4Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab4Fragment_MembersInjector implements MembersInjector<Tab4Fragment> {
  private final Provider<Tab4Presenter> mPresenterProvider;

  public Tab4Fragment_MembersInjector(Provider<Tab4Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab4Fragment> create(Provider<Tab4Presenter> mPresenterProvider) {
    return new Tab4Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab4Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(Tab4Fragment instance, Provider<Tab4Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
