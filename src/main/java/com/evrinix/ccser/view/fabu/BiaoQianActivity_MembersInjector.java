/*
 * Dagger injector that sets the activity's two presenter fields from providers: injectMembers
 * fills both, and the static helpers fill one each. Fields are assigned directly, so they must
 * stay non-private in the activity.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.ccser.view.presenter.fabu.BiaoQianPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiaoQianActivity_MembersInjector implements MembersInjector<BiaoQianActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<BiaoQianPresenter> mPresenterProvider;

  public BiaoQianActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<BiaoQianPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BiaoQianActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<BiaoQianPresenter> mPresenterProvider) {
    return new BiaoQianActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BiaoQianActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() afresh; whether that yields a new or a shared presenter depends
    // on the provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      BiaoQianActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      BiaoQianActivity instance, Provider<BiaoQianPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
