/*
 * Supplies Tab2MapPresenter instances for Dagger. get() fetches an Api and a Context from the
 * providers, constructs the presenter, and runs the members injector before returning it. create
 * is a static shortcut to the constructor. The asserts guard against null arguments only when
 * assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab2;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab2MapPresenter_Factory implements Factory<Tab2MapPresenter> {
  private final MembersInjector<Tab2MapPresenter> tab2MapPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public Tab2MapPresenter_Factory(
      MembersInjector<Tab2MapPresenter> tab2MapPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    assert tab2MapPresenterMembersInjector != null;
    this.tab2MapPresenterMembersInjector = tab2MapPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Tab2MapPresenter get() {
    // A fresh presenter and a freshly provided Context are used on each call; no instance is
    // reused.
    return MembersInjectors.injectMembers(
        tab2MapPresenterMembersInjector,
        new Tab2MapPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<Tab2MapPresenter> create(
      MembersInjector<Tab2MapPresenter> tab2MapPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new Tab2MapPresenter_Factory(
        tab2MapPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
