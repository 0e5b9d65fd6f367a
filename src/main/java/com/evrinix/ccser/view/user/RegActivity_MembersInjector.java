/*
 * Fills RegActivity's two @Inject presenter fields from providers supplied at construction.
 * injectMembers sets both fields, and the static helpers each set a single field from a provider
 * passed in. The null checks on the providers are asserts, so they only apply when assertions are
 * enabled.
 */
package com.evrinix.ccser.view.user;

import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.RegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegActivity_MembersInjector implements MembersInjector<RegActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<RegPresenter> mPresenterProvider;

  public RegActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<RegPresenter> mPresenterProvider) {
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<RegPresenter> mPresenterProvider) {
    return new RegActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegActivity instance) {
    // A null target fails right away with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks its provider again, so whether the activity gets shared or new presenters
    // depends on the providers' scoping.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      RegActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegActivity instance, Provider<RegPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
