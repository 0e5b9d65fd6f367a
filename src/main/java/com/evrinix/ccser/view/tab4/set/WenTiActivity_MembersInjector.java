/*
 * Fills WenTiActivity's presenter field from a Provider. The constructor, or create, stores the
 * provider. injectMembers assigns a value from get() to mPresenter and throws NullPointerException
 * for a null activity.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.WenTiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WenTiActivity_MembersInjector
        implements MembersInjector<WenTiActivity> {

    private final Provider<WenTiPresenter> mPresenterProvider;

    public WenTiActivity_MembersInjector(Provider<WenTiPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WenTiActivity> create(Provider<WenTiPresenter> mPresenterProvider) {
        return new WenTiActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WenTiActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form that assigns the same field from the given provider, without the null check on
     * instance.
     */
    public static void injectMPresenter(WenTiActivity instance, Provider<WenTiPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
