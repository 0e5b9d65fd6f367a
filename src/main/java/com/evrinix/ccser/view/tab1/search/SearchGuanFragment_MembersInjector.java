/*
 * Gives a SearchGuanFragment its Tab1SearchGuanPresenter by storing whatever the held Provider
 * returns into mPresenter; injectMembers first rejects a null fragment, while the static
 * injectMPresenter does the same assignment without that check.
 */
package com.evrinix.ccser.view.tab1.search;

import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchGuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGuanFragment_MembersInjector
    implements MembersInjector<SearchGuanFragment> {
  private final Provider<Tab1SearchGuanPresenter> mPresenterProvider;

  public SearchGuanFragment_MembersInjector(
      Provider<Tab1SearchGuanPresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is accepted
    // here and fails only when get is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchGuanFragment> create(
      Provider<Tab1SearchGuanPresenter> mPresenterProvider) {
    return new SearchGuanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGuanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchGuanFragment instance, Provider<Tab1SearchGuanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
