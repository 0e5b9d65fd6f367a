/*
 * Supplies FamilyPresenter instances to Dagger by pulling an Api from the Provider, constructing
 * the presenter, and running member injection on it. create builds the factory, and each get
 * yields a distinct presenter.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FamilyPresenter_Factory implements Factory<FamilyPresenter> {
  private final MembersInjector<FamilyPresenter> familyPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public FamilyPresenter_Factory(
      MembersInjector<FamilyPresenter> familyPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // The assert checks are skipped unless the JVM runs with assertions enabled.
    assert familyPresenterMembersInjector != null;
    this.familyPresenterMembersInjector = familyPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FamilyPresenter get() {
    // The constructor runs before member injection, so the Api is available at construction time,
    // while any injected fields are set afterwards.
    return MembersInjectors.injectMembers(
        familyPresenterMembersInjector, new FamilyPresenter(apiProvider.get()));
  }

  public static Factory<FamilyPresenter> create(
      MembersInjector<FamilyPresenter> familyPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new FamilyPresenter_Factory(familyPresenterMembersInjector, apiProvider);
  }
}
