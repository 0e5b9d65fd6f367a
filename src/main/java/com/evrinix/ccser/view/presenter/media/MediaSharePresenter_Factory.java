/*
 * Produces MediaSharePresenter instances. Each get() pulls an Api from apiProvider, constructs a
 * new presenter with it, and applies the members injector before returning. create is the static
 * entry point that builds this factory from both dependencies.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaSharePresenter_Factory implements Factory<MediaSharePresenter> {
  private final MembersInjector<MediaSharePresenter> mediaSharePresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public MediaSharePresenter_Factory(
      MembersInjector<MediaSharePresenter> mediaSharePresenterMembersInjector,
      Provider<Api> apiProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null dependency surfaces
    // later, when get() runs.
    assert mediaSharePresenterMembersInjector != null;
    this.mediaSharePresenterMembersInjector = mediaSharePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MediaSharePresenter get() {
    // A fresh presenter is built on every call, so callers never share an instance through this
    // factory.
    return MembersInjectors.injectMembers(
        mediaSharePresenterMembersInjector, new MediaSharePresenter(apiProvider.get()));
  }

  public static Factory<MediaSharePresenter> create(
      MembersInjector<MediaSharePresenter> mediaSharePresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MediaSharePresenter_Factory(mediaSharePresenterMembersInjector, apiProvider);
  }
}
