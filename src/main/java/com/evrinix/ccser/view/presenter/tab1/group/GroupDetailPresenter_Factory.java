/*
 * Supplies GroupDetailPresenter instances to Dagger. get() builds one from the Api and Context
 * providers through the @Inject constructor and then applies the members injector to it. create
 * wraps the constructor for callers that want a Factory reference.
 */
package com.evrinix.ccser.view.presenter.tab1.group;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupDetailPresenter_Factory implements Factory<GroupDetailPresenter> {
  private final MembersInjector<GroupDetailPresenter> groupDetailPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public GroupDetailPresenter_Factory(
      MembersInjector<GroupDetailPresenter> groupDetailPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // The asserts only guard against null when assertions are switched on; without them a null
    // provider is kept and the failure surfaces on the first get().
    assert groupDetailPresenterMembersInjector != null;
    this.groupDetailPresenterMembersInjector = groupDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GroupDetailPresenter get() {
    // A new presenter is built on each call, so callers that need one shared instance must cache
    // it or rely on an outer scope.
    return MembersInjectors.injectMembers(
        groupDetailPresenterMembersInjector,
        new GroupDetailPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<GroupDetailPresenter> create(
      MembersInjector<GroupDetailPresenter> groupDetailPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new GroupDetailPresenter_Factory(
        groupDetailPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
