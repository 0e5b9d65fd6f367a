/*
 * Supplies YaoSharePresenter instances to Dagger. get() takes an Api from the provider, builds a
 * new presenter with it, then runs the members injector over that presenter before returning it.
 * The asserts reject null dependencies only when the JVM runs with assertions enabled; otherwise a
 * null is stored and fails later, when it is used.
 */
package com.evrinix.ccser.view.presenter.floatview;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YaoSharePresenter_Factory implements Factory<YaoSharePresenter> {
  private final MembersInjector<YaoSharePresenter> yaoSharePresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public YaoSharePresenter_Factory(
      MembersInjector<YaoSharePresenter> yaoSharePresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert yaoSharePresenterMembersInjector != null;
    this.yaoSharePresenterMembersInjector = yaoSharePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public YaoSharePresenter get() {
    // Each call makes a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(
        yaoSharePresenterMembersInjector, new YaoSharePresenter(apiProvider.get()));
  }

  public static Factory<YaoSharePresenter> create(
      MembersInjector<YaoSharePresenter> yaoSharePresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new YaoSharePresenter_Factory(yaoSharePresenterMembersInjector, apiProvider);
  }
}
