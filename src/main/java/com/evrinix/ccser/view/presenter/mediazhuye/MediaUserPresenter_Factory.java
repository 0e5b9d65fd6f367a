/*
 * Builds MediaUserPresenter instances for dependency injection. Each get call takes an Api from
 * apiProvider, constructs a new presenter with it and runs the members injector on that presenter
 * before returning it. The static create method builds the factory the same way as the
 * constructor.
 */
package com.evrinix.ccser.view.presenter.mediazhuye;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaUserPresenter_Factory
    implements Factory<MediaUserPresenter> {
  private final MembersInjector<MediaUserPresenter> mediaUserPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MediaUserPresenter_Factory(
      MembersInjector<MediaUserPresenter> mediaUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored unchecked.
    assert mediaUserPresenterMembersInjector != null;
    this.mediaUserPresenterMembersInjector = mediaUserPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MediaUserPresenter get() {
    return MembersInjectors.injectMembers(
        mediaUserPresenterMembersInjector, new MediaUserPresenter(apiProvider.get()));
  }

  public static Factory<MediaUserPresenter> create(
      MembersInjector<MediaUserPresenter> mediaUserPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MediaUserPresenter_Factory(mediaUserPresenterMembersInjector, apiProvider);
  }
}
