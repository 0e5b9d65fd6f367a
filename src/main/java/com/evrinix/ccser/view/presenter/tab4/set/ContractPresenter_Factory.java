/*
 * Supplies ContractPresenter instances for injection. get takes an Api from apiProvider,
 * constructs a new presenter with it, and then runs the members injector on that presenter before
 * returning it. Each get call therefore yields a fresh instance.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContractPresenter_Factory implements Factory<ContractPresenter> {
  private final MembersInjector<ContractPresenter> contractPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public ContractPresenter_Factory(
      MembersInjector<ContractPresenter> contractPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks run only when the JVM has assertions enabled. Without assertions, a null
    // argument is stored as is.
    assert contractPresenterMembersInjector != null;
    this.contractPresenterMembersInjector = contractPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContractPresenter get() {
    // The constructor runs first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        contractPresenterMembersInjector, new ContractPresenter(apiProvider.get()));
  }

  /**
   * Only wraps the two arguments in a new factory.
   */
  public static Factory<ContractPresenter> create(
      MembersInjector<ContractPresenter> contractPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ContractPresenter_Factory(contractPresenterMembersInjector, apiProvider);
  }
}
