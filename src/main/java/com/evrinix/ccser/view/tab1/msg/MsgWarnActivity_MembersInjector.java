/*
 * Fills the activity's mPresenter field from a Provider of MsgWarnPresenter. create wraps the
 * provider, and injectMembers takes a presenter from it for one activity instance. The static
 * injectMPresenter does the same without an injector object.
 */
package com.evrinix.ccser.view.tab1.msg;

import com.evrinix.ccser.view.presenter.tab1.msg.MsgWarnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgWarnActivity_MembersInjector implements MembersInjector<MsgWarnActivity> {
  private final Provider<MsgWarnPresenter> mPresenterProvider;

  public MsgWarnActivity_MembersInjector(Provider<MsgWarnPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgWarnActivity> create(
      Provider<MsgWarnPresenter> mPresenterProvider) {
    return new MsgWarnActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgWarnActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MsgWarnActivity instance, Provider<MsgWarnPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
