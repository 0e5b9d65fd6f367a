/*
 * Fills the two `@Inject` fields of FenZuActivity, the token presenter and FenZuPresenter, from
 * Dagger providers. injectMembers takes one value from each provider on every call. The static
 * helpers set a single field from a given provider.
 */
package com.evrinix.ccser.view.tab4.fensi;

import com.evrinix.ccser.view.presenter.tab4.fensi.FenZuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FenZuActivity_MembersInjector implements MembersInjector<FenZuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<FenZuPresenter> mPresenterProvider;

  public FenZuActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FenZuPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are accepted
    // here and fail later in injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FenZuActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FenZuPresenter> mPresenterProvider) {
    return new FenZuActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FenZuActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      FenZuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      FenZuActivity instance, Provider<FenZuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
