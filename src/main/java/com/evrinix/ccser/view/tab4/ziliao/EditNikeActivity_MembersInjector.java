/*
 * Fills EditNikeActivity's two injected presenter fields from Providers. injectMembers takes one
 * object from each Provider and assigns it straight to the package-visible fields, which is why
 * those fields cannot be private. The static inject methods set a single field from a given
 * Provider in the same way.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import com.evrinix.ccser.view.presenter.tab4.ziliao.EditNikePresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNikeActivity_MembersInjector implements MembersInjector<EditNikeActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<EditNikePresenter> mPresenterProvider;

  public EditNikeActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<EditNikePresenter> mPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null Provider fails
    // later, at its first get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditNikeActivity instance) {
    // A null target is rejected at once rather than failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether each call returns a new presenter depends on how
    // the Provider is bound.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditNikeActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<EditNikePresenter> mPresenterProvider) {
    return new EditNikeActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  public static void injectMTokenPresenter(
      EditNikeActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      EditNikeActivity instance, Provider<EditNikePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
