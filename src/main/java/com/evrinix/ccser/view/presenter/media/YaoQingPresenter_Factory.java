/*
 * Builds YaoQingPresenter instances. Each get() takes an Api from the provider, constructs a new
 * presenter and runs the members injector on it before returning it. create() simply wraps the
 * constructor. The null checks are Java asserts, so they only take effect when assertions are
 * enabled.
 */
package com.evrinix.ccser.view.presenter.media;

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
    assert yaoQingPresenterMembersInjector != null;
    this.yaoQingPresenterMembersInjector = yaoQingPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public YaoQingPresenter get() {
    // No caching: each call returns a different presenter instance.
    return MembersInjectors.injectMembers(
        yaoQingPresenterMembersInjector, new YaoQingPresenter(apiProvider.get()));
  }

  public static Factory<YaoQingPresenter> create(
      MembersInjector<YaoQingPresenter> yaoQingPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new YaoQingPresenter_Factory(yaoQingPresenterMembersInjector, apiProvider);
  }
}
