/*
 * Supplies SearchUserPresenter instances for injection. get builds a new presenter from the Api
 * that apiProvider returns, then runs the members injector on it. Each call to get therefore
 * returns a separate presenter.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory implements Factory<SearchUserPresenter> {
  private final MembersInjector<SearchUserPresenter> searchUserPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public SearchUserPresenter_Factory(
      MembersInjector<SearchUserPresenter> searchUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Enforced only with assertions enabled; otherwise null values are stored without complaint.
    assert searchUserPresenterMembersInjector != null;
    this.searchUserPresenterMembersInjector = searchUserPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // Member injection runs on the presenter only after its constructor has returned.
    return MembersInjectors.injectMembers(
        searchUserPresenterMembersInjector, new SearchUserPresenter(apiProvider.get()));
  }

  /**
   * Only creates a factory holding the injector and the provider.
   */
  public static Factory<SearchUserPresenter> create(
      MembersInjector<SearchUserPresenter> searchUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new SearchUserPresenter_Factory(searchUserPresenterMembersInjector, apiProvider);
  }
}
