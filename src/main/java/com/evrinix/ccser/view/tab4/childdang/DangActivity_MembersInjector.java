/*
 * Dagger members injector that fills DangActivity.mPresenter from a Provider, either through
 * injectMembers, which rejects a null activity, or through the static injectMPresenter.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.Tab4DangPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DangActivity_MembersInjector implements MembersInjector<DangActivity> {
    private final Provider<Tab4DangPresenter> mPresenterProvider;

    public DangActivity_MembersInjector( Provider<Tab4DangPresenter> mPresenterProvider ) {
        // Checked only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DangActivity> create( Provider<Tab4DangPresenter> mPresenterProvider ) {
        return new DangActivity_MembersInjector( mPresenterProvider );
    }

    @Override
    public void injectMembers( DangActivity instance ) {
        if (instance == null) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // get() is called on every injection, so the provider's scope decides whether
            // activities share a presenter.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static void injectMPresenter( DangActivity instance, Provider<Tab4DangPresenter> mPresenterProvider ) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
