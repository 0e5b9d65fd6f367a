/*
 * Fills SetPwdActivity's two injected presenter fields from Dagger providers. injectMembers takes
 * one instance from each provider on every call, so the provider's scope decides whether a
 * presenter is shared or new. The static inject methods set one field at a time from a given
 * provider.
 */
package com.evrinix.ccser.view.user;

import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.SetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<SetPwdPresenter> mPresenterProvider;

  public SetPwdActivity_MembersInjector(Provider<TokenPresenter> mTokenPresenterProvider, Provider<SetPwdPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPwdActivity> create(Provider<TokenPresenter> mTokenPresenterProvider, Provider<SetPwdPresenter> mPresenterProvider) {
    return new SetPwdActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPwdActivity instance) {
    // Rejects a null target up front instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Token presenter first, then the screen's presenter; neither depends on the other.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(SetPwdActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(SetPwdActivity instance, Provider<SetPwdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
