/*
 * Dagger factory that builds WuLiuPresenter. Each get call constructs a new presenter around the
 * Api currently supplied by apiProvider, then runs the members injector on it before returning it.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WuLiuPresenter_Factory implements Factory<WuLiuPresenter> {
  private final MembersInjector<WuLiuPresenter> wuLiuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public WuLiuPresenter_Factory(
      MembersInjector<WuLiuPresenter> wuLiuPresenterMembersInjector, Provider<Api> apiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as given.
    assert wuLiuPresenterMembersInjector != null;
    this.wuLiuPresenterMembersInjector = wuLiuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WuLiuPresenter get() {
    // A new presenter is made on every call, so callers wanting one shared instance must scope it
    // elsewhere.
    return MembersInjectors.injectMembers(
        wuLiuPresenterMembersInjector, new WuLiuPresenter(apiProvider.get()));
  }

  public static Factory<WuLiuPresenter> create(
      MembersInjector<WuLiuPresenter> wuLiuPresenterMembersInjector, Provider<Api> apiProvider) {
    return new WuLiuPresenter_Factory(wuLiuPresenterMembersInjector, apiProvider);
  }
}
