/*
 * Dagger Factory for SelectDangPresenter. get() builds a new presenter with an Api taken from
 * apiProvider. It then runs the members injector on that instance and returns it. Each call asks
 * the provider again and yields a fresh presenter.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectDangPresenter_Factory implements Factory<SelectDangPresenter> {
  private final MembersInjector<SelectDangPresenter> selectDangPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public SelectDangPresenter_Factory(
      MembersInjector<SelectDangPresenter> selectDangPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Both null checks are plain asserts, so they take effect only when assertions are enabled at
    // runtime.
    assert selectDangPresenterMembersInjector != null;
    this.selectDangPresenterMembersInjector = selectDangPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SelectDangPresenter get() {
    // Constructor injection happens first, then member injection, so the injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        selectDangPresenterMembersInjector, new SelectDangPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<SelectDangPresenter> create(
      MembersInjector<SelectDangPresenter> selectDangPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new SelectDangPresenter_Factory(selectDangPresenterMembersInjector, apiProvider);
  }
}
