/*
 * Builds each BangPhonePresenter on demand: the constructor stores a members injector and an Api
 * provider, and get() asks the provider for an Api, passes it to a new presenter, and returns that
 * presenter after the injector has filled its injectable members. Nothing is cached, so every
 * get() yields a separate instance.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BangPhonePresenter_Factory implements Factory<BangPhonePresenter> {
    private final MembersInjector<BangPhonePresenter> bangPhonePresenterMembersInjector;
    private final Provider<Api> apiProvider;

    public BangPhonePresenter_Factory(MembersInjector<BangPhonePresenter> bangPhonePresenterMembersInjector, Provider<Api> apiProvider) {
        // Java asserts, active only when assertions are enabled at run time.
        assert bangPhonePresenterMembersInjector != null;

        this.bangPhonePresenterMembersInjector = bangPhonePresenterMembersInjector;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    @Override
    public BangPhonePresenter get() {
        return MembersInjectors.injectMembers(this.bangPhonePresenterMembersInjector, new BangPhonePresenter(this.apiProvider.get()));
    }

    public static Factory<BangPhonePresenter> create(MembersInjector<BangPhonePresenter> bangPhonePresenterMembersInjector, Provider<Api> apiProvider) {
        return new BangPhonePresenter_Factory(bangPhonePresenterMembersInjector, apiProvider);
    }
}
