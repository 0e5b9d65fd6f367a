/*
 * Supplies a SearchUserFragment with its token and search presenters from the two providers given
 * at construction. injectMembers pulls a fresh value from each provider on every call and assigns
 * the fragment's package-visible fields. The static helpers inject one field at a time from a
 * provider the caller passes in.
 */
package com.evrinix.ccser.view.tab1.search;

import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchUserPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Tab1SearchUserPresenter> mPresenterProvider;

  public SearchUserFragment_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1SearchUserPresenter> mPresenterProvider) {
    // The null checks run only with assertions enabled, so in a normal run a null provider
    // surfaces as an exception on its first get.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1SearchUserPresenter> mPresenterProvider) {
    return new SearchUserFragment_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    // The null target check comes first, so a null fragment never triggers a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      SearchUserFragment instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchUserFragment instance, Provider<Tab1SearchUserPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
