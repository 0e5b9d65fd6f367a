/*
 * Sets the activity's two injected presenter fields from Dagger providers. Each providers' get()
 * is called once per injectMembers call, and whatever it returns is written straight into the
 * field. The static helpers set a single field from a given provider.
 */
package com.evrinix.ccser.view.fabu;

import com.evrinix.ccser.view.presenter.fabu.GuanZhuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuanZhuListActivity_MembersInjector implements MembersInjector<GuanZhuListActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<GuanZhuPresenter> mPresenterProvider;

  public GuanZhuListActivity_MembersInjector(Provider<TokenPresenter> mTokenPresenterProvider, Provider<GuanZhuPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is only
    // noticed when get() is first called.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuanZhuListActivity> create(Provider<TokenPresenter> mTokenPresenterProvider, Provider<GuanZhuPresenter> mPresenterProvider) {
      return new GuanZhuListActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GuanZhuListActivity instance) {
    // A null activity is rejected up front with a clear message, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check for a null instance.
   */
  public static void injectMTokenPresenter(GuanZhuListActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(GuanZhuListActivity instance, Provider<GuanZhuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
