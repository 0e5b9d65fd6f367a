/*
 * Injects a ZanPresenter into MediaZanFragment's mPresenter field from a Provider, which decides
 * whether instances are new or shared.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.ZanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaZanFragment_MembersInjector implements MembersInjector<MediaZanFragment> {
  private final Provider<ZanPresenter> mPresenterProvider;

  public MediaZanFragment_MembersInjector(Provider<ZanPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaZanFragment> create(Provider<ZanPresenter> mPresenterProvider) {
    return new MediaZanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaZanFragment instance) {  
    // Rejects a null fragment with an explicit exception before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but with no null check on the instance.
   */
  public static void injectMPresenter(MediaZanFragment instance, Provider<ZanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
