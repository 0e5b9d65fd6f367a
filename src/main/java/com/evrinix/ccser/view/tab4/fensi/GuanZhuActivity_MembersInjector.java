/*
 * Fills GuanZhuActivity's injected fields from two Dagger providers, one for the TokenPresenter
 * and one for the GuanZhuPresenter. injectMembers sets both fields from a get() call on each
 * provider. The static inject methods set a single field from a given provider.
 */
package com.evrinix.ccser.view.tab4.fensi;

import com.evrinix.ccser.view.presenter.tab4.fensi.GuanZhuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuanZhuActivity_MembersInjector implements MembersInjector<GuanZhuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;
    private final Provider<GuanZhuPresenter> mPresenterProvider;

    public GuanZhuActivity_MembersInjector(Provider<TokenPresenter> mTokenPresenterProvider, Provider<GuanZhuPresenter> mPresenterProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is
        // accepted here and fails only at get().
        assert mTokenPresenterProvider != null;
        this.mTokenPresenterProvider = mTokenPresenterProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

  public static MembersInjector<GuanZhuActivity> create(Provider<TokenPresenter> mTokenPresenterProvider, Provider<GuanZhuPresenter> mPresenterProvider) {
    return new GuanZhuActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GuanZhuActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The token presenter is fetched before the list presenter, one get() per field on each
      // injection.
      instance.mTokenPresenter = mTokenPresenterProvider.get();
      instance.mPresenter = mPresenterProvider.get();

  }

  public static void injectMTokenPresenter(GuanZhuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    // Sets only this field and leaves mPresenter unchanged. It has no null check on instance.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

    public static void injectMPresenter(GuanZhuActivity instance, Provider<GuanZhuPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
