/*
 * Dagger factory that builds DangAddPresenter instances by constructor injection with the
 * provider's Api, followed by member injection of the new object.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DangAddPresenter_Factory implements Factory<DangAddPresenter> {
  private final MembersInjector<DangAddPresenter> dangAddPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DangAddPresenter_Factory(
      MembersInjector<DangAddPresenter> dangAddPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled.
    assert dangAddPresenterMembersInjector != null;
    this.dangAddPresenterMembersInjector = dangAddPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DangAddPresenter get() {
    // Nothing is cached: each get() makes a new presenter and requests a new Api from the
    // provider.
    return MembersInjectors.injectMembers(
        dangAddPresenterMembersInjector, new DangAddPresenter(apiProvider.get()));
  }

  /**
   * Static helper that wraps the constructor.
   */
  public static Factory<DangAddPresenter> create(
      MembersInjector<DangAddPresenter> dangAddPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DangAddPresenter_Factory(dangAddPresenterMembersInjector, apiProvider);
  }
}
