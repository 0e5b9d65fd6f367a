/*
 * Builds DangDetail3Presenter for Dagger. get constructs a fresh presenter around
 * apiProvider.get() and passes it through the stored members injector before returning it, and
 * create wraps the constructor. No instance is cached between calls.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DangDetail3Presenter_Factory implements Factory<DangDetail3Presenter> {
  private final MembersInjector<DangDetail3Presenter> dangDetail3PresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DangDetail3Presenter_Factory(
      MembersInjector<DangDetail3Presenter> dangDetail3PresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Checked only when assertions are enabled. With them off, null arguments are stored as given
    // and fail only when get runs.
    assert dangDetail3PresenterMembersInjector != null;
    this.dangDetail3PresenterMembersInjector = dangDetail3PresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DangDetail3Presenter get() {
    // Member injection runs after construction, so the injector sees a presenter that already
    // holds its Api.
    return MembersInjectors.injectMembers(
        dangDetail3PresenterMembersInjector, new DangDetail3Presenter(apiProvider.get()));
  }

  public static Factory<DangDetail3Presenter> create(
      MembersInjector<DangDetail3Presenter> dangDetail3PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DangDetail3Presenter_Factory(dangDetail3PresenterMembersInjector, apiProvider);
  }
}
