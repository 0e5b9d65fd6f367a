/*
 * Dagger Factory for YaoQingPresenter. get() creates the presenter with an Api from apiProvider
 * and then runs the members injector on it. A fresh presenter, and a fresh provider lookup, come
 * with each call.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YaoQingPresenter_Factory implements Factory<YaoQingPresenter> {
  private final MembersInjector<YaoQingPresenter> yaoQingPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public YaoQingPresenter_Factory(
      MembersInjector<YaoQingPresenter> yaoQingPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Enforced only when assertions are enabled, so otherwise a null argument is stored without
    // complaint.
    assert yaoQingPresenterMembersInjector != null;
    this.yaoQingPresenterMembersInjector = yaoQingPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public YaoQingPresenter get() {
    // The constructor receives the Api first, and member injection follows on the finished
    // instance.
    return MembersInjectors.injectMembers(
        yaoQingPresenterMembersInjector, new YaoQingPresenter(apiProvider.get()));
  }

  /**
   * Static form of the constructor, returning a factory with the same injector and provider.
   */
  public static Factory<YaoQingPresenter> create(
      MembersInjector<YaoQingPresenter> yaoQingPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new YaoQingPresenter_Factory(yaoQingPresenterMembersInjector, apiProvider);
  }
}
