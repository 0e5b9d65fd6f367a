/*
 * Sets ContractActivity's mPresenter from a Dagger Provider. injectMembers rejects a null
 * activity, then asks the provider for a presenter on each call. injectMPresenter does the same
 * assignment without the null check.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.ContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractActivity_MembersInjector implements MembersInjector<ContractActivity> {
  private final Provider<ContractPresenter> mPresenterProvider;

  public ContractActivity_MembersInjector(Provider<ContractPresenter> mPresenterProvider) {
    // assert only checks when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractActivity> create(
      Provider<ContractPresenter> mPresenterProvider) {
    return new ContractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This must run before configViews, which calls attachView and getContact on this field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ContractActivity instance, Provider<ContractPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
