/*
 * Dagger factory that gives each get call a new RenZhengPresenter built with the Api from
 * apiProvider and then passed through the members injector. create is a static alias for the
 * constructor, which only stores both arguments.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RenZhengPresenter_Factory implements Factory<RenZhengPresenter> {
  private final MembersInjector<RenZhengPresenter> renZhengPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public RenZhengPresenter_Factory(
      MembersInjector<RenZhengPresenter> renZhengPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These assertions only guard against null when the JVM runs with assertions enabled.
    assert renZhengPresenterMembersInjector != null;
    this.renZhengPresenterMembersInjector = renZhengPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RenZhengPresenter get() {
    return MembersInjectors.injectMembers(
        renZhengPresenterMembersInjector, new RenZhengPresenter(apiProvider.get()));
  }

  public static Factory<RenZhengPresenter> create(
      MembersInjector<RenZhengPresenter> renZhengPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new RenZhengPresenter_Factory(renZhengPresenterMembersInjector, apiProvider);
  }
}
