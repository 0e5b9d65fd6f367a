/*
 * Supplies LabelsPresenter instances to Dagger. It pulls an Api from the provider, constructs a
 * presenter with it and then applies the members injector. The null checks are plain asserts, so
 * they only run when assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.main;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LabelsPresenter_Factory implements Factory<LabelsPresenter> {
  private final MembersInjector<LabelsPresenter> labelsPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public LabelsPresenter_Factory(
      MembersInjector<LabelsPresenter> labelsPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert labelsPresenterMembersInjector != null;
    this.labelsPresenterMembersInjector = labelsPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelsPresenter get() {
    // get() builds a new presenter on every call; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        labelsPresenterMembersInjector, new LabelsPresenter(apiProvider.get()));
  }

  public static Factory<LabelsPresenter> create(
      MembersInjector<LabelsPresenter> labelsPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new LabelsPresenter_Factory(labelsPresenterMembersInjector, apiProvider);
  }
}
