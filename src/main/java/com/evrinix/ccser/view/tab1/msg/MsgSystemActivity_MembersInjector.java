/*
 * Sets MsgSystemActivity's mPresenter field from a Dagger Provider supplied through the
 * constructor or create. injectMembers rejects a null activity, then assigns the result of get().
 * The static injectMPresenter makes the same assignment for a given activity without the null
 * check.
 */
package com.evrinix.ccser.view.tab1.msg;

import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSystemActivity_MembersInjector
        implements MembersInjector<MsgSystemActivity> {
  private final Provider<MsgSystemPresenter> mPresenterProvider;

  public MsgSystemActivity_MembersInjector(Provider<MsgSystemPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgSystemActivity> create(
      Provider<MsgSystemPresenter> mPresenterProvider) {
    return new MsgSystemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgSystemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MsgSystemActivity instance, Provider<MsgSystemPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
