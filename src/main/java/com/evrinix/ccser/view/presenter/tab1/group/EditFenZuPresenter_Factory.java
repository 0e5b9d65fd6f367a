/*
 * Builds EditFenZuPresenter objects for Dagger. On each get() it takes an Api and a Context from
 * its providers, calls the @Inject constructor, and then runs the members injector on the new
 * object before returning it. The static create method is only a shorthand for the constructor.
 */
package com.evrinix.ccser.view.presenter.tab1.group;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditFenZuPresenter_Factory implements Factory<EditFenZuPresenter> {
  private final MembersInjector<EditFenZuPresenter> editFenZuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Context> mContextProvider;

  public EditFenZuPresenter_Factory(
      MembersInjector<EditFenZuPresenter> editFenZuPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert editFenZuPresenterMembersInjector != null;
    this.editFenZuPresenterMembersInjector = editFenZuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public EditFenZuPresenter get() {
    // Every call builds a new presenter and asks both providers again, so whether Api and Context
    // are shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        editFenZuPresenterMembersInjector,
        new EditFenZuPresenter(apiProvider.get(), mContextProvider.get()));
  }

  public static Factory<EditFenZuPresenter> create(
      MembersInjector<EditFenZuPresenter> editFenZuPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Context> mContextProvider) {
    return new EditFenZuPresenter_Factory(
        editFenZuPresenterMembersInjector, apiProvider, mContextProvider);
  }
}
