/*
 * Supplies Tab2LossPresenter instances for Dagger from a single Api provider. get() constructs the
 * presenter and passes it through the members injector. The assert on each argument runs only with
 * assertions enabled.
 */
package com.evrinix.ccser.view.presenter.tab2;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab2LossPresenter_Factory implements Factory<Tab2LossPresenter> {
  private final MembersInjector<Tab2LossPresenter> tab2LossPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public Tab2LossPresenter_Factory(
      MembersInjector<Tab2LossPresenter> tab2LossPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert tab2LossPresenterMembersInjector != null;
    this.tab2LossPresenterMembersInjector = tab2LossPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab2LossPresenter get() {
    // Each call builds a new presenter; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        tab2LossPresenterMembersInjector, new Tab2LossPresenter(apiProvider.get()));
  }

  public static Factory<Tab2LossPresenter> create(
      MembersInjector<Tab2LossPresenter> tab2LossPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Tab2LossPresenter_Factory(tab2LossPresenterMembersInjector, apiProvider);
  }
}
