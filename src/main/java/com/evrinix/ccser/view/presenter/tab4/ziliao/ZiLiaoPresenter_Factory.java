/*
 * Supplies ZiLiaoPresenter for dependency injection. get takes an Api from the provider,
 * constructs a new presenter with it, then runs the members injector on it before returning it.
 * create is a static shortcut to the constructor.
 */
package com.evrinix.ccser.view.presenter.tab4.ziliao;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZiLiaoPresenter_Factory implements Factory<ZiLiaoPresenter> {
  private final MembersInjector<ZiLiaoPresenter> ziLiaoPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public ZiLiaoPresenter_Factory(
      MembersInjector<ZiLiaoPresenter> ziLiaoPresenterMembersInjector, Provider<Api> apiProvider) {
    // These null checks run only when Java assertions are enabled.
    assert ziLiaoPresenterMembersInjector != null;
    this.ziLiaoPresenterMembersInjector = ziLiaoPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZiLiaoPresenter get() {
    // Each get call builds a fresh presenter; no instance is reused.
    return MembersInjectors.injectMembers(
        ziLiaoPresenterMembersInjector, new ZiLiaoPresenter(apiProvider.get()));
  }

  public static Factory<ZiLiaoPresenter> create(
      MembersInjector<ZiLiaoPresenter> ziLiaoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ZiLiaoPresenter_Factory(ziLiaoPresenterMembersInjector, apiProvider);
  }
}
