/*
 * Dagger factory that creates DangDetail1Presenter instances: it passes an Api from its provider
 * into the constructor, then applies the members injector before returning.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DangDetail1Presenter_Factory implements Factory<DangDetail1Presenter> {
  private final MembersInjector<DangDetail1Presenter> dangDetail1PresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DangDetail1Presenter_Factory(
      MembersInjector<DangDetail1Presenter> dangDetail1PresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These are Java asserts, evaluated only when assertions are enabled.
    assert dangDetail1PresenterMembersInjector != null;
    this.dangDetail1PresenterMembersInjector = dangDetail1PresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DangDetail1Presenter get() {
    // Each call makes a new presenter and a fresh provider lookup, so nothing is cached.
    return MembersInjectors.injectMembers(
        dangDetail1PresenterMembersInjector, new DangDetail1Presenter(apiProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<DangDetail1Presenter> create(
      MembersInjector<DangDetail1Presenter> dangDetail1PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DangDetail1Presenter_Factory(dangDetail1PresenterMembersInjector, apiProvider);
  }
}
