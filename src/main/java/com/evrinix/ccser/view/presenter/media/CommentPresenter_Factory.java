/*
 * Produces CommentPresenter instances. Each get() pulls an Api from apiProvider, constructs a
 * fresh presenter, and applies the members injector to it before returning. create builds the
 * factory from those two dependencies.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector, Provider<Api> apiProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null dependency fails
    // later, inside get().
    assert commentPresenterMembersInjector != null;
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentPresenter get() {
    // A new presenter is built on every call, so a factory does not share one instance among
    // callers.
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector, new CommentPresenter(apiProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new CommentPresenter_Factory(commentPresenterMembersInjector, apiProvider);
  }
}
