/*
 * Supplies EditNikePresenter for dependency injection. get takes an Api from the provider, builds
 * a new presenter and applies the members injector before returning it. create is a static
 * shortcut to the constructor.
 */
package com.evrinix.ccser.view.presenter.tab4.ziliao;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditNikePresenter_Factory implements Factory<EditNikePresenter> {
  private final MembersInjector<EditNikePresenter> editNikePresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public EditNikePresenter_Factory(
      MembersInjector<EditNikePresenter> editNikePresenterMembersInjector,
      Provider<Api> apiProvider) {
    // The asserts reject null arguments only when Java assertions are enabled.
    assert editNikePresenterMembersInjector != null;
    this.editNikePresenterMembersInjector = editNikePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditNikePresenter get() {
    // A new presenter is made on every get call; nothing is cached.
    return MembersInjectors.injectMembers(
        editNikePresenterMembersInjector, new EditNikePresenter(apiProvider.get()));
  }

  public static Factory<EditNikePresenter> create(
      MembersInjector<EditNikePresenter> editNikePresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new EditNikePresenter_Factory(editNikePresenterMembersInjector, apiProvider);
  }
}
