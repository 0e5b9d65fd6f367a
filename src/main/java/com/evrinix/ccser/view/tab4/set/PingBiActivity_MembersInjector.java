/*
 * Assigns the token presenter and the shield presenter of a PingBiActivity from two stored Dagger
 * providers. create or the constructor keeps the providers. injectMembers rejects a null activity,
 * then writes both fields by calling get on each provider. The static inject methods set a single
 * field from a provider given on each call.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.PingBiPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PingBiActivity_MembersInjector implements MembersInjector<PingBiActivity> {
    private final Provider<TokenPresenter> mTokenPresenterProvider;

    private final Provider<PingBiPresenter> mPresenterProvider;

    public PingBiActivity_MembersInjector(
            Provider<TokenPresenter> mTokenPresenterProvider,
            Provider<PingBiPresenter> mPresenterProvider) {
        // These asserts are skipped when assertions are disabled, so a null provider is stored and
        // fails later at get.
        assert mTokenPresenterProvider != null;
        this.mTokenPresenterProvider = mTokenPresenterProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PingBiActivity> create(
            Provider<TokenPresenter> mTokenPresenterProvider,
            Provider<PingBiPresenter> mPresenterProvider) {
        return new PingBiActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(PingBiActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The direct field writes need the target fields to be non-private and in this package.
        instance.mTokenPresenter = mTokenPresenterProvider.get();
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * There is no null check here, so a null instance throws on the field write.
     */
    public static void injectMTokenPresenter(PingBiActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
        instance.mTokenPresenter = mTokenPresenterProvider.get();
    }

    public static void injectMPresenter(PingBiActivity instance, Provider<PingBiPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
