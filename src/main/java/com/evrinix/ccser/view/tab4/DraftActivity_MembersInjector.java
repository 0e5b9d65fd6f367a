/*
 * Fills DraftActivity's two @Inject presenter fields from Dagger providers. injectMembers sets
 * both fields, and each static inject method sets one. Every injection takes its value from the
 * provider's get().
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.DraftPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftActivity_MembersInjector implements MembersInjector<DraftActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<DraftPresenter> mPresenterProvider;

  public DraftActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DraftPresenter> mPresenterProvider) {
    // The null checks only run when the JVM has assertions enabled.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DraftActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DraftPresenter> mPresenterProvider) {
    return new DraftActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DraftActivity instance) {
    // A null activity fails here with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      DraftActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      DraftActivity instance, Provider<DraftPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
