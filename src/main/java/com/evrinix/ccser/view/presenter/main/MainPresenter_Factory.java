/*
 * Supplies MainPresenter instances to Dagger. It pulls an Api from the provider, constructs a
 * presenter with it and then applies the members injector. The null checks are plain asserts, so
 * they only guard anything when assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.main;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainPresenter get() {
    // A new presenter is built on every call, with constructor injection first and member
    // injection second.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(apiProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, apiProvider);
  }
}
