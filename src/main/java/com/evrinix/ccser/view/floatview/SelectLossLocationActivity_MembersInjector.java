/*
 * Supplies SelectLossLocationActivity with its presenter. injectMembers takes a value from the
 * provider on each call and writes it into the mPresenter field, and create builds an injector
 * around a given provider.
 */
package com.evrinix.ccser.view.floatview;

import com.evrinix.ccser.view.presenter.floatview.SelectLossLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLossLocationActivity_MembersInjector implements MembersInjector<SelectLossLocationActivity> {
  private final Provider<SelectLossLocationPresenter> mPresenterProvider;

  public SelectLossLocationActivity_MembersInjector(
      Provider<SelectLossLocationPresenter> mPresenterProvider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectLossLocationActivity> create(
      Provider<SelectLossLocationPresenter> mPresenterProvider) {
    return new SelectLossLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLossLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant does no null check on the instance before writing
   * the field.
   */
  public static void injectMPresenter(
      SelectLossLocationActivity instance, Provider<SelectLossLocationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
