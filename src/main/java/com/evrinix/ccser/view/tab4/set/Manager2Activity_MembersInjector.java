/*
 * Fills Manager2Activity's two @Inject fields from a pair of providers. injectMembers sets both
 * fields at once, while the static inject methods each set one field from the provider they are
 * given.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Manager2Activity_MembersInjector implements MembersInjector<Manager2Activity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Manager2Presenter> mPresenterProvider;

  public Manager2Activity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Manager2Presenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException on get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Manager2Activity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Manager2Presenter> mPresenterProvider) {
    return new Manager2Activity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(Manager2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether a new or shared presenter is returned depends
    // on the provider.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      Manager2Activity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      Manager2Activity instance, Provider<Manager2Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
