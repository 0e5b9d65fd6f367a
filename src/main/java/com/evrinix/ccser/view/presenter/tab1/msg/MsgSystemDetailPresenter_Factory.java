/*
 * Builds MsgSystemDetailPresenter objects for Dagger by pulling an Api and a Context from the
 * providers, calling the constructor and running the members injector on the result. No instance
 * is cached here, so each get() builds a new presenter.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgSystemDetailPresenter_Factory implements Factory<MsgSystemDetailPresenter> {
  private final MembersInjector<MsgSystemDetailPresenter> msgSystemDetailPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public MsgSystemDetailPresenter_Factory(
      MembersInjector<MsgSystemDetailPresenter> msgSystemDetailPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // The null checks take effect only when the JVM runs with assertions enabled; without them a
    // null provider is stored and fails on first use in get().
    assert msgSystemDetailPresenterMembersInjector != null;
    this.msgSystemDetailPresenterMembersInjector = msgSystemDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgSystemDetailPresenter get() {
    // Construction and member injection happen in this order on every call, so fields set by
    // injection are filled after the constructor returns.
    return MembersInjectors.injectMembers(
        msgSystemDetailPresenterMembersInjector,
        new MsgSystemDetailPresenter(apiProvider.get(), mContextProvider.get()));
  }

  /**
   * Static helper that wraps its three arguments in a new factory without calling any provider
   * yet.
   */
  public static Factory<MsgSystemDetailPresenter> create(
      MembersInjector<MsgSystemDetailPresenter> msgSystemDetailPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgSystemDetailPresenter_Factory(
        msgSystemDetailPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
