/*
 * Creates MsgZanPresenter instances for Dagger. get() builds a new presenter from the Api and
 * Context providers and passes it through the members injector before returning it. create is a
 * static shortcut that wraps the same three arguments.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgZanPresenter_Factory implements Factory<MsgZanPresenter> {
  private final MembersInjector<MsgZanPresenter> msgZanPresenterMembersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<Context> mContextProvider;

  public MsgZanPresenter_Factory(
      MembersInjector<MsgZanPresenter> msgZanPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These checks run only with assertions enabled. A null provider otherwise shows up as a
    // failure inside get().
    assert msgZanPresenterMembersInjector != null;
    this.msgZanPresenterMembersInjector = msgZanPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgZanPresenter get() {
    // No instance is reused: each call constructs and injects a separate presenter.
    return MembersInjectors.injectMembers(
        msgZanPresenterMembersInjector,
        new MsgZanPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<MsgZanPresenter> create(
      MembersInjector<MsgZanPresenter> msgZanPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgZanPresenter_Factory(msgZanPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
