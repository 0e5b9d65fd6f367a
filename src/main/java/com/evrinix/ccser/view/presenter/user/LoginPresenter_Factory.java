/*
 * Makes a new LoginPresenter for each get(): an Api is taken from apiProvider at that moment and
 * passed to the constructor, and the members injector is then applied to the new presenter, which
 * is returned.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<Api> apiProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<Api> apiProvider) {
        // Checked only when assertions are enabled, so a null argument can otherwise reach get().
        assert loginPresenterMembersInjector != null;

        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(this.loginPresenterMembersInjector, new LoginPresenter(this.apiProvider.get()));
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same two arguments.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<Api> apiProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, apiProvider);
    }
}
