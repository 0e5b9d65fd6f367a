/*
 * Dagger MembersInjector that fills ToAddressActivity's two @Inject presenter fields from the
 * providers given at construction. injectMembers sets both fields, each with its own
 * Provider.get() call. The static helpers set one field each from a provider passed in, and create
 * builds the same object as the constructor.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.ToAddressPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToAddressActivity_MembersInjector implements MembersInjector<ToAddressActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ToAddressPresenter> mPresenterProvider;

  public ToAddressActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ToAddressPresenter> mPresenterProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToAddressActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ToAddressPresenter> mPresenterProvider) {
    return new ToAddressActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ToAddressActivity instance) {
    // A null activity is rejected with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both presenters come from the providers at injection time, so the activity holds whatever
    // instances the providers return.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ToAddressActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ToAddressActivity instance, Provider<ToAddressPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
