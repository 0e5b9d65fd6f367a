/*
 * Builds CollectPresenter instances for Dagger. The Api comes from a Provider and is passed to the
 * constructor, then any member injection is applied to the new object. The static create method is
 * the entry point, and each get call returns a new presenter.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> collectPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public CollectPresenter_Factory(
      MembersInjector<CollectPresenter> collectPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // The assert statements run only when the JVM has assertions enabled. Otherwise null arguments
    // are stored without any check.
    assert collectPresenterMembersInjector != null;
    this.collectPresenterMembersInjector = collectPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CollectPresenter get() {
    // Construction happens first, with a fresh apiProvider.get() value, and member injection runs
    // on the finished object. This order means the constructor never sees injected fields.
    return MembersInjectors.injectMembers(
        collectPresenterMembersInjector, new CollectPresenter(apiProvider.get()));
  }

  public static Factory<CollectPresenter> create(
      MembersInjector<CollectPresenter> collectPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new CollectPresenter_Factory(collectPresenterMembersInjector, apiProvider);
  }
}
