/*
 * Fills WelActivity's mPresenter field with a WelPresenter taken from a Provider, which is where
 * each injected presenter comes from.
 */
package com.evrinix.ccser.view.main;

import com.evrinix.ccser.view.presenter.main.WelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelActivity_MembersInjector implements MembersInjector<WelActivity> {
  private final Provider<WelPresenter> mPresenterProvider;

  public WelActivity_MembersInjector(Provider<WelPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelActivity> create(Provider<WelPresenter> mPresenterProvider) {
    return new WelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static variant writes the field without the null check and asks the provider again.
   */
  public static void injectMPresenter(
      WelActivity instance, Provider<WelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
