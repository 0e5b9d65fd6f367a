/*
 * Dagger Factory for Tab4Presenter. get() constructs the presenter with apiProvider.get() and then
 * applies the members injector to the new instance. Each call produces a separate presenter.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Tab4Presenter_Factory implements Factory<Tab4Presenter> {
  private final MembersInjector<Tab4Presenter> tab4PresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public Tab4Presenter_Factory(
      MembersInjector<Tab4Presenter> tab4PresenterMembersInjector, Provider<Api> apiProvider) {
    // The asserts guard against null only when the JVM runs with assertions enabled.
    assert tab4PresenterMembersInjector != null;
    this.tab4PresenterMembersInjector = tab4PresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab4Presenter get() {
    // Member injection runs on the already-constructed instance, which is then returned.
    return MembersInjectors.injectMembers(
        tab4PresenterMembersInjector, new Tab4Presenter(apiProvider.get()));
  }

  /**
   * Static shortcut that returns the same factory the constructor would build.
   */
  public static Factory<Tab4Presenter> create(
      MembersInjector<Tab4Presenter> tab4PresenterMembersInjector, Provider<Api> apiProvider) {
    return new Tab4Presenter_Factory(tab4PresenterMembersInjector, apiProvider);
  }
}
