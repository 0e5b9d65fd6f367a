/*
 * Fills FamilyActivity's two injected presenter fields from providers, either both together
 * through injectMembers or one at a time through the static helpers.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.FamilyPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyActivity_MembersInjector implements MembersInjector<FamilyActivity> {
    private final Provider<TokenPresenter> mTokenPresenterProvider;

    private final Provider<FamilyPresenter> mPresenterProvider;

    public FamilyActivity_MembersInjector(
            Provider<TokenPresenter> mTokenPresenterProvider,
            Provider<FamilyPresenter> mPresenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later with a NullPointerException on get().
        assert mTokenPresenterProvider != null;
        this.mTokenPresenterProvider = mTokenPresenterProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FamilyActivity> create(
            Provider<TokenPresenter> mTokenPresenterProvider,
            Provider<FamilyPresenter> mPresenterProvider) {
        return new FamilyActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(FamilyActivity instance) {
        // A null activity is rejected at once. Each injection calls get() on both providers, so
        // how presenters are shared depends on how those providers are scoped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTokenPresenter = mTokenPresenterProvider.get();
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMTokenPresenter(
            FamilyActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
        instance.mTokenPresenter = mTokenPresenterProvider.get();
    }

    public static void injectMPresenter(
            FamilyActivity instance, Provider<FamilyPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
