/*
 * Produces ForgetPresenter instances: get() pulls an Api from apiProvider, constructs a fresh
 * presenter and hands it to MembersInjectors.injectMembers, which runs the stored injector on it
 * and returns it.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
    private final MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;
    private final Provider<Api> apiProvider;

    public ForgetPresenter_Factory(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector, Provider<Api> apiProvider) {
        // These null checks apply only when assertions are enabled at run time; without them a
        // null injector or provider is kept and surfaces at get().
        assert forgetPresenterMembersInjector != null;

        this.forgetPresenterMembersInjector = forgetPresenterMembersInjector;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    @Override
    public ForgetPresenter get() {
        return MembersInjectors.injectMembers(this.forgetPresenterMembersInjector, new ForgetPresenter(this.apiProvider.get()));
    }

    public static Factory<ForgetPresenter> create(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector, Provider<Api> apiProvider) {
        return new ForgetPresenter_Factory(forgetPresenterMembersInjector, apiProvider);
    }
}
