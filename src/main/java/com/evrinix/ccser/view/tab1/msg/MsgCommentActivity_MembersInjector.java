/*
 * Fills MsgCommentActivity's injected presenter field from a Provider supplied at construction.
 * create builds the injector. injectMembers rejects a null instance and then assigns the
 * provider's value. injectMPresenter makes the same assignment statically with a caller-supplied
 * provider and no null check.
 */
package com.evrinix.ccser.view.tab1.msg;

import com.evrinix.ccser.view.presenter.tab1.msg.MsgCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCommentActivity_MembersInjector implements MembersInjector<MsgCommentActivity> {
  private final Provider<MsgCommentPresenter> mPresenterProvider;

  public MsgCommentActivity_MembersInjector(Provider<MsgCommentPresenter> mPresenterProvider) {
    // This assert runs only when assertions are enabled, so a null provider can otherwise pass and
    // fail later in get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgCommentActivity> create(
      Provider<MsgCommentPresenter> mPresenterProvider) {
    return new MsgCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes the provider's value at that moment; whether it is a new or a shared
    // presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MsgCommentActivity instance, Provider<MsgCommentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
