/*
 * Dagger factory for FenZuPresenter. Every get call constructs a fresh presenter with the Api from
 * apiProvider, runs the members injector over it and returns the result.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FenZuPresenter_Factory implements Factory<FenZuPresenter> {
  private final MembersInjector<FenZuPresenter> fenZuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public FenZuPresenter_Factory(
      MembersInjector<FenZuPresenter> fenZuPresenterMembersInjector, Provider<Api> apiProvider) {
    // Enforced only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert fenZuPresenterMembersInjector != null;
    this.fenZuPresenterMembersInjector = fenZuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FenZuPresenter get() {
    return MembersInjectors.injectMembers(
        fenZuPresenterMembersInjector, new FenZuPresenter(apiProvider.get()));
  }

  public static Factory<FenZuPresenter> create(
      MembersInjector<FenZuPresenter> fenZuPresenterMembersInjector, Provider<Api> apiProvider) {
    return new FenZuPresenter_Factory(fenZuPresenterMembersInjector, apiProvider);
  }
}
