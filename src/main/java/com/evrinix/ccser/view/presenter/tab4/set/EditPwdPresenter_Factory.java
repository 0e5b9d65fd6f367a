/*
 * Supplies EditPwdPresenter instances for injection. get builds a new presenter from the Api that
 * apiProvider returns, then applies the members injector to it. A new presenter is returned on
 * every get call.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPwdPresenter_Factory implements Factory<EditPwdPresenter> {
  private final MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public EditPwdPresenter_Factory(
      MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector, Provider<Api> apiProvider) {
    // Checked only when assertions are enabled; otherwise a null injector or provider is accepted
    // here and fails later in get.
    assert editPwdPresenterMembersInjector != null;
    this.editPwdPresenterMembersInjector = editPwdPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditPwdPresenter get() {
    // Construction comes before member injection, so the constructor cannot rely on injected
    // members.
    return MembersInjectors.injectMembers(
        editPwdPresenterMembersInjector, new EditPwdPresenter(apiProvider.get()));
  }

  /**
   * Static helper that only creates a factory around the given injector and provider.
   */
  public static Factory<EditPwdPresenter> create(
      MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new EditPwdPresenter_Factory(editPwdPresenterMembersInjector, apiProvider);
  }
}
