/*
 * Dagger factory that creates ImgDelPresenter instances. get() takes an Api from the provider,
 * passes it to the constructor and then runs the members injector on the new object. Each call to
 * get() builds a fresh presenter, because nothing is cached here.
 */
package com.evrinix.ccser.view.presenter;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImgDelPresenter_Factory implements Factory<ImgDelPresenter> {
  private final MembersInjector<ImgDelPresenter> imgDelPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ImgDelPresenter_Factory(
      MembersInjector<ImgDelPresenter> imgDelPresenterMembersInjector, Provider<Api> apiProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert imgDelPresenterMembersInjector != null;
    this.imgDelPresenterMembersInjector = imgDelPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImgDelPresenter get() {
    // Construction comes first and member injection second, so any @Inject fields or methods are
    // filled after the constructor has run.
    return MembersInjectors.injectMembers(
        imgDelPresenterMembersInjector, new ImgDelPresenter(apiProvider.get()));
  }

  public static Factory<ImgDelPresenter> create(
      MembersInjector<ImgDelPresenter> imgDelPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ImgDelPresenter_Factory(imgDelPresenterMembersInjector, apiProvider);
  }
}
