/*
 * Dagger Factory for XianSuoAddPresenter. Every get() builds a new presenter from the current Api
 * provider value and runs the members injector on it before returning it.
 */
package com.evrinix.ccser.view.presenter.tab2;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XianSuoAddPresenter_Factory implements Factory<XianSuoAddPresenter> {
  private final MembersInjector<XianSuoAddPresenter> xianSuoAddPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public XianSuoAddPresenter_Factory(
      MembersInjector<XianSuoAddPresenter> xianSuoAddPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These checks are enforced only when Java assertions are enabled.
    assert xianSuoAddPresenterMembersInjector != null;
    this.xianSuoAddPresenterMembersInjector = xianSuoAddPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public XianSuoAddPresenter get() {
    return MembersInjectors.injectMembers(
        xianSuoAddPresenterMembersInjector, new XianSuoAddPresenter(apiProvider.get()));
  }

  /**
   * Static wrapper over the constructor, taking the same two dependencies.
   */
  public static Factory<XianSuoAddPresenter> create(
      MembersInjector<XianSuoAddPresenter> xianSuoAddPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new XianSuoAddPresenter_Factory(xianSuoAddPresenterMembersInjector, apiProvider);
  }
}
