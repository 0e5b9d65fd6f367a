/*
 * Fills FaBuTextActivity's two presenter fields from Dagger providers. The constructor or create
 * captures the providers once; injectMembers then asks each provider for a value, token presenter
 * first, and writes both fields. The two static methods each set a single field from a provider
 * passed in.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.ccser.view.presenter.fabu.FaBuTextPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaBuTextActivity_MembersInjector implements MembersInjector<FaBuTextActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<FaBuTextPresenter> mPresenterProvider;

  public FaBuTextActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FaBuTextPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaBuTextActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FaBuTextPresenter> mPresenterProvider) {
    return new FaBuTextActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FaBuTextActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether repeated injection gives the same presenter
    // depends on how the providers are scoped.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      FaBuTextActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      FaBuTextActivity instance, Provider<FaBuTextPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
