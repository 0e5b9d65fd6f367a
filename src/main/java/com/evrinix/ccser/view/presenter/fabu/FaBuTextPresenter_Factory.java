/*
 * Builds FaBuTextPresenter instances for Dagger. get pulls an Api from the provider, constructs
 * the presenter with it, runs the members injector on the new instance and returns what
 * injectMembers gives back. create is a static wrapper around the constructor.
 */
package com.evrinix.ccser.view.presenter.fabu;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Use this class to create new instances of {@link FaBuTextPresenter}.
 */
public final class FaBuTextPresenter_Factory implements Factory<FaBuTextPresenter> {
  private final MembersInjector<FaBuTextPresenter> faBuTextPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public FaBuTextPresenter_Factory(
      MembersInjector<FaBuTextPresenter> faBuTextPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // The asserts are checked only with JVM assertions enabled; without them, a null provider or
    // injector is stored unchecked.
    assert faBuTextPresenterMembersInjector != null;
    this.faBuTextPresenterMembersInjector = faBuTextPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FaBuTextPresenter get() {
    return MembersInjectors.injectMembers(
        faBuTextPresenterMembersInjector, new FaBuTextPresenter(apiProvider.get()));
  }

  public static Factory<FaBuTextPresenter> create(
      MembersInjector<FaBuTextPresenter> faBuTextPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new FaBuTextPresenter_Factory(faBuTextPresenterMembersInjector, apiProvider);
  }
}
