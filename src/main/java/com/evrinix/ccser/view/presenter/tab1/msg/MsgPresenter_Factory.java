/*
 * Builds MsgPresenter objects for Dagger by pulling an Api and a Context from the providers on
 * every get(), constructing the presenter, and running the members injector on it before it is
 * returned.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public MsgPresenter_Factory(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // Each null check runs only when assertions are enabled; without them a null provider surfaces
    // as an exception inside get().
    assert msgPresenterMembersInjector != null;
    this.msgPresenterMembersInjector = msgPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgPresenter get() {
    // A new presenter is created on every get(), so any single-instance behaviour has to come from
    // how this factory is wrapped.
    return MembersInjectors.injectMembers(
        msgPresenterMembersInjector, new MsgPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<MsgPresenter> create(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgPresenter_Factory(msgPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
