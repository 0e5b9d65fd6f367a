/*
 * Dagger factory that creates DNAjianPresenter by passing the provider's Api to its constructor
 * and then applying member injection.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DNAjianPresenter_Factory implements Factory<DNAjianPresenter> {
  private final MembersInjector<DNAjianPresenter> dNAjianPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DNAjianPresenter_Factory(
      MembersInjector<DNAjianPresenter> dNAjianPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These are Java asserts, checked only when assertions are enabled.
    assert dNAjianPresenterMembersInjector != null;
    this.dNAjianPresenterMembersInjector = dNAjianPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DNAjianPresenter get() {
    // A new presenter is built on every call, with a new request to the Api provider each time.
    return MembersInjectors.injectMembers(
        dNAjianPresenterMembersInjector, new DNAjianPresenter(apiProvider.get()));
  }

  /**
   * Static creator that simply wraps the constructor.
   */
  public static Factory<DNAjianPresenter> create(
      MembersInjector<DNAjianPresenter> dNAjianPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DNAjianPresenter_Factory(dNAjianPresenterMembersInjector, apiProvider);
  }
}
