/*
 * Gives Dagger MediaPhotoPresenter instances, each built with an Api taken from the Provider and
 * then completed by member injection. The static create method returns the factory, and every get
 * call produces a new presenter rather than a cached one.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaPhotoPresenter_Factory implements Factory<MediaPhotoPresenter> {
  private final MembersInjector<MediaPhotoPresenter> mediaPhotoPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public MediaPhotoPresenter_Factory(
      MembersInjector<MediaPhotoPresenter> mediaPhotoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    // When assertions are disabled, which is the JVM default, these checks do nothing and null
    // dependencies are accepted.
    assert mediaPhotoPresenterMembersInjector != null;
    this.mediaPhotoPresenterMembersInjector = mediaPhotoPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MediaPhotoPresenter get() {
    // apiProvider.get() is called on every get, so each presenter receives whatever Api the
    // provider returns at that moment, and injection runs only after construction.
    return MembersInjectors.injectMembers(
        mediaPhotoPresenterMembersInjector, new MediaPhotoPresenter(apiProvider.get()));
  }

  public static Factory<MediaPhotoPresenter> create(
      MembersInjector<MediaPhotoPresenter> mediaPhotoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MediaPhotoPresenter_Factory(mediaPhotoPresenterMembersInjector, apiProvider);
  }
}
