/*
 * Sets Tab1MapFragment's two presenter fields from Dagger providers. injectMembers fills both
 * fields, while each static inject method fills one. Every assignment takes a fresh Provider.get
 * result, so whether instances are shared depends on the providers' scope.
 */
package com.evrinix.ccser.view.tab1;

import com.evrinix.ccser.view.presenter.tab1.Tab1MapPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab1MapFragment_MembersInjector implements MembersInjector<Tab1MapFragment> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Tab1MapPresenter> mPresenterProvider;

  public Tab1MapFragment_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1MapPresenter> mPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException at the first get call.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab1MapFragment> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1MapPresenter> mPresenterProvider) {
    return new Tab1MapFragment_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab1MapFragment instance) {
    // Injecting into a null fragment fails here with a clear message instead of on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static injectors skip the null check that injectMembers performs.
   */
  public static void injectMTokenPresenter(
      Tab1MapFragment instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      Tab1MapFragment instance, Provider<Tab1MapPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
