/*
 * Dagger factory for MediaCommentPresenter. get() pulls an Api from apiProvider, constructs the
 * presenter with it, and applies the members injector to the new instance before returning it.
 * create() wraps both dependencies, and the asserts in the constructor reject nulls only when
 * assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class MediaCommentPresenter_Factory implements Factory<MediaCommentPresenter> {
  private final MembersInjector<MediaCommentPresenter> mediaCommentPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MediaCommentPresenter_Factory(
      MembersInjector<MediaCommentPresenter> mediaCommentPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert mediaCommentPresenterMembersInjector != null;
    this.mediaCommentPresenterMembersInjector = mediaCommentPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MediaCommentPresenter get() {
    // Each get() builds a fresh presenter; member injection runs after construction, so injected
    // members are set on a complete object.
    return MembersInjectors.injectMembers(
        mediaCommentPresenterMembersInjector, new MediaCommentPresenter(apiProvider.get()));
  }

  public static Factory<MediaCommentPresenter> create(
      MembersInjector<MediaCommentPresenter> mediaCommentPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MediaCommentPresenter_Factory(mediaCommentPresenterMembersInjector, apiProvider);
  }
}
