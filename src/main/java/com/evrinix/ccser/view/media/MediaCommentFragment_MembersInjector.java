/*
 * Fills MediaCommentFragment's presenter field from a Dagger Provider, calling get() once for each
 * injection. injectMembers throws NullPointerException for a null target, while the static
 * injectMPresenter does the same assignment without that check.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaCommentFragment_MembersInjector implements MembersInjector<MediaCommentFragment> {
  private final Provider<CommentPresenter> mPresenterProvider;

  public MediaCommentFragment_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaCommentFragment> create(
      Provider<CommentPresenter> mPresenterProvider) {
    return new MediaCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MediaCommentFragment instance, Provider<CommentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
