/*
 * Dagger factory for TouSuPresenter: get constructs the presenter with the Api from the provider,
 * then applies the members injector to that new instance. Constructor injection therefore comes
 * before field injection, and each call yields a new presenter.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TouSuPresenter_Factory implements Factory<TouSuPresenter> {
  private final MembersInjector<TouSuPresenter> touSuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public TouSuPresenter_Factory(
      MembersInjector<TouSuPresenter> touSuPresenterMembersInjector, Provider<Api> apiProvider) {
    // The asserts take effect only when the JVM runs with assertions enabled.
    assert touSuPresenterMembersInjector != null;
    this.touSuPresenterMembersInjector = touSuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TouSuPresenter get() {
    return MembersInjectors.injectMembers(
        touSuPresenterMembersInjector, new TouSuPresenter(apiProvider.get()));
  }

  /**
   * Static creator that has the same effect as calling the constructor with both dependencies.
   */
  public static Factory<TouSuPresenter> create(
      MembersInjector<TouSuPresenter> touSuPresenterMembersInjector, Provider<Api> apiProvider) {
    return new TouSuPresenter_Factory(touSuPresenterMembersInjector, apiProvider);
  }
}
