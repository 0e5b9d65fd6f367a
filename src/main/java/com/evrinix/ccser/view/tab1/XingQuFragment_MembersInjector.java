/*
 * Dagger members injector that sets the fragment's mPresenter from a provider, through
 * injectMembers or the static injectMPresenter. injectMembers rejects a null fragment.
 */
package com.evrinix.ccser.view.tab1;

import com.evrinix.ccser.view.presenter.tab1.XingQuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XingQuFragment_MembersInjector implements MembersInjector<XingQuFragment> {
  private final Provider<XingQuPresenter> mPresenterProvider;

  public XingQuFragment_MembersInjector(Provider<XingQuPresenter> mPresenterProvider) {
    // This check only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XingQuFragment> create(
      Provider<XingQuPresenter> mPresenterProvider) {
    return new XingQuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XingQuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      XingQuFragment instance, Provider<XingQuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
