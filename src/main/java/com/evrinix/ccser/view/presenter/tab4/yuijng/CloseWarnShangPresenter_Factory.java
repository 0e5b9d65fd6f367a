/*
 * Supplies CloseWarnShangPresenter for dependency injection. get pulls an Api from the provider,
 * constructs a fresh presenter and runs the members injector on it before returning it. create is
 * a static shortcut to the constructor, so callers need not use new.
 */
package com.evrinix.ccser.view.presenter.tab4.yuijng;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CloseWarnShangPresenter_Factory implements Factory<CloseWarnShangPresenter> {
  private final MembersInjector<CloseWarnShangPresenter> closeWarnShangPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public CloseWarnShangPresenter_Factory(
      MembersInjector<CloseWarnShangPresenter> closeWarnShangPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks run only when Java assertions are enabled.
    assert closeWarnShangPresenterMembersInjector != null;
    this.closeWarnShangPresenterMembersInjector = closeWarnShangPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CloseWarnShangPresenter get() {
    // Each get call returns a new presenter, and no instance is shared between calls.
    return MembersInjectors.injectMembers(
        closeWarnShangPresenterMembersInjector, new CloseWarnShangPresenter(apiProvider.get()));
  }

  public static Factory<CloseWarnShangPresenter> create(
      MembersInjector<CloseWarnShangPresenter> closeWarnShangPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new CloseWarnShangPresenter_Factory(closeWarnShangPresenterMembersInjector, apiProvider);
  }
}
