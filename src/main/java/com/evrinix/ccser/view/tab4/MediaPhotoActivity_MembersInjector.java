/*
 * Supplies MediaPhotoActivity with its presenter. injectMembers takes the value from the provider
 * held since construction, and injectMPresenter does the same with a provider passed on each call.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.MediaPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPhotoActivity_MembersInjector implements MembersInjector<MediaPhotoActivity> {
  private final Provider<MediaPhotoPresenter> mPresenterProvider;

  public MediaPhotoActivity_MembersInjector(Provider<MediaPhotoPresenter> mPresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaPhotoActivity> create(
      Provider<MediaPhotoPresenter> mPresenterProvider) {
    return new MediaPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaPhotoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MediaPhotoActivity instance,
      Provider<MediaPhotoPresenter> mPresenterProvider) {
    // With no null check here, a null instance fails with NullPointerException on the field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
