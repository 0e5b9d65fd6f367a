package com.evrinix.ccser.view.tab1.group;

import com.evrinix.ccser.view.presenter.tab1.AddGroupPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both presenter fields of AddGroupActivity. This must run before configViews, which uses
 * both presenters at once.
 */
public final class AddGroupActivity_MembersInjector
    implements MembersInjector<AddGroupActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<AddGroupPresenter> mPresenterProvider;

  public AddGroupActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<AddGroupPresenter> mPresenterProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a null provider fails at
    // get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddGroupActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<AddGroupPresenter> mPresenterProvider) {
    return new AddGroupActivity_MembersInjector(
        mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddGroupActivity instance) {
    // Rejects a null activity explicitly instead of failing on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The single-field helpers skip the null check on the instance.
   */
  public static void injectMTokenPresenter(
      AddGroupActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddGroupActivity instance, Provider<AddGroupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
