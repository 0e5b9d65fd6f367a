/*
 * Sets CityActivity.mPresenter from a Provider. injectMembers does this for a given instance, and
 * the static injectMPresenter does the same with a provider passed in by the caller.
 */
package com.evrinix.ccser.view.tab1;

import com.evrinix.ccser.view.presenter.tab1.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
    private final Provider<CityPresenter> mPresenterProvider;

    public CityActivity_MembersInjector(Provider<CityPresenter> mPresenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CityActivity> create(
            Provider<CityPresenter> mPresenterProvider) {
        return new CityActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CityActivity instance) {
        // A null instance fails at once with a NullPointerException instead of failing later on
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection, so each activity gets whatever instance the provider
        // returns at that moment.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            CityActivity instance, Provider<CityPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
