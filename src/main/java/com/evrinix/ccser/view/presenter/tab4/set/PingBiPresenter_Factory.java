/*
 * Supplies PingBiPresenter instances for injection. get takes an Api from apiProvider, constructs
 * a new presenter with it, and then applies the members injector before returning it.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PingBiPresenter_Factory implements Factory<PingBiPresenter> {
  private final MembersInjector<PingBiPresenter> pingBiPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public PingBiPresenter_Factory(
      MembersInjector<PingBiPresenter> pingBiPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These checks run only when assertions are enabled.
    assert pingBiPresenterMembersInjector != null;
    this.pingBiPresenterMembersInjector = pingBiPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PingBiPresenter get() {
    // The order is fixed: construction first, member injection second.
    return MembersInjectors.injectMembers(
        pingBiPresenterMembersInjector, new PingBiPresenter(apiProvider.get()));
  }

  /**
   * Only returns a new factory wrapping the arguments.
   */
  public static Factory<PingBiPresenter> create(
      MembersInjector<PingBiPresenter> pingBiPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new PingBiPresenter_Factory(pingBiPresenterMembersInjector, apiProvider);
  }
}
