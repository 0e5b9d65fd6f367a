/*
 * Supplies TokenPresenter instances to the injector: get() builds a new presenter around an Api
 * taken from apiProvider, then runs the members injector on it and returns that same instance.
 * create is a static shortcut for the constructor.
 */
package com.evrinix.ccser.view.presenter.token;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TokenPresenter_Factory implements Factory<TokenPresenter> {
    private final MembersInjector<TokenPresenter> tokenPresenterMembersInjector;
    private final Provider<Api> apiProvider;

    public TokenPresenter_Factory(MembersInjector<TokenPresenter> tokenPresenterMembersInjector, Provider<Api> apiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails only once get() uses it.
        assert tokenPresenterMembersInjector != null;

        this.tokenPresenterMembersInjector = tokenPresenterMembersInjector;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    @Override
    public TokenPresenter get() {
        return MembersInjectors.injectMembers(this.tokenPresenterMembersInjector, new TokenPresenter(this.apiProvider.get()));
    }

    public static Factory<TokenPresenter> create(MembersInjector<TokenPresenter> tokenPresenterMembersInjector, Provider<Api> apiProvider) {
        return new TokenPresenter_Factory(tokenPresenterMembersInjector, apiProvider);
    }
}
