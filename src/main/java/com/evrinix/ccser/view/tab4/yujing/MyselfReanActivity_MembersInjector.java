/*
 * Fills MyselfReanActivity's two @Inject presenter fields from providers given at construction.
 * create is a static factory for the same object. injectMembers sets the token presenter, then the
 * close presenter, and rejects a null instance with NullPointerException. The two static inject
 * methods each set a single field from a provider passed in.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyselfReanActivity_MembersInjector
    implements MembersInjector<MyselfReanActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<CloseWarnPresenter> mPresenterProvider;

  public MyselfReanActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnPresenter> mPresenterProvider) {
    // The asserts only run when assertions are enabled; otherwise null providers are stored and
    // fail later in get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyselfReanActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnPresenter> mPresenterProvider) {
    return new MyselfReanActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MyselfReanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get(), so whether activities share a presenter depends on the
    // provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      MyselfReanActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      MyselfReanActivity instance, Provider<CloseWarnPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
