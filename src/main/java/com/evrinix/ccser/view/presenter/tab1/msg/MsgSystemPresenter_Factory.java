/*
 * Builds MsgSystemPresenter objects for Dagger. Each get() takes an Api and a Context from the
 * providers, calls the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgSystemPresenter_Factory implements Factory<MsgSystemPresenter> {
  private final MembersInjector<MsgSystemPresenter> msgSystemPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public MsgSystemPresenter_Factory(
      MembersInjector<MsgSystemPresenter> msgSystemPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These checks only fire when assertions are enabled; otherwise a null provider is kept and
    // breaks inside get().
    assert msgSystemPresenterMembersInjector != null;
    this.msgSystemPresenterMembersInjector = msgSystemPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgSystemPresenter get() {
    // Every call yields a new presenter with its own api and context taken from the providers at
    // that moment.
    return MembersInjectors.injectMembers(
        msgSystemPresenterMembersInjector,
        new MsgSystemPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<MsgSystemPresenter> create(
      MembersInjector<MsgSystemPresenter> msgSystemPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgSystemPresenter_Factory(
        msgSystemPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
