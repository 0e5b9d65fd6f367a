/*
 * Dagger members injector for SetActivity. It holds one provider per injected field, and
 * injectMembers calls each provider's get and assigns the result to mTokenPresenter and
 * mPresenter. create wraps the constructor, and the two static methods each set a single field
 * from the provider they are given.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.LogoutPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<LogoutPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<LogoutPresenter> mPresenterProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, when get is called on it.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<LogoutPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    // A null activity fails at once with a NullPointerException, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      SetActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      SetActivity instance, Provider<LogoutPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
