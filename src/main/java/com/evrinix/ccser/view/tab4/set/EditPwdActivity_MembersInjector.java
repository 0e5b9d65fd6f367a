/*
 * Fills EditPwdActivity's two presenter fields from Dagger Providers. injectMembers rejects a null
 * activity, then sets mTokenPresenter before mPresenter, calling each provider's get once per
 * injection. The static inject methods set one field each and skip the null check.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.EditPwdPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPwdActivity_MembersInjector implements MembersInjector<EditPwdActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<EditPwdPresenter> mPresenterProvider;

  public EditPwdActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<EditPwdPresenter> mPresenterProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // and fails when injectMembers calls get.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPwdActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<EditPwdPresenter> mPresenterProvider) {
    return new EditPwdActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before configViews runs, because it attaches both presenters and
    // calls getToken.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      EditPwdActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      EditPwdActivity instance, Provider<EditPwdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
