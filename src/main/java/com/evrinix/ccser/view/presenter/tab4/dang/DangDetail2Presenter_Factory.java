/*
 * Dagger factory for DangDetail2Presenter. Each get call builds a new presenter from the Api that
 * apiProvider currently supplies, then runs the members injector over it before returning it. The
 * constructor only stores its two collaborators, and create is a static shortcut to that
 * constructor.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DangDetail2Presenter_Factory implements Factory<DangDetail2Presenter> {
  private final MembersInjector<DangDetail2Presenter> dangDetail2PresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DangDetail2Presenter_Factory(
      MembersInjector<DangDetail2Presenter> dangDetail2PresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null apiProvider fails
    // only once get is called.
    assert dangDetail2PresenterMembersInjector != null;
    this.dangDetail2PresenterMembersInjector = dangDetail2PresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DangDetail2Presenter get() {
    // No instance is cached, so each call returns a separate presenter.
    return MembersInjectors.injectMembers(
        dangDetail2PresenterMembersInjector, new DangDetail2Presenter(apiProvider.get()));
  }

  public static Factory<DangDetail2Presenter> create(
      MembersInjector<DangDetail2Presenter> dangDetail2PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DangDetail2Presenter_Factory(dangDetail2PresenterMembersInjector, apiProvider);
  }
}
