/*
 * Supplies Tab2MapFragment with its presenter. The constructor keeps a Provider. Each
 * injectMembers call rejects a null fragment, then assigns the value returned by provider.get() to
 * the fragment's mPresenter field.
 */
package com.evrinix.ccser.view.tab2;

import com.evrinix.ccser.view.presenter.tab2.Tab2MapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab2MapFragment_MembersInjector implements MembersInjector<Tab2MapFragment> {
  private final Provider<Tab2MapPresenter> mPresenterProvider;

  public Tab2MapFragment_MembersInjector(Provider<Tab2MapPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab2MapFragment> create(
      Provider<Tab2MapPresenter> mPresenterProvider) {
    return new Tab2MapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab2MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter from the given provider. Unlike injectMembers, it does not check instance
   * for null first.
   */
  public static void injectMPresenter(
      Tab2MapFragment instance, Provider<Tab2MapPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
