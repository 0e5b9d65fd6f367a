/*
 * Creates CityPresenter instances with both constructor dependencies: each get() takes a Context
 * from mContextProvider and an Api from apiProvider, builds a new presenter with them, then runs
 * the members injector on it before returning it. create wraps the constructor so callers can
 * obtain the factory through a static method.
 */
package com.evrinix.ccser.view.presenter.user;

import android.content.Context;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CityPresenter_Factory implements Factory<CityPresenter> {
    private final MembersInjector<CityPresenter> cityPresenterMembersInjector;
    private final Provider<Context> mContextProvider;
    private final Provider<Api> apiProvider;

    public CityPresenter_Factory(MembersInjector<CityPresenter> cityPresenterMembersInjector, Provider<Context> mContextProvider, Provider<Api> apiProvider) {
        assert cityPresenterMembersInjector != null;

        this.cityPresenterMembersInjector = cityPresenterMembersInjector;
        assert mContextProvider != null;

        this.mContextProvider = mContextProvider;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    @Override
    public CityPresenter get() {
        // Both providers are asked on every call, Context first, and no presenter is reused.
        return MembersInjectors.injectMembers(this.cityPresenterMembersInjector, new CityPresenter(this.mContextProvider.get(), this.apiProvider.get()));
    }

    public static Factory<CityPresenter> create(MembersInjector<CityPresenter> cityPresenterMembersInjector, Provider<Context> mContextProvider, Provider<Api> apiProvider) {
        return new CityPresenter_Factory(cityPresenterMembersInjector, mContextProvider, apiProvider);
    }
}
