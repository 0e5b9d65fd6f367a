/*
 * Writes a Tab1SearchWarnPresenter from the Provider given at construction into
 * SearchWarnFragment.mPresenter. There is an instance path through injectMembers and a static path
 * through injectMPresenter.
 */
package com.evrinix.ccser.view.tab1.search;

import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchWarnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchWarnFragment's presenter field; every injectMembers call takes a fresh value from the provider.
 */
public final class SearchWarnFragment_MembersInjector implements MembersInjector<SearchWarnFragment> {
  private final Provider<Tab1SearchWarnPresenter> mPresenterProvider;

  public SearchWarnFragment_MembersInjector(Provider<Tab1SearchWarnPresenter> mPresenterProvider) {
    // Only an assert guards against null, so with assertions off a null provider is accepted and
    // fails later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchWarnFragment> create(Provider<Tab1SearchWarnPresenter> mPresenterProvider) {
    return new SearchWarnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchWarnFragment instance) {
    // injectMembers rejects a null instance explicitly; the static injectMPresenter has no such
    // check and would fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant for callers that hold both the instance and a provider; it does not use the
   * stored provider.
   */
  public static void injectMPresenter(SearchWarnFragment instance, Provider<Tab1SearchWarnPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
