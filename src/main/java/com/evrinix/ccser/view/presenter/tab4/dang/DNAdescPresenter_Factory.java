/*
 * Dagger factory for DNAdescPresenter: it constructs each instance with an Api taken from the
 * provider, then runs the members injector over it before returning it.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DNAdescPresenter_Factory implements Factory<DNAdescPresenter> {
  private final MembersInjector<DNAdescPresenter> dNAdescPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DNAdescPresenter_Factory(
      MembersInjector<DNAdescPresenter> dNAdescPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks are Java asserts, active only when assertions are enabled.
    assert dNAdescPresenterMembersInjector != null;
    this.dNAdescPresenterMembersInjector = dNAdescPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DNAdescPresenter get() {
    return MembersInjectors.injectMembers(
        dNAdescPresenterMembersInjector, new DNAdescPresenter(apiProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor, returned as the Factory interface.
   */
  public static Factory<DNAdescPresenter> create(
      MembersInjector<DNAdescPresenter> dNAdescPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DNAdescPresenter_Factory(dNAdescPresenterMembersInjector, apiProvider);
  }
}
