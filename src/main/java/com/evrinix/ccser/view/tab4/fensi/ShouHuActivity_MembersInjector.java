/*
 * Fills ShouHuActivity's presenter field from a Provider, following Dagger's MembersInjector
 * contract. injectMembers rejects a null activity before assigning, while the static
 * injectMPresenter assigns without that check. Each call takes a value from provider.get(), so
 * whether a new presenter is created depends on how that provider is scoped.
 */
package com.evrinix.ccser.view.tab4.fensi;

import com.evrinix.ccser.view.presenter.tab4.fensi.ShouHuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouHuActivity_MembersInjector implements MembersInjector<ShouHuActivity> {

    private final Provider<ShouHuPresenter> mPresenterProvider;

    public ShouHuActivity_MembersInjector(Provider<ShouHuPresenter> mPresenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is accepted
        // here and fails later, at injection.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShouHuActivity> create(Provider<ShouHuPresenter> mPresenterProvider) {
        return new ShouHuActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShouHuActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(ShouHuActivity instance, Provider<ShouHuPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
