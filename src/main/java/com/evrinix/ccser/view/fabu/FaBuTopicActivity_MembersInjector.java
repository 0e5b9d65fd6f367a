/*
 * Fills FaBuTopicActivity's two presenter fields from Dagger providers. The providers are captured
 * once through the constructor or create; injectMembers then calls get on each, token presenter
 * first, and assigns both fields. The static inject methods let one field at a time be filled from
 * a provider given by the caller.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.ccser.view.presenter.fabu.FaBuTopicPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaBuTopicActivity_MembersInjector implements MembersInjector<FaBuTopicActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<FaBuTopicPresenter> mPresenterProvider;

  public FaBuTopicActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FaBuTopicPresenter> mPresenterProvider) {
    // Only enforced with assertions enabled; without them a null provider fails later, when
    // injectMembers calls get on it.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaBuTopicActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FaBuTopicPresenter> mPresenterProvider) {
    return new FaBuTopicActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FaBuTopicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get per call, so injecting the same activity twice may replace its presenters,
    // depending on the providers' scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectMTokenPresenter(
      FaBuTopicActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      FaBuTopicActivity instance, Provider<FaBuTopicPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
