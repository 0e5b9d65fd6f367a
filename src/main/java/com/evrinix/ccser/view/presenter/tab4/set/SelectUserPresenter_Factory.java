/*
 * Dagger factory that builds a SelectUserPresenter: get creates a new presenter from the current
 * Api supplied by the provider, then runs the members injector over that instance. The asserts
 * check both dependencies only when Java assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectUserPresenter_Factory implements Factory<SelectUserPresenter> {
  private final MembersInjector<SelectUserPresenter> selectUserPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public SelectUserPresenter_Factory(
      MembersInjector<SelectUserPresenter> selectUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert selectUserPresenterMembersInjector != null;
    this.selectUserPresenterMembersInjector = selectUserPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SelectUserPresenter get() {
    // Each call returns a new presenter, and field injection runs only after the constructor has
    // received its Api.
    return MembersInjectors.injectMembers(
        selectUserPresenterMembersInjector, new SelectUserPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that has the same effect as calling the constructor.
   */
  public static Factory<SelectUserPresenter> create(
      MembersInjector<SelectUserPresenter> selectUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new SelectUserPresenter_Factory(selectUserPresenterMembersInjector, apiProvider);
  }
}
