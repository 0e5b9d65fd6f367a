/*
 * Fills the two `@Inject` fields of `OtherReanActivity` from Dagger providers. `injectMembers` is
 * reached through `inject(this)` in `setupActivityComponent`, which sets both presenters before
 * `configViews` uses them. Each `get()` call asks its provider, so whether instances are shared
 * depends on the component's scoping.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherReanActivity_MembersInjector implements MembersInjector<OtherReanActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<CloseWarnPresenter> mPresenterProvider;

  public OtherReanActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnPresenter> mPresenterProvider) {
    // The asserts only run when JVM assertions are on; otherwise null providers are stored and
    // fail later at `get()`.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherReanActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CloseWarnPresenter> mPresenterProvider) {
    return new OtherReanActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherReanActivity instance) {
    // A null activity fails at once with a clear message rather than partway through assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each static helper sets a single field, for callers that inject one member at a time.
   */
  public static void injectMTokenPresenter(
      OtherReanActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      OtherReanActivity instance, Provider<CloseWarnPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
