/*
 * Fills the two presenter fields of ImgPreviewDelActivity from Dagger providers, which is what the
 * inject(this) call in setupActivityComponent relies on. create wraps the two providers,
 * injectMembers sets both fields at once, and the static helpers each set a single field.
 */
package com.evrinix.ccser.view.common;

import com.evrinix.ccser.view.presenter.ImgDelPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImgPreviewDelActivity_MembersInjector implements MembersInjector<ImgPreviewDelActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ImgDelPresenter> mPresenterProvider;

  public ImgPreviewDelActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ImgDelPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // shows up as a NullPointerException at injection time.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImgPreviewDelActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ImgDelPresenter> mPresenterProvider) {
    return new ImgPreviewDelActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ImgPreviewDelActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider's get() returns at the moment of injection.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ImgPreviewDelActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ImgPreviewDelActivity instance, Provider<ImgDelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
