/*
 * Injects a YaoQingPresenter into MediaYaoQingActivity's mPresenter field from a Provider, which
 * decides whether each call gets a new or a shared presenter.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.YaoQingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaYaoQingActivity_MembersInjector implements MembersInjector<MediaYaoQingActivity> {
  private final Provider<YaoQingPresenter> mPresenterProvider;

  public MediaYaoQingActivity_MembersInjector(Provider<YaoQingPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaYaoQingActivity> create(Provider<YaoQingPresenter> mPresenterProvider) {
    return new MediaYaoQingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaYaoQingActivity instance) {  
    // A null instance fails at once with an explicit message instead of later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant doing the same assignment without the null check.
   */
  public static void injectMPresenter(MediaYaoQingActivity instance, Provider<YaoQingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
