/*
 * Fills FenSiActivity's two @Inject presenter fields from Providers. injectMembers sets both
 * fields, and the static helpers each set one field.
 */
package com.evrinix.ccser.view.tab4.fensi;

import com.evrinix.ccser.view.presenter.tab4.fensi.FenSiPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FenSiActivity_MembersInjector implements MembersInjector<FenSiActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;
  private final Provider<FenSiPresenter> mPresenterProvider;

  public FenSiActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FenSiPresenter> mPresenterProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FenSiActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FenSiPresenter> mPresenterProvider) {
    return new FenSiActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FenSiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether a presenter is shared or new depends on the
    // provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      FenSiActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      FenSiActivity instance, Provider<FenSiPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
