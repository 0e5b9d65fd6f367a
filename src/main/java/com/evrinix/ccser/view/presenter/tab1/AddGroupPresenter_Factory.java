/*
 * Builds AddGroupPresenter instances for dependency injection. On each get call it constructs a
 * new presenter from apiProvider's Api, then runs the members injector on it before returning it.
 * The static create method is a shortcut for the constructor.
 */
package com.evrinix.ccser.view.presenter.tab1;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddGroupPresenter_Factory
    implements Factory<AddGroupPresenter> {
  private final MembersInjector<AddGroupPresenter> addGroupPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public AddGroupPresenter_Factory(
      MembersInjector<AddGroupPresenter> addGroupPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert addGroupPresenterMembersInjector != null;
    this.addGroupPresenterMembersInjector = addGroupPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddGroupPresenter get() {
    return MembersInjectors.injectMembers(
        addGroupPresenterMembersInjector, new AddGroupPresenter(apiProvider.get()));
  }

  public static Factory<AddGroupPresenter> create(
      MembersInjector<AddGroupPresenter> addGroupPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new AddGroupPresenter_Factory(addGroupPresenterMembersInjector, apiProvider);
  }
}
