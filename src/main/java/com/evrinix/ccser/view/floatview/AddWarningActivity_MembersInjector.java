/*
 * Fills the two presenter fields of an AddWarningActivity from Dagger providers. The constructor
 * and create only store the providers, so nothing is fetched until injectMembers runs.
 * injectMembers calls get on each provider once per injection and assigns the token presenter
 * before the children presenter. The static inject methods each set one field, for callers that
 * inject a single member.
 */
package com.evrinix.ccser.view.floatview;

import com.evrinix.ccser.view.presenter.floatview.ChildrenDangByIdPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWarningActivity_MembersInjector
    implements MembersInjector<AddWarningActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ChildrenDangByIdPresenter> mPresenterProvider;

  public AddWarningActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ChildrenDangByIdPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWarningActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ChildrenDangByIdPresenter> mPresenterProvider) {
    return new AddWarningActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWarningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      AddWarningActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddWarningActivity instance, Provider<ChildrenDangByIdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
