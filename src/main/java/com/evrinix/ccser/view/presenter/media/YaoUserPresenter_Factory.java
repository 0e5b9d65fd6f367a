/*
 * Builds YaoUserPresenter instances. Each get() obtains an Api from the provider, constructs a new
 * presenter and runs the members injector on it before returning it. create() is a static shortcut
 * to the constructor. The asserts check for null arguments only when Java assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YaoUserPresenter_Factory implements Factory<YaoUserPresenter> {
  private final MembersInjector<YaoUserPresenter> yaoUserPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public YaoUserPresenter_Factory(
      MembersInjector<YaoUserPresenter> yaoUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert yaoUserPresenterMembersInjector != null;
    this.yaoUserPresenterMembersInjector = yaoUserPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public YaoUserPresenter get() {
    // Every call yields a fresh presenter; the provider is asked for an Api each time too.
    return MembersInjectors.injectMembers(
        yaoUserPresenterMembersInjector, new YaoUserPresenter(apiProvider.get()));
  }

  public static Factory<YaoUserPresenter> create(
      MembersInjector<YaoUserPresenter> yaoUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new YaoUserPresenter_Factory(yaoUserPresenterMembersInjector, apiProvider);
  }
}
