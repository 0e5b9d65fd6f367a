/*
 * Fills SelectDangActivity's two presenter fields from providers. injectMembers sets both in one
 * call, token presenter first. The two static methods each set a single field from a provider
 * given at call time. The constructor stores both providers for the injector's lifetime, and each
 * injection calls get() on them.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.SelectDangPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDangActivity_MembersInjector implements MembersInjector<SelectDangActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<SelectDangPresenter> mPresenterProvider;

  public SelectDangActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<SelectDangPresenter> mPresenterProvider) {  
    // These checks run only with Java assertions enabled, so otherwise a null provider surfaces at
    // the first get() call.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectDangActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<SelectDangPresenter> mPresenterProvider) {
    return new SelectDangActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectDangActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the token presenter, with no null check on the instance.
   */
  public static void injectMTokenPresenter(SelectDangActivity instance,
      Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(SelectDangActivity instance,
      Provider<SelectDangPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
