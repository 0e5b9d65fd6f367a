/*
 * Builds MsgRemindPresenter objects for Dagger. Each get() takes a fresh Api and Context from the
 * providers, constructs the presenter and passes it through the members injector before returning
 * it.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgRemindPresenter_Factory implements Factory<MsgRemindPresenter> {
  private final MembersInjector<MsgRemindPresenter> msgRemindPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public MsgRemindPresenter_Factory(
      MembersInjector<MsgRemindPresenter> msgRemindPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These checks are active only with assertions enabled; otherwise a null argument is stored
    // silently and only breaks once get() uses it.
    assert msgRemindPresenterMembersInjector != null;
    this.msgRemindPresenterMembersInjector = msgRemindPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgRemindPresenter get() {
    // The members injector runs after the constructor, so anything it sets is not yet available
    // inside the constructor.
    return MembersInjectors.injectMembers(
        msgRemindPresenterMembersInjector,
        new MsgRemindPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<MsgRemindPresenter> create(
      MembersInjector<MsgRemindPresenter> msgRemindPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgRemindPresenter_Factory(
        msgRemindPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
