/*
 * Sets the two @Inject presenter fields of MediaShareActivity from Dagger Providers. create wraps
 * both providers in an injector; injectMembers rejects a null activity, then takes one value from
 * each Provider and assigns it. The static helpers each set a single field from a given Provider.
 */
package com.evrinix.ccser.view.share;

import com.evrinix.ccser.view.presenter.media.MediaSharePresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaShareActivity_MembersInjector implements MembersInjector<MediaShareActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<MediaSharePresenter> mPresenterProvider;

  public MediaShareActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MediaSharePresenter> mPresenterProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaShareActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<MediaSharePresenter> mPresenterProvider) {
    return new MediaShareActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call asks the Provider anew, so whether instances are shared depends on how it is
    // scoped.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      MediaShareActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      MediaShareActivity instance, Provider<MediaSharePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
