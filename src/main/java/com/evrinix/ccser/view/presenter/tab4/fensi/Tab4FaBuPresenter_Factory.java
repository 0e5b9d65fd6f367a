/*
 * Dagger factory for Tab4FaBuPresenter. get() obtains an Api from apiProvider, constructs the
 * presenter with it, and passes the new instance through the members injector before returning it.
 * create() wraps both dependencies, and the constructor's asserts reject nulls only when
 * assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class Tab4FaBuPresenter_Factory implements Factory<Tab4FaBuPresenter> {
  private final MembersInjector<Tab4FaBuPresenter> tab4FaBuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public Tab4FaBuPresenter_Factory(
      MembersInjector<Tab4FaBuPresenter> tab4FaBuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert tab4FaBuPresenterMembersInjector != null;
    this.tab4FaBuPresenterMembersInjector = tab4FaBuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab4FaBuPresenter get() {
    // Member injection follows construction, so injected members are set on a complete presenter;
    // each get() creates a new one.
    return MembersInjectors.injectMembers(
        tab4FaBuPresenterMembersInjector, new Tab4FaBuPresenter(apiProvider.get()));
  }

  public static Factory<Tab4FaBuPresenter> create(
      MembersInjector<Tab4FaBuPresenter> tab4FaBuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Tab4FaBuPresenter_Factory(tab4FaBuPresenterMembersInjector, apiProvider);
  }
}
