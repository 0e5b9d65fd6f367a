/*
 * Supplies CloseWarnPresenter for dependency injection. get takes an Api from the provider, builds
 * a new presenter with it, then runs the members injector on that presenter before returning it.
 * create is a static shortcut to the constructor.
 */
package com.evrinix.ccser.view.presenter.tab4.yuijng;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CloseWarnPresenter_Factory implements Factory<CloseWarnPresenter> {
  private final MembersInjector<CloseWarnPresenter> closeWarnPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public CloseWarnPresenter_Factory(
      MembersInjector<CloseWarnPresenter> closeWarnPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // The asserts reject null arguments only when Java assertions are enabled.
    assert closeWarnPresenterMembersInjector != null;
    this.closeWarnPresenterMembersInjector = closeWarnPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CloseWarnPresenter get() {
    // A new presenter is built on every get call; nothing is cached.
    return MembersInjectors.injectMembers(
        closeWarnPresenterMembersInjector, new CloseWarnPresenter(apiProvider.get()));
  }

  public static Factory<CloseWarnPresenter> create(
      MembersInjector<CloseWarnPresenter> closeWarnPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new CloseWarnPresenter_Factory(closeWarnPresenterMembersInjector, apiProvider);
  }
}
