/*
 * Assigns CommentDetailActivity's two @Inject presenter fields from the Providers it holds.
 * injectMembers sets both fields from get() calls, and the static helpers each set one field from
 * a Provider passed in.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.CommentDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailActivity_MembersInjector implements MembersInjector<CommentDetailActivity> {
  /**
   * Kept for the life of the injector, and asked for a value again on every injection.
   */
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<CommentDetailPresenter> mPresenterProvider;

  public CommentDetailActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CommentDetailPresenter> mPresenterProvider) {
    // These checks only run when Java assertions are enabled.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentDetailActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CommentDetailPresenter> mPresenterProvider) {
    return new CommentDetailActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentDetailActivity instance) {
    // A null activity fails with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      CommentDetailActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      CommentDetailActivity instance, Provider<CommentDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
