/*
 * Dagger factory for WenTiPresenter: get builds a new presenter with the provider's current Api,
 * then runs the members injector on it. Each call therefore returns a separate presenter whose
 * fields are injected after construction.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WenTiPresenter_Factory implements Factory<WenTiPresenter> {
  private final MembersInjector<WenTiPresenter> wenTiPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public WenTiPresenter_Factory(
      MembersInjector<WenTiPresenter> wenTiPresenterMembersInjector, Provider<Api> apiProvider) {
    // These null checks fire only when Java assertions are enabled.
    assert wenTiPresenterMembersInjector != null;
    this.wenTiPresenterMembersInjector = wenTiPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WenTiPresenter get() {
    return MembersInjectors.injectMembers(
        wenTiPresenterMembersInjector, new WenTiPresenter(apiProvider.get()));
  }

  /**
   * Static creator that has the same effect as calling the constructor directly.
   */
  public static Factory<WenTiPresenter> create(
      MembersInjector<WenTiPresenter> wenTiPresenterMembersInjector, Provider<Api> apiProvider) {
    return new WenTiPresenter_Factory(wenTiPresenterMembersInjector, apiProvider);
  }
}
