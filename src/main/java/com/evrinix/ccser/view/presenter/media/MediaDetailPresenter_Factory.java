/*
 * Produces MediaDetailPresenter instances. Each get() takes an Api from apiProvider, constructs a
 * new presenter, and runs the members injector on it before returning. create is the static way to
 * build the factory from both dependencies.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaDetailPresenter_Factory implements Factory<MediaDetailPresenter> {
  private final MembersInjector<MediaDetailPresenter> mediaDetailPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public MediaDetailPresenter_Factory(
      MembersInjector<MediaDetailPresenter> mediaDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These null checks only run when Java assertions are enabled. Without them, a null dependency
    // fails later, in get().
    assert mediaDetailPresenterMembersInjector != null;
    this.mediaDetailPresenterMembersInjector = mediaDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MediaDetailPresenter get() {
    // Each call yields a separate presenter with its own Api from the provider. No instance is
    // reused.
    return MembersInjectors.injectMembers(
        mediaDetailPresenterMembersInjector, new MediaDetailPresenter(apiProvider.get()));
  }

  public static Factory<MediaDetailPresenter> create(
      MembersInjector<MediaDetailPresenter> mediaDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MediaDetailPresenter_Factory(mediaDetailPresenterMembersInjector, apiProvider);
  }
}
