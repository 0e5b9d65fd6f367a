/*
 * Fills the single AddWarningPresenter field of an AddWarningOkActivity from a Dagger provider.
 * The constructor and create only keep the provider. injectMembers rejects a null activity with a
 * NullPointerException, then calls get once and assigns the result. injectMPresenter does the same
 * assignment without the null check.
 */
package com.evrinix.ccser.view.floatview;

import com.evrinix.ccser.view.presenter.floatview.AddWarningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWarningOkActivity_MembersInjector
    implements MembersInjector<AddWarningOkActivity> {
  private final Provider<AddWarningPresenter> mPresenterProvider;

  public AddWarningOkActivity_MembersInjector(Provider<AddWarningPresenter> mPresenterProvider) {
    // This null check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWarningOkActivity> create(
      Provider<AddWarningPresenter> mPresenterProvider) {
    return new AddWarningOkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWarningOkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddWarningOkActivity instance, Provider<AddWarningPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
