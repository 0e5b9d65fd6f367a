/*
 * Fills MsgRemindActivity's two @Inject presenter fields from Dagger Providers. create wraps the
 * two providers. injectMembers rejects a null activity, then sets the token presenter and then the
 * remind presenter, each from its provider's get(). The static inject methods set one field each
 * and do no null check on the instance.
 */
package com.evrinix.ccser.view.tab1.msg;

import com.evrinix.ccser.view.presenter.tab1.msg.MsgRemindPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgRemindActivity_MembersInjector implements MembersInjector<MsgRemindActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<MsgRemindPresenter> mPresenterProvider;

  public MsgRemindActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MsgRemindPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgRemindActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MsgRemindPresenter> mPresenterProvider) {
    return new MsgRemindActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() may give a new or a shared presenter, depending on how the provider is
    // scoped.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      MsgRemindActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      MsgRemindActivity instance, Provider<MsgRemindPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
