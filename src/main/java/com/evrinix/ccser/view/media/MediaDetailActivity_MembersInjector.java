/*
 * Sets MediaDetailActivity's token presenter and detail presenter from two Dagger Providers.
 * injectMembers throws on a null activity, then assigns the token presenter before the detail
 * presenter and calls get() once for each. The two static inject methods each set one field
 * without the null check. create builds the same injector as the constructor.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.MediaDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaDetailActivity_MembersInjector implements MembersInjector<MediaDetailActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<MediaDetailPresenter> mPresenterProvider;

  public MediaDetailActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MediaDetailPresenter> mPresenterProvider) {
    // These asserts take effect only when assertions are enabled; with them off, a null provider
    // is kept and fails only when get() is first called.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaDetailActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MediaDetailPresenter> mPresenterProvider) {
    return new MediaDetailActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      MediaDetailActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      MediaDetailActivity instance, Provider<MediaDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
