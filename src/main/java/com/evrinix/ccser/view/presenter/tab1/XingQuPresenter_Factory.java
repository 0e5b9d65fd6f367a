/*
 * Builds XingQuPresenter instances for dependency injection. Each get call takes an Api and a
 * Context from their providers, constructs a new presenter with them, then runs the members
 * injector on it before returning it. The static create method builds the factory the same way as
 * the constructor.
 */
package com.evrinix.ccser.view.presenter.tab1;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XingQuPresenter_Factory
    implements Factory<XingQuPresenter> {
  private final MembersInjector<XingQuPresenter> xingQuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public XingQuPresenter_Factory(
      MembersInjector<XingQuPresenter> xingQuPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // and used unchecked.
    assert xingQuPresenterMembersInjector != null;
    this.xingQuPresenterMembersInjector = xingQuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public XingQuPresenter get() {
    return MembersInjectors.injectMembers(
        xingQuPresenterMembersInjector,
        new XingQuPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<XingQuPresenter> create(
      MembersInjector<XingQuPresenter> xingQuPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new XingQuPresenter_Factory(
        xingQuPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
