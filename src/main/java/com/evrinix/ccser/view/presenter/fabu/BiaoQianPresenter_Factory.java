/*
 * Builds BiaoQianPresenter instances for Dagger. get takes a fresh Api from the provider,
 * constructs the presenter with it, then runs the members injector on that instance and returns
 * the result of injectMembers. create is a static shortcut to the constructor.
 */
package com.evrinix.ccser.view.presenter.fabu;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Use this class to create new instances of {@link BiaoQianPresenter}.
 */
public final class BiaoQianPresenter_Factory implements Factory<BiaoQianPresenter> {
  private final MembersInjector<BiaoQianPresenter> biaoQianPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public BiaoQianPresenter_Factory(
      MembersInjector<BiaoQianPresenter> biaoQianPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert biaoQianPresenterMembersInjector != null;
    this.biaoQianPresenterMembersInjector = biaoQianPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BiaoQianPresenter get() {
    return MembersInjectors.injectMembers(
        biaoQianPresenterMembersInjector, new BiaoQianPresenter(apiProvider.get()));
  }

  public static Factory<BiaoQianPresenter> create(
      MembersInjector<BiaoQianPresenter> biaoQianPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new BiaoQianPresenter_Factory(biaoQianPresenterMembersInjector, apiProvider);
  }
}
