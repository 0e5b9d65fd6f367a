/*
 * Supplies a MsgZanActivity with its presenter by storing whatever the held Provider returns into
 * mPresenter; injectMembers first rejects a null activity, while the static injectMPresenter does
 * the same assignment without that check.
 */
package com.evrinix.ccser.view.tab1.msg;

import com.evrinix.ccser.view.presenter.tab1.msg.MsgZanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgZanActivity_MembersInjector implements MembersInjector<MsgZanActivity> {
  private final Provider<MsgZanPresenter> mPresenterProvider;

  public MsgZanActivity_MembersInjector(Provider<MsgZanPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgZanActivity> create(
      Provider<MsgZanPresenter> mPresenterProvider) {
    return new MsgZanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgZanActivity instance) {
    // A null target is refused with an explicit message before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MsgZanActivity instance, Provider<MsgZanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
