/*
 * Fills DangAddActivity's two @Inject presenter fields from Dagger providers, each field getting a
 * fresh get() from its provider. injectMembers sets both fields at once, while the two static
 * methods each set a single field.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DangAddPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DangAddActivity_MembersInjector implements MembersInjector<DangAddActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<DangAddPresenter> mPresenterProvider;

  public DangAddActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DangAddPresenter> mPresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DangAddActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DangAddPresenter> mPresenterProvider) {
    return new DangAddActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DangAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field order is fixed: mTokenPresenter is set before mPresenter.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      DangAddActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      DangAddActivity instance, Provider<DangAddPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
