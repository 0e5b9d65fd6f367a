/*
 * Dagger members injector that fills the two @Inject presenter fields of ThemNoMoneyReasonActivity
 * from providers. injectMembers sets both fields in one call. The static helpers each set a single
 * field from a given provider.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemNoMoneyReasonActivity_MembersInjector implements MembersInjector<ThemNoMoneyReasonActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<CloseWarnPresenter> mPresenterProvider;

  public ThemNoMoneyReasonActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemNoMoneyReasonActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnPresenter> mPresenterProvider) {
    return new ThemNoMoneyReasonActivity_MembersInjector(
        mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemNoMoneyReasonActivity instance) {
    // A null activity is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The token presenter is set before the close presenter, each from whatever its provider
    // returns at this call.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ThemNoMoneyReasonActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ThemNoMoneyReasonActivity instance, Provider<CloseWarnPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
