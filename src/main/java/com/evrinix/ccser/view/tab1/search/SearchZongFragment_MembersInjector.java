/*
 * Fills the four presenter fields of a SearchZongFragment from Dagger providers. A component gets
 * an injector through create, passing one provider per field. It then calls injectMembers on each
 * fragment, which calls get on every provider. The static inject methods instead set one field
 * from a given provider. Whether two fragments share a presenter depends only on each provider's
 * own scoping.
 */
package com.evrinix.ccser.view.tab1.search;

import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchShiPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchUserPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchWarnPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchZongFragment_MembersInjector
    implements MembersInjector<SearchZongFragment> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Tab1SearchShiPresenter> mPresenterProvider;

  private final Provider<Tab1SearchUserPresenter> mUserPresenterProvider;

  private final Provider<Tab1SearchWarnPresenter> mWarnPresenterProvider;

  public SearchZongFragment_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1SearchShiPresenter> mPresenterProvider,
      Provider<Tab1SearchUserPresenter> mUserPresenterProvider,
      Provider<Tab1SearchWarnPresenter> mWarnPresenterProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // is stored and first surfaces as a NullPointerException at injection.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserPresenterProvider != null;
    this.mUserPresenterProvider = mUserPresenterProvider;
    assert mWarnPresenterProvider != null;
    this.mWarnPresenterProvider = mWarnPresenterProvider;
  }

  public static MembersInjector<SearchZongFragment> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Tab1SearchShiPresenter> mPresenterProvider,
      Provider<Tab1SearchUserPresenter> mUserPresenterProvider,
      Provider<Tab1SearchWarnPresenter> mWarnPresenterProvider) {
    // Returns a new injector over the four given providers on every call; nothing is cached here.
    return new SearchZongFragment_MembersInjector(
        mTokenPresenterProvider, mPresenterProvider, mUserPresenterProvider, mWarnPresenterProvider);
  }

  @Override
  public void injectMembers(SearchZongFragment instance) {
    // A null fragment is rejected before any provider is consulted, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one get call each per injection; if a provider
    // throws, the fields after it keep their previous values.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserPresenter = mUserPresenterProvider.get();
    instance.mWarnPresenter = mWarnPresenterProvider.get();
  }

  /**
   * Sets only mTokenPresenter and has no null guard, so a null fragment ends in a
   * NullPointerException at the assignment.
   */
  public static void injectMTokenPresenter(
      SearchZongFragment instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchZongFragment instance, Provider<Tab1SearchShiPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserPresenter(
      SearchZongFragment instance, Provider<Tab1SearchUserPresenter> mUserPresenterProvider) {
    instance.mUserPresenter = mUserPresenterProvider.get();
  }

  /**
   * Like the other single-field methods, this one calls get on the passed provider each time and
   * touches no other field.
   */
  public static void injectMWarnPresenter(
      SearchZongFragment instance, Provider<Tab1SearchWarnPresenter> mWarnPresenterProvider) {
    instance.mWarnPresenter = mWarnPresenterProvider.get();
  }
}
