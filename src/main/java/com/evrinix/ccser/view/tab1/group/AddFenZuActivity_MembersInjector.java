/*
 * Fills the two injected presenter fields of AddFenZuActivity from Dagger providers. create or the
 * constructor stores one provider per field. injectMembers calls get() on each provider every time
 * it runs and assigns the results directly to the activity's package-visible fields. The two
 * static methods set a single field each from a given provider.
 */
package com.evrinix.ccser.view.tab1.group;

import com.evrinix.ccser.view.presenter.tab4.fensi.AddFenZuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFenZuActivity_MembersInjector
    implements MembersInjector<AddFenZuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<AddFenZuPresenter> mPresenterProvider;

  public AddFenZuActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<AddFenZuPresenter> mPresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFenZuActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<AddFenZuPresenter> mPresenterProvider) {
    return new AddFenZuActivity_MembersInjector(
        mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFenZuActivity instance) {
    // A null activity is rejected up front, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The token presenter is assigned first, then the group presenter; each get() may return a new
    // or a shared instance, depending on the provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the token presenter, leaving mPresenter untouched.
   */
  public static void injectMTokenPresenter(
      AddFenZuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddFenZuActivity instance, Provider<AddFenZuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
