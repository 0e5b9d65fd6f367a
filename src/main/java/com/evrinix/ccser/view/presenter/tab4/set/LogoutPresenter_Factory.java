/*
 * Supplies LogoutPresenter instances for injection. get asks apiProvider for an Api, constructs a
 * new presenter with it, and then lets the members injector fill that presenter's members before
 * returning it.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final MembersInjector<LogoutPresenter> logoutPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public LogoutPresenter_Factory(
      MembersInjector<LogoutPresenter> logoutPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These asserts take effect only with assertions enabled at runtime.
    assert logoutPresenterMembersInjector != null;
    this.logoutPresenterMembersInjector = logoutPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LogoutPresenter get() {
    // A new LogoutPresenter is made on each get call; the factory keeps no instance.
    return MembersInjectors.injectMembers(
        logoutPresenterMembersInjector, new LogoutPresenter(apiProvider.get()));
  }

  /**
   * Only returns a new factory holding both arguments.
   */
  public static Factory<LogoutPresenter> create(
      MembersInjector<LogoutPresenter> logoutPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new LogoutPresenter_Factory(logoutPresenterMembersInjector, apiProvider);
  }
}
