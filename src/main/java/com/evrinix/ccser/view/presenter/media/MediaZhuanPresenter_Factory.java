/*
 * Builds MediaZhuanPresenter instances on request. Each get() takes an Api from the provider,
 * constructs a fresh presenter with it and runs the members injector on it before returning it.
 * create() is a static shortcut to the constructor. The asserts reject null arguments only when
 * Java assertions are enabled.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaZhuanPresenter_Factory implements Factory<MediaZhuanPresenter> {
  private final MembersInjector<MediaZhuanPresenter> mediaZhuanPresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public MediaZhuanPresenter_Factory(
      MembersInjector<MediaZhuanPresenter> mediaZhuanPresenterMembersInjector,
      Provider<Api> apiProvider) {
    assert mediaZhuanPresenterMembersInjector != null;
    this.mediaZhuanPresenterMembersInjector = mediaZhuanPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MediaZhuanPresenter get() {
    // A new presenter is made on every call rather than reused; injectMembers returns that same
    // instance once its members are injected.
    return MembersInjectors.injectMembers(
        mediaZhuanPresenterMembersInjector, new MediaZhuanPresenter(apiProvider.get()));
  }

  public static Factory<MediaZhuanPresenter> create(
      MembersInjector<MediaZhuanPresenter> mediaZhuanPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MediaZhuanPresenter_Factory(mediaZhuanPresenterMembersInjector, apiProvider);
  }
}
