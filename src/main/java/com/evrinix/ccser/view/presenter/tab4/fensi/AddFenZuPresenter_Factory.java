/*
 * Dagger factory for AddFenZuPresenter. On each get call it creates a fresh presenter around
 * apiProvider's current Api and applies the members injector before handing it back. create is the
 * static entry that wraps the two inputs.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddFenZuPresenter_Factory implements Factory<AddFenZuPresenter> {
  private final MembersInjector<AddFenZuPresenter> addFenZuPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public AddFenZuPresenter_Factory(
      MembersInjector<AddFenZuPresenter> addFenZuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // Checked only when Java assertions are enabled; otherwise null values are kept as given.
    assert addFenZuPresenterMembersInjector != null;
    this.addFenZuPresenterMembersInjector = addFenZuPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddFenZuPresenter get() {
    // The constructor runs first and member injection second, so the api field is already set when
    // injected members are filled in.
    return MembersInjectors.injectMembers(
        addFenZuPresenterMembersInjector, new AddFenZuPresenter(apiProvider.get()));
  }

  public static Factory<AddFenZuPresenter> create(
      MembersInjector<AddFenZuPresenter> addFenZuPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new AddFenZuPresenter_Factory(addFenZuPresenterMembersInjector, apiProvider);
  }
}
