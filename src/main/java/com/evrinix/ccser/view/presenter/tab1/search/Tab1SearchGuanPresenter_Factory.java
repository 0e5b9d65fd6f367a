/*
 * Creates Tab1SearchGuanPresenter instances for Dagger. Each get() takes an Api and a Context from
 * the stored providers, constructs a presenter with them and runs the members injector on it.
 * create is a static shortcut to the constructor with the same three arguments.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab1SearchGuanPresenter_Factory implements Factory<Tab1SearchGuanPresenter> {
  private final MembersInjector<Tab1SearchGuanPresenter> tab1SearchGuanPresenterMembersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<Context> mContextProvider;

  public Tab1SearchGuanPresenter_Factory(
      MembersInjector<Tab1SearchGuanPresenter> tab1SearchGuanPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // Null arguments are caught here only when assertions are enabled. Without them, the nulls are
    // stored and fail when get() calls the provider.
    assert tab1SearchGuanPresenterMembersInjector != null;
    this.tab1SearchGuanPresenterMembersInjector = tab1SearchGuanPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab1SearchGuanPresenter get() {
    // Each call yields a new presenter.
    return MembersInjectors.injectMembers(
        tab1SearchGuanPresenterMembersInjector,
        new Tab1SearchGuanPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<Tab1SearchGuanPresenter> create(
      MembersInjector<Tab1SearchGuanPresenter> tab1SearchGuanPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab1SearchGuanPresenter_Factory(
        tab1SearchGuanPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
