/*
 * Dagger members injector that fills the two @Inject presenter fields of XianSuoAddActivity from
 * their providers; create builds one and injectMembers performs the assignment, while the static
 * methods set one field each.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.view.presenter.tab2.XianSuoAddPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XianSuoAddActivity_MembersInjector implements MembersInjector<XianSuoAddActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<XianSuoAddPresenter> mPresenterProvider;

  public XianSuoAddActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<XianSuoAddPresenter> mPresenterProvider) {
    // Java assertions only run when enabled, so these null checks may not execute.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XianSuoAddActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<XianSuoAddPresenter> mPresenterProvider) {
    return new XianSuoAddActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(XianSuoAddActivity instance) {
    // A null activity fails with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider, so whether the instance is shared depends on the
    // provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      XianSuoAddActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      XianSuoAddActivity instance, Provider<XianSuoAddPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
