/*
 * Sets LoginActivity's two presenter fields from providers. injectMembers fills both, and each
 * static inject method fills one. The providers' get() calls decide which instances are used; this
 * class only assigns them.
 */
package com.evrinix.ccser.view.user;

import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<TokenPresenter> mTokenPresenterProvider, Provider<LoginPresenter> mPresenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<TokenPresenter> mTokenPresenterProvider, Provider<LoginPresenter> mPresenterProvider) {  
      return new LoginActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Rejects a null activity with an explicit message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fills mTokenPresenter before mPresenter. Each call asks its provider again.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(LoginActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(LoginActivity instance, Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
