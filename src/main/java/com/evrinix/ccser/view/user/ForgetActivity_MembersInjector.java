/*
 * Supplies ForgetActivity with its TokenPresenter and Manager2Presenter from two providers.
 * injectMembers sets both together, and the static helpers set one each. The fields are written
 * directly, so they must stay non-private for this class to compile.
 */
package com.evrinix.ccser.view.user;

import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity_MembersInjector implements MembersInjector<ForgetActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;
  private final Provider<Manager2Presenter> mPresenterProvider;

  public ForgetActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Manager2Presenter> mPresenterProvider) {
    // Active only with assertions enabled. Without them a null provider is stored and fails on its
    // first get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Manager2Presenter> mPresenterProvider) {
    return new ForgetActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are filled in one pass, so an exception from the first provider leaves
    // mPresenter unset.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ForgetActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves mTokenPresenter as it was.
   */
  public static void injectMPresenter(
      ForgetActivity instance, Provider<Manager2Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
