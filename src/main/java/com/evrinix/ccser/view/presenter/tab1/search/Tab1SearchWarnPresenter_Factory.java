/*
 * Supplies Tab1SearchWarnPresenter instances for Dagger. get() pulls an Api and a Context from the
 * providers, constructs the presenter, and runs the members injector on it before returning it.
 * create only wraps the constructor. The null checks are Java asserts, so they take effect only
 * when assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab1SearchWarnPresenter_Factory implements Factory<Tab1SearchWarnPresenter> {
  private final MembersInjector<Tab1SearchWarnPresenter> tab1SearchWarnPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public Tab1SearchWarnPresenter_Factory(
      MembersInjector<Tab1SearchWarnPresenter> tab1SearchWarnPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    assert tab1SearchWarnPresenterMembersInjector != null;
    this.tab1SearchWarnPresenterMembersInjector = tab1SearchWarnPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab1SearchWarnPresenter get() {
    // No instance is kept, so every get() yields a distinct presenter built from whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        tab1SearchWarnPresenterMembersInjector,
        new Tab1SearchWarnPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<Tab1SearchWarnPresenter> create(
      MembersInjector<Tab1SearchWarnPresenter> tab1SearchWarnPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab1SearchWarnPresenter_Factory(
        tab1SearchWarnPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
