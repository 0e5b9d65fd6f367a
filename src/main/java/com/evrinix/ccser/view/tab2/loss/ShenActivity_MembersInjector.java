/*
 * Fills ShenActivity's two injected presenter fields from Dagger providers. The constructor, or
 * create, stores the providers once. Each call to injectMembers then asks both providers for an
 * instance, so whether instances are shared depends on how the providers are scoped. Each static
 * inject method sets just one field.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.view.presenter.ShenSuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShenActivity_MembersInjector implements MembersInjector<ShenActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ShenSuPresenter> mPresenterProvider;

  public ShenActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ShenSuPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShenActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ShenSuPresenter> mPresenterProvider) {
    return new ShenActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShenActivity instance) {
    // A null activity fails here with a clear message before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ShenActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShenActivity instance, Provider<ShenSuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
