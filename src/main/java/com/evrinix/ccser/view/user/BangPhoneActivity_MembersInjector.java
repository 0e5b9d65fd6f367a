/*
 * Fills BangPhoneActivity's two injected presenter fields from providers. injectMembers sets both
 * at once, and the static helpers set one at a time. Each call takes whatever the provider returns
 * at that moment and writes it straight into the package-visible fields.
 */
package com.evrinix.ccser.view.user;

import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.BangPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BangPhoneActivity_MembersInjector implements MembersInjector<BangPhoneActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;
  private final Provider<BangPhonePresenter> mPresenterProvider;

  public BangPhoneActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<BangPhonePresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, at its first get() in injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BangPhoneActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<BangPhonePresenter> mPresenterProvider) {
    return new BangPhoneActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BangPhoneActivity instance) {
    // A null activity fails fast with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mTokenPresenter and leaves mPresenter as it was.
   */
  public static void injectMTokenPresenter(
      BangPhoneActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      BangPhoneActivity instance, Provider<BangPhonePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
