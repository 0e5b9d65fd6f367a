/*
 * Dagger members injector that writes the two presenter fields of XianSuoHuiFuActivity from their
 * providers. injectMembers fills both fields and rejects a null instance. The static helpers set
 * one field at a time. The fields are package-private, so this class in the same package can
 * assign them directly.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.view.presenter.tab2.XianSuoAddPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XianSuoHuiFuActivity_MembersInjector implements MembersInjector<XianSuoHuiFuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<XianSuoAddPresenter> mPresenterProvider;

  public XianSuoHuiFuActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<XianSuoAddPresenter> mPresenterProvider) {
    // An assert checks only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XianSuoHuiFuActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<XianSuoAddPresenter> mPresenterProvider) {
    return new XianSuoHuiFuActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(XianSuoHuiFuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. Whether a new presenter comes back depends on the
    // provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      XianSuoHuiFuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      XianSuoHuiFuActivity instance, Provider<XianSuoAddPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
