/*
 * Supplies Tab4DangPresenter instances to Dagger. Every get call creates a new presenter from
 * apiProvider.get(), applies the members injector to it and returns it, and create simply forwards
 * to the constructor.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab4DangPresenter_Factory implements Factory<Tab4DangPresenter> {
  private final MembersInjector<Tab4DangPresenter> tab4DangPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public Tab4DangPresenter_Factory(
      MembersInjector<Tab4DangPresenter> tab4DangPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Null checks that exist only when assertions are enabled. A null provider otherwise surfaces
    // on the first get call.
    assert tab4DangPresenterMembersInjector != null;
    this.tab4DangPresenterMembersInjector = tab4DangPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab4DangPresenter get() {
    // A fresh presenter is returned on each call; this factory does nothing to share one instance.
    return MembersInjectors.injectMembers(
        tab4DangPresenterMembersInjector, new Tab4DangPresenter(apiProvider.get()));
  }

  public static Factory<Tab4DangPresenter> create(
      MembersInjector<Tab4DangPresenter> tab4DangPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Tab4DangPresenter_Factory(tab4DangPresenterMembersInjector, apiProvider);
  }
}
