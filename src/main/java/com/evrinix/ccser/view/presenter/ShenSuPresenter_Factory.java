/*
 * Dagger factory that creates ShenSuPresenter instances. get() builds each presenter from the Api
 * the provider supplies and then runs the members injector on it. Every get() call returns a new
 * presenter, and create() is the static entry point that builds this factory.
 */
package com.evrinix.ccser.view.presenter;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShenSuPresenter_Factory implements Factory<ShenSuPresenter> {
  private final MembersInjector<ShenSuPresenter> shenSuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ShenSuPresenter_Factory(
      MembersInjector<ShenSuPresenter> shenSuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks take effect only when JVM assertions are enabled; with them off, a null is
    // stored and fails later in get().
    assert shenSuPresenterMembersInjector != null;
    this.shenSuPresenterMembersInjector = shenSuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShenSuPresenter get() {
    // The Api is fetched from the provider on every call, so each presenter gets whatever instance
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(
        shenSuPresenterMembersInjector, new ShenSuPresenter(apiProvider.get()));
  }

  public static Factory<ShenSuPresenter> create(
      MembersInjector<ShenSuPresenter> shenSuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ShenSuPresenter_Factory(shenSuPresenterMembersInjector, apiProvider);
  }
}
