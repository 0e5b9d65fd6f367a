/*
 * Fills ThemReasonActivity's two @Inject presenter fields. It holds one provider for each field,
 * and injectMembers assigns a fresh get() result to mTokenPresenter and mPresenter on the given
 * activity. The fields are package-private and assigned directly, so this class must stay in the
 * activity's package. The static helpers each set a single field.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnShangPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemReasonActivity_MembersInjector
    implements MembersInjector<ThemReasonActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<CloseWarnShangPresenter> mPresenterProvider;

  public ThemReasonActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnShangPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemReasonActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnShangPresenter> mPresenterProvider) {
    return new ThemReasonActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemReasonActivity instance) {
    // A null activity fails at once with a NullPointerException carrying this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      ThemReasonActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      ThemReasonActivity instance, Provider<CloseWarnShangPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
