/*
 * Dagger factory for FsTuiJianPresenter. Each get call makes a new presenter around the Api
 * currently returned by apiProvider, then applies the members injector before returning it. The
 * static create method simply wraps both inputs in a new factory.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FsTuiJianPresenter_Factory implements Factory<FsTuiJianPresenter> {
  private final MembersInjector<FsTuiJianPresenter> fsTuiJianPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public FsTuiJianPresenter_Factory(
      MembersInjector<FsTuiJianPresenter> fsTuiJianPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Active only when Java assertions are enabled; otherwise null values pass through to the
    // fields.
    assert fsTuiJianPresenterMembersInjector != null;
    this.fsTuiJianPresenterMembersInjector = fsTuiJianPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FsTuiJianPresenter get() {
    return MembersInjectors.injectMembers(
        fsTuiJianPresenterMembersInjector, new FsTuiJianPresenter(apiProvider.get()));
  }

  public static Factory<FsTuiJianPresenter> create(
      MembersInjector<FsTuiJianPresenter> fsTuiJianPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new FsTuiJianPresenter_Factory(fsTuiJianPresenterMembersInjector, apiProvider);
  }
}
