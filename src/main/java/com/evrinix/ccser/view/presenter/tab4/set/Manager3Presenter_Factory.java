/*
 * Supplies Manager3Presenter instances for injection. get creates a new presenter with the Api
 * taken from apiProvider, then runs the members injector on it before returning.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Manager3Presenter_Factory implements Factory<Manager3Presenter> {
  private final MembersInjector<Manager3Presenter> manager3PresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public Manager3Presenter_Factory(
      MembersInjector<Manager3Presenter> manager3PresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Active only when the JVM runs with assertions enabled.
    assert manager3PresenterMembersInjector != null;
    this.manager3PresenterMembersInjector = manager3PresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Manager3Presenter get() {
    // No instance is cached, so each get call constructs and injects a new presenter.
    return MembersInjectors.injectMembers(
        manager3PresenterMembersInjector, new Manager3Presenter(apiProvider.get()));
  }

  /**
   * Only creates a factory around the two arguments.
   */
  public static Factory<Manager3Presenter> create(
      MembersInjector<Manager3Presenter> manager3PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Manager3Presenter_Factory(manager3PresenterMembersInjector, apiProvider);
  }
}
