/*
 * Dagger Factory that builds a new Tab2YuJingDetailPresenter on every get() call. It passes the
 * current Api and Context from their providers into the constructor, then runs the members
 * injector on the new object and returns the result.
 */
package com.evrinix.ccser.view.presenter.tab2;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab2YuJingDetailPresenter_Factory implements Factory<Tab2YuJingDetailPresenter> {
  private final MembersInjector<Tab2YuJingDetailPresenter> tab2YuJingDetailPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public Tab2YuJingDetailPresenter_Factory(
      MembersInjector<Tab2YuJingDetailPresenter> tab2YuJingDetailPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These null checks only take effect when Java assertions are enabled, and the values are
    // stored either way.
    assert tab2YuJingDetailPresenterMembersInjector != null;
    this.tab2YuJingDetailPresenterMembersInjector = tab2YuJingDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab2YuJingDetailPresenter get() {
    return MembersInjectors.injectMembers(
        tab2YuJingDetailPresenterMembersInjector,
        new Tab2YuJingDetailPresenter(apiProvider.get(), mContextProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, taking the same three dependencies in the same
   * order.
   */
  public static Factory<Tab2YuJingDetailPresenter> create(
      MembersInjector<Tab2YuJingDetailPresenter> tab2YuJingDetailPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab2YuJingDetailPresenter_Factory(
        tab2YuJingDetailPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
