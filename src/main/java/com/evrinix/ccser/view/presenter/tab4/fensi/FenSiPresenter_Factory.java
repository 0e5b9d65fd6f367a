/*
 * Dagger factory for FenSiPresenter. Each get call builds a new presenter from apiProvider's
 * current Api, then passes it through the members injector and returns the injected instance.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FenSiPresenter_Factory implements Factory<FenSiPresenter> {
  private final MembersInjector<FenSiPresenter> fenSiPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public FenSiPresenter_Factory(
      MembersInjector<FenSiPresenter> fenSiPresenterMembersInjector, Provider<Api> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null injector or
    // provider is stored as given.
    assert fenSiPresenterMembersInjector != null;
    this.fenSiPresenterMembersInjector = fenSiPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FenSiPresenter get() {
    return MembersInjectors.injectMembers(
        fenSiPresenterMembersInjector, new FenSiPresenter(apiProvider.get()));
  }

  public static Factory<FenSiPresenter> create(
      MembersInjector<FenSiPresenter> fenSiPresenterMembersInjector, Provider<Api> apiProvider) {
    return new FenSiPresenter_Factory(fenSiPresenterMembersInjector, apiProvider);
  }
}
