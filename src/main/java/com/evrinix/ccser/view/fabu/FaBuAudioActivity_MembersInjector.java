/*
 * Dagger injector that sets FaBuAudioActivity's mTokenPresenter and mPresenter from two providers;
 * the activity's mPresenter is typed as FaBuTextPresenter, the same presenter type used for text
 * publishing.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.ccser.view.presenter.fabu.FaBuTextPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaBuAudioActivity_MembersInjector implements MembersInjector<FaBuAudioActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<FaBuTextPresenter> mPresenterProvider;

  public FaBuAudioActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FaBuTextPresenter> mPresenterProvider) {
    // Asserts are active only with assertions enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaBuAudioActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<FaBuTextPresenter> mPresenterProvider) {
    return new FaBuAudioActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FaBuAudioActivity instance) {
    // Injecting into null fails at once with NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each static helper sets one field and, unlike injectMembers, does not check the instance for
   * null.
   */
  public static void injectMTokenPresenter(
      FaBuAudioActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      FaBuAudioActivity instance, Provider<FaBuTextPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
