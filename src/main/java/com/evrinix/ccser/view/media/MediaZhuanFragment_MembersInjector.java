/*
 * Dagger members injector that sets a MediaZhuanFragment's mPresenter from a Provider.
 * injectMembers rejects a null fragment, while the static injectMPresenter sets the field without
 * that check.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.ZhuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaZhuanFragment_MembersInjector implements MembersInjector<MediaZhuanFragment> {
  private final Provider<ZhuanPresenter> mPresenterProvider;

  public MediaZhuanFragment_MembersInjector(Provider<ZhuanPresenter> mPresenterProvider) {

    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaZhuanFragment> create(
      Provider<ZhuanPresenter> mPresenterProvider) {
    return new MediaZhuanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaZhuanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes the value from get(), so whether fragments share one presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MediaZhuanFragment instance, Provider<ZhuanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
