/*
 * Supplies WarnShareActivity with its presenter: both injectMembers and the static
 * injectMPresenter take one WarnSharePresenter from the provider and write it into the activity's
 * mPresenter field.
 */
package com.evrinix.ccser.view.share;

import com.evrinix.ccser.view.presenter.floatview.WarnSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarnShareActivity_MembersInjector implements MembersInjector<WarnShareActivity> {
  private final Provider<WarnSharePresenter> mPresenterProvider;

  public WarnShareActivity_MembersInjector(Provider<WarnSharePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled at run time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WarnShareActivity> create(
      Provider<WarnSharePresenter> mPresenterProvider) {
    return new WarnShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarnShareActivity instance) {
    if (instance == null) {
      // A null activity is rejected before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without the null check, so a null instance
   * raises a plain NullPointerException at the field write.
   */
  public static void injectMPresenter(
      WarnShareActivity instance, Provider<WarnSharePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
