/*
 * Creates DraftPresenter objects for Dagger by taking an Api from the Provider, passing it to the
 * constructor, and then applying member injection. The static create method wraps both
 * dependencies, and each get returns a new instance.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DraftPresenter_Factory implements Factory<DraftPresenter> {
  private final MembersInjector<DraftPresenter> draftPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public DraftPresenter_Factory(
      MembersInjector<DraftPresenter> draftPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert draftPresenterMembersInjector != null;
    this.draftPresenterMembersInjector = draftPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DraftPresenter get() {
    // A new DraftPresenter is built on every call, and member injection is applied after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        draftPresenterMembersInjector, new DraftPresenter(apiProvider.get()));
  }

  public static Factory<DraftPresenter> create(
      MembersInjector<DraftPresenter> draftPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DraftPresenter_Factory(draftPresenterMembersInjector, apiProvider);
  }
}
