/*
 * Dagger factory for ToAddressPresenter. get creates a new presenter with the Api that apiProvider
 * currently supplies, runs the stored members injector on it and returns it. create is a static
 * shortcut to the constructor, which only keeps its two arguments.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToAddressPresenter_Factory implements Factory<ToAddressPresenter> {
  private final MembersInjector<ToAddressPresenter> toAddressPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ToAddressPresenter_Factory(
      MembersInjector<ToAddressPresenter> toAddressPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Enforced only under enabled assertions. Without them, a null argument is stored and fails
    // later in get.
    assert toAddressPresenterMembersInjector != null;
    this.toAddressPresenterMembersInjector = toAddressPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ToAddressPresenter get() {
    return MembersInjectors.injectMembers(
        toAddressPresenterMembersInjector, new ToAddressPresenter(apiProvider.get()));
  }

  public static Factory<ToAddressPresenter> create(
      MembersInjector<ToAddressPresenter> toAddressPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ToAddressPresenter_Factory(toAddressPresenterMembersInjector, apiProvider);
  }
}
