/*
 * Dagger factory for ShouHuPresenter. get() takes an Api from apiProvider, constructs the
 * presenter with it, then runs the members injector on the new instance and returns it. create()
 * is the static way to build the factory, and the constructor asserts reject null dependencies
 * only when assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class ShouHuPresenter_Factory implements Factory<ShouHuPresenter> {
  private final MembersInjector<ShouHuPresenter> shouHuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ShouHuPresenter_Factory(
      MembersInjector<ShouHuPresenter> shouHuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert shouHuPresenterMembersInjector != null;
    this.shouHuPresenterMembersInjector = shouHuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShouHuPresenter get() {
    // Construction happens before member injection, and every get() call yields a new presenter.
    return MembersInjectors.injectMembers(
        shouHuPresenterMembersInjector, new ShouHuPresenter(apiProvider.get()));
  }

  public static Factory<ShouHuPresenter> create(
      MembersInjector<ShouHuPresenter> shouHuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ShouHuPresenter_Factory(shouHuPresenterMembersInjector, apiProvider);
  }
}
