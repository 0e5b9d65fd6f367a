/*
 * Fills the two presenter fields of a TouSuActivity from Providers. injectMembers sets both, and
 * the two static helpers each set one. Every injection calls get() again, so whether instances are
 * shared depends on the providers.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.TouSuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouSuActivity_MembersInjector implements MembersInjector<TouSuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<TouSuPresenter> mPresenterProvider;

  public TouSuActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<TouSuPresenter> mPresenterProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException in get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TouSuActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<TouSuPresenter> mPresenterProvider) {
    return new TouSuActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TouSuActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      TouSuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      TouSuActivity instance, Provider<TouSuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
