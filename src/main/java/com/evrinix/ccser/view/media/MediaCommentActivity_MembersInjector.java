/*
 * Fills MediaCommentActivity's two presenter fields from Dagger Providers held since construction.
 * injectMembers sets both at once and rejects a null activity with a NullPointerException, while
 * the static helpers each set a single field from a given provider.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.tab4.fensi.MediaCommentPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaCommentActivity_MembersInjector implements MembersInjector<MediaCommentActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<MediaCommentPresenter> mPresenterProvider;

  public MediaCommentActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MediaCommentPresenter> mPresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces at the first get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that behaves like the constructor.
   */
  public static MembersInjector<MediaCommentActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MediaCommentPresenter> mPresenterProvider) {
    return new MediaCommentActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so whether activities share a presenter instance depends on the
    // provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      MediaCommentActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      MediaCommentActivity instance, Provider<MediaCommentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
