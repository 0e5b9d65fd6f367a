/*
 * Dagger MembersInjector for MediaZhuanActivity. It keeps one Provider per @Inject field, and
 * injectMembers takes a value from each Provider and writes it into mTokenPresenter and
 * mPresenter. The static inject methods set one field each from a given Provider.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.ccser.view.presenter.media.MediaZhuanPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaZhuanActivity_MembersInjector implements MembersInjector<MediaZhuanActivity> {
    private final Provider<TokenPresenter> mTokenPresenterProvider;
    private final Provider<MediaZhuanPresenter> mPresenterProvider;

    public MediaZhuanActivity_MembersInjector(
            Provider<TokenPresenter> mTokenPresenterProvider,
            Provider<MediaZhuanPresenter> mPresenterProvider) {
        assert mTokenPresenterProvider != null;
        this.mTokenPresenterProvider = mTokenPresenterProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MediaZhuanActivity> create(
            Provider<TokenPresenter> mTokenPresenterProvider,
            Provider<MediaZhuanPresenter> mPresenterProvider) {
        return new MediaZhuanActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(MediaZhuanActivity instance) {
        // A null instance fails fast with an explicit message, before either Provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the Provider again, so whether two activities share a presenter depends
        // on the Provider's scope.
        instance.mTokenPresenter = mTokenPresenterProvider.get();
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Set a single field directly, for callers that inject fields one at a time.
     */
    public static void injectMTokenPresenter(MediaZhuanActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
        instance.mTokenPresenter = mTokenPresenterProvider.get();
    }

    public static void injectMPresenter(MediaZhuanActivity instance, Provider<MediaZhuanPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
