/*
 * Fills the two injected fields of YuJingDetailActivity, a token presenter and a detail presenter,
 * each from its own Provider. create and the constructor store the providers. injectMembers asks
 * each provider once per call and writes the results into the activity, and the two static methods
 * set one field each.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuJingDetailActivity_MembersInjector implements MembersInjector<YuJingDetailActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Tab2YuJingDetailPresenter> mPresenterProvider;

  public YuJingDetailActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
    // Java assert statements run only when assertions are enabled, so with them off a null
    // provider is stored and fails later when get is called.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YuJingDetailActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
    return new YuJingDetailActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(YuJingDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The token presenter is set first, then the detail presenter; each call to injectMembers
    // obtains fresh values from the providers.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * These setters let a single field be filled without touching the other; neither checks the
   * instance for null.
   */
  public static void injectMTokenPresenter(
      YuJingDetailActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      YuJingDetailActivity instance,
      Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
