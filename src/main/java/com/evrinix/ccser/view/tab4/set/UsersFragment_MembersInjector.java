/*
 * Fills UsersFragment's mPresenter for Dagger's MembersInjector by taking one presenter from the
 * stored Provider each time a fragment is injected. The constructor and create only keep the
 * provider. injectMembers throws NullPointerException for a null fragment, while the static
 * injectMPresenter sets the field without that check.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.SelectUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersFragment_MembersInjector implements MembersInjector<UsersFragment> {
  private final Provider<SelectUserPresenter> mPresenterProvider;

  public UsersFragment_MembersInjector(Provider<SelectUserPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UsersFragment> create(
      Provider<SelectUserPresenter> mPresenterProvider) {
    return new UsersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs once per injection, so whether fragments share a presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UsersFragment instance, Provider<SelectUserPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
