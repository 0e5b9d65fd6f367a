/*
 * Fills the fragment's presenter field from a Provider: injectMembers rejects a null fragment and
 * then sets mPresenter, while injectMPresenter does the same assignment for a given instance
 * without the null check.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.YaoUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YaoUserFragment_MembersInjector implements MembersInjector<YaoUserFragment> {
  private final Provider<YaoUserPresenter> mPresenterProvider;

  public YaoUserFragment_MembersInjector(Provider<YaoUserPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YaoUserFragment> create(
      Provider<YaoUserPresenter> mPresenterProvider) {
    return new YaoUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YaoUserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so each fragment receives whatever instance the provider
    // yields at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      YaoUserFragment instance, Provider<YaoUserPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
