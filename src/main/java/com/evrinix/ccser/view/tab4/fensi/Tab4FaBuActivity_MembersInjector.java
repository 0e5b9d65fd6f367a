/*
 * Fills the two @Inject presenter fields of Tab4FaBuActivity from the providers given at
 * construction. injectMembers rejects a null instance with NullPointerException and then sets the
 * token presenter and the list presenter from one get() each, while the static methods set a
 * single field each.
 */
package com.evrinix.ccser.view.tab4.fensi;

import com.evrinix.ccser.view.presenter.tab4.fensi.Tab4FaBuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab4FaBuActivity_MembersInjector implements MembersInjector<Tab4FaBuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Tab4FaBuPresenter> mPresenterProvider;

  public Tab4FaBuActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab4FaBuPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab4FaBuActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab4FaBuPresenter> mPresenterProvider) {
    return new Tab4FaBuActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab4FaBuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      Tab4FaBuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      Tab4FaBuActivity instance, Provider<Tab4FaBuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
