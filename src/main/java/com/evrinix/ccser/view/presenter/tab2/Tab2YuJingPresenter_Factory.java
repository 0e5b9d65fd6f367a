/*
 * Dagger Factory for Tab2YuJingPresenter. Each get() constructs a new presenter from the Api and
 * Context providers, then runs the members injector on it and returns that result.
 */
package com.evrinix.ccser.view.presenter.tab2;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab2YuJingPresenter_Factory implements Factory<Tab2YuJingPresenter> {
  private final MembersInjector<Tab2YuJingPresenter> tab2YuJingPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public Tab2YuJingPresenter_Factory(
      MembersInjector<Tab2YuJingPresenter> tab2YuJingPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // Checked only when Java assertions are enabled, and the values are stored unchanged either
    // way.
    assert tab2YuJingPresenterMembersInjector != null;
    this.tab2YuJingPresenterMembersInjector = tab2YuJingPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab2YuJingPresenter get() {
    return MembersInjectors.injectMembers(
        tab2YuJingPresenterMembersInjector,
        new Tab2YuJingPresenter(apiProvider.get(), mContextProvider.get()));
  }

  /**
   * Convenience wrapper over the constructor, taking the same three dependencies in the same
   * order.
   */
  public static Factory<Tab2YuJingPresenter> create(
      MembersInjector<Tab2YuJingPresenter> tab2YuJingPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab2YuJingPresenter_Factory(
        tab2YuJingPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
