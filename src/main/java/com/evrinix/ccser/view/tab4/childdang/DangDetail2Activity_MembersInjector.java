/*
 * Fills the two injected presenter fields of DangDetail2Activity from Dagger providers. create
 * wraps the providers. injectMembers takes one instance from each provider and assigns it to a
 * non-null activity, and each static inject method does the same for a single field. Because the
 * fields are written directly, they must stay non-private and in this package.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail2Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DangDetail2Activity_MembersInjector implements MembersInjector<DangDetail2Activity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<DangDetail2Presenter> mPresenterProvider;

  public DangDetail2Activity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DangDetail2Presenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DangDetail2Activity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DangDetail2Presenter> mPresenterProvider) {
    return new DangDetail2Activity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DangDetail2Activity instance) {
    // A null activity fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      DangDetail2Activity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      DangDetail2Activity instance, Provider<DangDetail2Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
