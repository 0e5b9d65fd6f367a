/*
 * Builds ZanPresenter instances. get() takes an Api from the provider, constructs a new presenter
 * and runs the members injector on it before returning it. create() wraps the constructor. The
 * asserts against null arguments only run when Java assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZanPresenter_Factory implements Factory<ZanPresenter> {
  private final MembersInjector<ZanPresenter> zanPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public ZanPresenter_Factory(
      MembersInjector<ZanPresenter> zanPresenterMembersInjector, Provider<Api> apiProvider) {
    assert zanPresenterMembersInjector != null;
    this.zanPresenterMembersInjector = zanPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZanPresenter get() {
    // A new ZanPresenter is created on each call; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        zanPresenterMembersInjector, new ZanPresenter(apiProvider.get()));
  }

  public static Factory<ZanPresenter> create(
      MembersInjector<ZanPresenter> zanPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ZanPresenter_Factory(zanPresenterMembersInjector, apiProvider);
  }
}
