/*
 * Builds MsgCommentPresenter objects for Dagger. Each get() pulls a fresh Api and Context from the
 * providers, calls the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgCommentPresenter_Factory implements Factory<MsgCommentPresenter> {
  private final MembersInjector<MsgCommentPresenter> msgCommentPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public MsgCommentPresenter_Factory(
      MembersInjector<MsgCommentPresenter> msgCommentPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails once get() dereferences it.
    assert msgCommentPresenterMembersInjector != null;
    this.msgCommentPresenterMembersInjector = msgCommentPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgCommentPresenter get() {
    return MembersInjectors.injectMembers(
        msgCommentPresenterMembersInjector,
        new MsgCommentPresenter(apiProvider.get(), mContextProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory; no presenter is built until get() is called.
   */
  public static Factory<MsgCommentPresenter> create(
      MembersInjector<MsgCommentPresenter> msgCommentPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new MsgCommentPresenter_Factory(
        msgCommentPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
