/*
 * Creates Tab1SearchShiPresenter instances for Dagger. get() draws an Api and a Context from the
 * stored providers, builds a new presenter and runs the members injector on it before returning
 * it. create is a static wrapper around the constructor taking the same three arguments.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab1SearchShiPresenter_Factory implements Factory<Tab1SearchShiPresenter> {
  private final MembersInjector<Tab1SearchShiPresenter> tab1SearchShiPresenterMembersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<Context> mContextProvider;

  public Tab1SearchShiPresenter_Factory(
      MembersInjector<Tab1SearchShiPresenter> tab1SearchShiPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These null checks take effect only with assertions enabled. Otherwise a null provider is
    // stored and fails on the first get().
    assert tab1SearchShiPresenterMembersInjector != null;
    this.tab1SearchShiPresenterMembersInjector = tab1SearchShiPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab1SearchShiPresenter get() {
    // Each call constructs and injects a separate presenter, so nothing is shared between callers
    // of get().
    return MembersInjectors.injectMembers(
        tab1SearchShiPresenterMembersInjector,
        new Tab1SearchShiPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<Tab1SearchShiPresenter> create(
      MembersInjector<Tab1SearchShiPresenter> tab1SearchShiPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab1SearchShiPresenter_Factory(
        tab1SearchShiPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
