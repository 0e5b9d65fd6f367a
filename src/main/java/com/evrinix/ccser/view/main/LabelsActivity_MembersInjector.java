/*
 * Sets LabelsActivity's token presenter and label presenter from two providers. injectMembers
 * fills both fields in one step, and each static method fills a single field.
 */
package com.evrinix.ccser.view.main;

import com.evrinix.ccser.view.presenter.main.LabelsPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelsActivity_MembersInjector implements MembersInjector<LabelsActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<LabelsPresenter> mPresenterProvider;

  public LabelsActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<LabelsPresenter> mPresenterProvider) {
    // These asserts only check the providers when assertions are enabled.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LabelsActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<LabelsPresenter> mPresenterProvider) {
      return new LabelsActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LabelsActivity instance) {
    // A null target fails here with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The token presenter is set first, then the label presenter; each comes from its own
    // provider's get().
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(LabelsActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    // Sets only the token presenter and leaves mPresenter untouched; instance is not null-checked.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(LabelsActivity instance, Provider<LabelsPresenter> mPresenterProvider) {
    // Sets only the label presenter; as with the other static method, a null instance fails on the
    // field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
