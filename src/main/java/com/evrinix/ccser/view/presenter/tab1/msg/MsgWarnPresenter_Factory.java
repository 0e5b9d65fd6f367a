/*
 * Creates MsgWarnPresenter instances for Dagger. Each get() pulls an Api and a Context from the
 * providers, constructs a new presenter with them, then runs the members injector on it before
 * returning it. The static create only wraps the three collaborators in a new factory.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgWarnPresenter_Factory implements Factory<MsgWarnPresenter> {
  private final MembersInjector<MsgWarnPresenter> msgWarnPresenterMembersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<Context> mContextProvider;

  public MsgWarnPresenter_Factory(
      MembersInjector<MsgWarnPresenter> msgWarnPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // The asserts reject null collaborators only when the JVM has assertions enabled. Otherwise a
    // null is stored and surfaces later, when get() dereferences it.
    assert msgWarnPresenterMembersInjector != null;
    this.msgWarnPresenterMembersInjector = msgWarnPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgWarnPresenter get() {
    // A fresh presenter is built on every call, with nothing cached. Member injection runs after
    // the constructor, so constructor arguments are already set when any injected members are
    // filled.
    return MembersInjectors.injectMembers(
        msgWarnPresenterMembersInjector,
        new MsgWarnPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<MsgWarnPresenter> create(
      MembersInjector<MsgWarnPresenter> msgWarnPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgWarnPresenter_Factory(
        msgWarnPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
