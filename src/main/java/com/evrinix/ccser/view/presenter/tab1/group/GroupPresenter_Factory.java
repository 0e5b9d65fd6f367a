/*
 * Creates GroupPresenter objects for Dagger. Each get() takes an Api and a Context from the stored
 * providers, constructs the presenter, and runs the members injector on it before returning it.
 * create is a static alternative to calling the constructor directly.
 */
package com.evrinix.ccser.view.presenter.tab1.group;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupPresenter_Factory implements Factory<GroupPresenter> {
  private final MembersInjector<GroupPresenter> groupPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public GroupPresenter_Factory(
      MembersInjector<GroupPresenter> groupPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These checks apply only with Java assertions enabled; otherwise a null argument shows up
    // later as a failure inside get().
    assert groupPresenterMembersInjector != null;
    this.groupPresenterMembersInjector = groupPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GroupPresenter get() {
    // Each call asks both providers again and returns a new GroupPresenter, so instances are never
    // reused by this factory.
    return MembersInjectors.injectMembers(
        groupPresenterMembersInjector,
        new GroupPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<GroupPresenter> create(
      MembersInjector<GroupPresenter> groupPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new GroupPresenter_Factory(groupPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
