/*
 * Supplies WelPresenter instances to Dagger. It pulls an Api from the provider, constructs a
 * presenter with it and then applies the members injector. The null checks are plain asserts that
 * only run when assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.main;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelPresenter_Factory implements Factory<WelPresenter> {
  private final MembersInjector<WelPresenter> welPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public WelPresenter_Factory(
      MembersInjector<WelPresenter> welPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert welPresenterMembersInjector != null;
    this.welPresenterMembersInjector = welPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WelPresenter get() {
    // Each call returns a newly built presenter, with its injected members already set.
    return MembersInjectors.injectMembers(
        welPresenterMembersInjector, new WelPresenter(apiProvider.get()));
  }

  public static Factory<WelPresenter> create(
      MembersInjector<WelPresenter> welPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new WelPresenter_Factory(welPresenterMembersInjector, apiProvider);
  }
}
