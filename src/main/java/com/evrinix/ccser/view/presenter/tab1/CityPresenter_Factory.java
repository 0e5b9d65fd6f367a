/*
 * Builds CityPresenter instances for dependency injection. Each get call takes an Api and a
 * Context from their providers, constructs a new presenter with both, then runs the members
 * injector on it before returning it. The static create method builds the factory exactly as the
 * constructor does.
 */
package com.evrinix.ccser.view.presenter.tab1;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityPresenter_Factory
    implements Factory<CityPresenter> {
  private final MembersInjector<CityPresenter> cityPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public CityPresenter_Factory(
      MembersInjector<CityPresenter> cityPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored unchecked.
    assert cityPresenterMembersInjector != null;
    this.cityPresenterMembersInjector = cityPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CityPresenter get() {
    return MembersInjectors.injectMembers(
        cityPresenterMembersInjector,
        new CityPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<CityPresenter> create(
      MembersInjector<CityPresenter> cityPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new CityPresenter_Factory(
        cityPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
