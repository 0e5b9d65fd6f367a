/*
 * Gives SearchUserActivity its presenter. Both injectMembers and injectMPresenter take a
 * SearchUserPresenter from the provider and write it into the activity's mPresenter field.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.SearchUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserActivity_MembersInjector implements MembersInjector<SearchUserActivity> {
  private final Provider<SearchUserPresenter> mPresenterProvider;

  public SearchUserActivity_MembersInjector(Provider<SearchUserPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserActivity> create(
      Provider<SearchUserPresenter> mPresenterProvider) {
    return new SearchUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserActivity instance) {
    // A null activity fails here with a clear message before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchUserActivity instance, Provider<SearchUserPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
