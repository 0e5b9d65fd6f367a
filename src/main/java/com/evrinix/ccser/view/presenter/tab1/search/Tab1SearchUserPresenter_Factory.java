/*
 * Supplies Tab1SearchUserPresenter instances through Dagger's Factory interface. Each get() takes
 * a fresh Api and Context from the providers, builds the presenter through its @Inject
 * constructor, and then runs the members injector on it. create is a static shortcut to the
 * constructor. The asserts reject null arguments only when the JVM runs with assertions enabled.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab1SearchUserPresenter_Factory implements Factory<Tab1SearchUserPresenter> {
  private final MembersInjector<Tab1SearchUserPresenter> tab1SearchUserPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public Tab1SearchUserPresenter_Factory(
      MembersInjector<Tab1SearchUserPresenter> tab1SearchUserPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    assert tab1SearchUserPresenterMembersInjector != null;
    this.tab1SearchUserPresenterMembersInjector = tab1SearchUserPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab1SearchUserPresenter get() {
    // Each call builds a new presenter, because nothing here caches an instance; injectMembers
    // hands back the presenter it was given after injecting it.
    return MembersInjectors.injectMembers(
        tab1SearchUserPresenterMembersInjector,
        new Tab1SearchUserPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<Tab1SearchUserPresenter> create(
      MembersInjector<Tab1SearchUserPresenter> tab1SearchUserPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab1SearchUserPresenter_Factory(
        tab1SearchUserPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
