/*
 * Builds FaBuTopicPresenter instances for Dagger. get asks the provider for an Api, constructs the
 * presenter with it, then runs the members injector on that instance and returns the result of
 * injectMembers. The static create method simply calls the constructor.
 */
package com.evrinix.ccser.view.presenter.fabu;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Use this class to create new instances of {@link FaBuTopicPresenter}.
 */
public final class FaBuTopicPresenter_Factory implements Factory<FaBuTopicPresenter> {
  private final MembersInjector<FaBuTopicPresenter> faBuTopicPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public FaBuTopicPresenter_Factory(
      MembersInjector<FaBuTopicPresenter> faBuTopicPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These checks fire only when the JVM runs with assertions enabled; otherwise a null argument
    // is kept as is.
    assert faBuTopicPresenterMembersInjector != null;
    this.faBuTopicPresenterMembersInjector = faBuTopicPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FaBuTopicPresenter get() {
    return MembersInjectors.injectMembers(
        faBuTopicPresenterMembersInjector, new FaBuTopicPresenter(apiProvider.get()));
  }

  public static Factory<FaBuTopicPresenter> create(
      MembersInjector<FaBuTopicPresenter> faBuTopicPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new FaBuTopicPresenter_Factory(faBuTopicPresenterMembersInjector, apiProvider);
  }
}
