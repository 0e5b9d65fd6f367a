/*
 * Sets MsgSystemDetailActivity's mPresenter field from a Dagger Provider of
 * MsgSystemDetailPresenter, stored by the constructor or by create. injectMembers throws
 * NullPointerException for a null activity and otherwise assigns the result of get(). The static
 * injectMPresenter performs the same assignment on a given activity without checking it for null.
 */
package com.evrinix.ccser.view.tab1.msg;

import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSystemDetailActivity_MembersInjector
        implements MembersInjector<MsgSystemDetailActivity> {
  private final Provider<MsgSystemDetailPresenter> mPresenterProvider;

  public MsgSystemDetailActivity_MembersInjector(Provider<MsgSystemDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgSystemDetailActivity> create(
          Provider<MsgSystemDetailPresenter> mPresenterProvider) {
    return new MsgSystemDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgSystemDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; the provider's scope decides whether the same presenter
    // instance comes back.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
          MsgSystemDetailActivity instance, Provider<MsgSystemDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
