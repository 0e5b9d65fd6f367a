/*
 * Fills XieYiActivity's mPresenter field with a value taken from the provider on each injection.
 */
package com.evrinix.ccser.view.common;

import com.evrinix.ccser.view.presenter.user.XieYiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XieYiActivity_MembersInjector implements MembersInjector<XieYiActivity> {
  private final Provider<XieYiPresenter> mPresenterProvider;

  public XieYiActivity_MembersInjector(Provider<XieYiPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XieYiActivity> create(
      Provider<XieYiPresenter> mPresenterProvider) {
    return new XieYiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XieYiActivity instance) {
    // A null instance is rejected with an explicit message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      XieYiActivity instance, Provider<XieYiPresenter> mPresenterProvider) {
    // Writes the field directly, without the null check that injectMembers performs.
    instance.mPresenter = mPresenterProvider.get();
  }
}
