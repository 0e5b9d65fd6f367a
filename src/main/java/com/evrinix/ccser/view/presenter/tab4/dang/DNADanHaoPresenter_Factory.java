/*
 * Dagger factory that builds DNADanHaoPresenter instances by constructor injection with an Api
 * from its provider, then applies member injection to the new object.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DNADanHaoPresenter_Factory implements Factory<DNADanHaoPresenter> {
  private final MembersInjector<DNADanHaoPresenter> dNADanHaoPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DNADanHaoPresenter_Factory(
      MembersInjector<DNADanHaoPresenter> dNADanHaoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks are Java asserts, so they run only when the JVM has assertions enabled.
    assert dNADanHaoPresenterMembersInjector != null;
    this.dNADanHaoPresenterMembersInjector = dNADanHaoPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DNADanHaoPresenter get() {
    // Each call builds a new presenter and asks the provider for an Api again, so no instance is
    // cached here.
    return MembersInjectors.injectMembers(
        dNADanHaoPresenterMembersInjector, new DNADanHaoPresenter(apiProvider.get()));
  }

  public static Factory<DNADanHaoPresenter> create(
      MembersInjector<DNADanHaoPresenter> dNADanHaoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DNADanHaoPresenter_Factory(dNADanHaoPresenterMembersInjector, apiProvider);
  }
}
