/*
 * Builds Tab1MapPresenter instances for dependency injection. Each get call takes an Api and a
 * Context from their providers, constructs a new presenter with them and runs the members injector
 * on it before returning it. The static create method is an alternative to calling the
 * constructor.
 */
package com.evrinix.ccser.view.presenter.tab1;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab1MapPresenter_Factory
    implements Factory<Tab1MapPresenter> {
  private final MembersInjector<Tab1MapPresenter> tab1MapPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public Tab1MapPresenter_Factory(
      MembersInjector<Tab1MapPresenter> tab1MapPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null providers are
    // stored as given.
    assert tab1MapPresenterMembersInjector != null;
    this.tab1MapPresenterMembersInjector = tab1MapPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab1MapPresenter get() {
    return MembersInjectors.injectMembers(
        tab1MapPresenterMembersInjector,
        new Tab1MapPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<Tab1MapPresenter> create(
      MembersInjector<Tab1MapPresenter> tab1MapPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab1MapPresenter_Factory(
        tab1MapPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
