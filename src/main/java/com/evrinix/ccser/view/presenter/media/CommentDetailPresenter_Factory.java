/*
 * Produces CommentDetailPresenter instances. Each get() takes an Api from apiProvider, constructs
 * a new presenter with it, and runs the members injector on that presenter before returning it.
 * create is the static entry point that wires both dependencies into a factory.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {
  private final MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public CommentDetailPresenter_Factory(
      MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument
    // surfaces later, when get() is called.
    assert commentDetailPresenterMembersInjector != null;
    this.commentDetailPresenterMembersInjector = commentDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentDetailPresenter get() {
    // Nothing is cached, so two calls return two presenters, each holding whatever Api the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        commentDetailPresenterMembersInjector, new CommentDetailPresenter(apiProvider.get()));
  }

  public static Factory<CommentDetailPresenter> create(
      MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new CommentDetailPresenter_Factory(commentDetailPresenterMembersInjector, apiProvider);
  }
}
