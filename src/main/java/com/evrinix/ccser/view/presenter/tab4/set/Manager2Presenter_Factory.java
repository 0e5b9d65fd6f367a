/*
 * Supplies Manager2Presenter instances for injection. get constructs a new presenter with the Api
 * from apiProvider and then applies the members injector to it. Because of this, every get call
 * returns a separate presenter.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Manager2Presenter_Factory implements Factory<Manager2Presenter> {
  private final MembersInjector<Manager2Presenter> manager2PresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public Manager2Presenter_Factory(
      MembersInjector<Manager2Presenter> manager2PresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Enforced only when assertions are enabled.
    assert manager2PresenterMembersInjector != null;
    this.manager2PresenterMembersInjector = manager2PresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Manager2Presenter get() {
    // Members are injected after the constructor has stored the Api.
    return MembersInjectors.injectMembers(
        manager2PresenterMembersInjector, new Manager2Presenter(apiProvider.get()));
  }

  /**
   * Only builds a factory from the given injector and provider.
   */
  public static Factory<Manager2Presenter> create(
      MembersInjector<Manager2Presenter> manager2PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Manager2Presenter_Factory(manager2PresenterMembersInjector, apiProvider);
  }
}
