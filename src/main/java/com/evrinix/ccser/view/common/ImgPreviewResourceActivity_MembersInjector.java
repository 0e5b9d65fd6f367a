/*
 * Fills ImgPreviewResourceActivity's two @Inject presenter fields from Dagger Provider objects.
 * Each injection calls get() on a provider, so the provider's binding decides whether a new
 * presenter or a shared one is set.
 */
package com.evrinix.ccser.view.common;

import com.evrinix.ccser.view.presenter.ImgDelPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImgPreviewResourceActivity_MembersInjector implements MembersInjector<ImgPreviewResourceActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<ImgDelPresenter> mPresenterProvider;

  public ImgPreviewResourceActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ImgDelPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later, at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImgPreviewResourceActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<ImgDelPresenter> mPresenterProvider) {
    return new ImgPreviewResourceActivity_MembersInjector(
        mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ImgPreviewResourceActivity instance) {
    // A null activity is rejected with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets one field from its provider without building a whole injector.
   */
  public static void injectMTokenPresenter(
      ImgPreviewResourceActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ImgPreviewResourceActivity instance, Provider<ImgDelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
