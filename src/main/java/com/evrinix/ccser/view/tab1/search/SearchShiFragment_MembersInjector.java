/*
 * Fills the two presenter fields of a SearchShiFragment from the providers it holds. The
 * constructor or create stores both providers. injectMembers then takes one value from each
 * provider per call and writes it directly into the fragment's package-visible fields. The two
 * static methods each set a single field from a provider passed in by the caller.
 */
package com.evrinix.ccser.view.tab1.search;

import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchShiPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShiFragment_MembersInjector implements MembersInjector<SearchShiFragment> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Tab1SearchShiPresenter> mPresenterProvider;

  public SearchShiFragment_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1SearchShiPresenter> mPresenterProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, at its first get call.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchShiFragment> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1SearchShiPresenter> mPresenterProvider) {
    return new SearchShiFragment_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchShiFragment instance) {
    // A null fragment is rejected before either provider is asked for a value, so no provider work
    // is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      SearchShiFragment instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchShiFragment instance, Provider<Tab1SearchShiPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
