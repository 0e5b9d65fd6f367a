/*
 * Dagger factory that builds a GuanZhuPresenter. get() asks apiProvider for an Api, constructs the
 * presenter with it, then runs the members injector over the new instance before returning it.
 * create() is the static entry point that wraps both dependencies, and the constructor's asserts
 * reject null dependencies only when assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class GuanZhuPresenter_Factory implements Factory<GuanZhuPresenter> {
  private final MembersInjector<GuanZhuPresenter> guanZhuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public GuanZhuPresenter_Factory(
      MembersInjector<GuanZhuPresenter> guanZhuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert guanZhuPresenterMembersInjector != null;
    this.guanZhuPresenterMembersInjector = guanZhuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GuanZhuPresenter get() {
    // Constructor injection runs first and member injection second, so injected members land on a
    // fully built object; each get() constructs a new presenter.
    return MembersInjectors.injectMembers(
        guanZhuPresenterMembersInjector, new GuanZhuPresenter(apiProvider.get()));
  }

  public static Factory<GuanZhuPresenter> create(
      MembersInjector<GuanZhuPresenter> guanZhuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new GuanZhuPresenter_Factory(guanZhuPresenterMembersInjector, apiProvider);
  }
}
