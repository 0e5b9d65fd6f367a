/*
 * Sets CityActivity's presenter field from a provider. injectMembers does this for a whole
 * instance, and the static method does it for an instance that is already known.
 */
package com.evrinix.ccser.view.main;

import com.evrinix.ccser.view.presenter.user.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
  private final Provider<CityPresenter> mCityPresenterProvider;

  public CityActivity_MembersInjector(Provider<CityPresenter> mCityPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // the first get().
    assert mCityPresenterProvider != null;
    this.mCityPresenterProvider = mCityPresenterProvider;
  }

  public static MembersInjector<CityActivity> create(Provider<CityPresenter> mCityPresenterProvider) {
      return new CityActivity_MembersInjector(mCityPresenterProvider);
  }

  @Override
  public void injectMembers(CityActivity instance) {
    // Rejects a null target up front instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCityPresenter = mCityPresenterProvider.get();
  }

  public static void injectMCityPresenter(CityActivity instance, Provider<CityPresenter> mCityPresenterProvider) {
    // Unlike injectMembers, this does not check instance for null.
    instance.mCityPresenter = mCityPresenterProvider.get();
  }
}
