/*
 * Injects the activity's mPresenter field from a Provider, calling the provider's get() each time
 * injection runs.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LossDetailActivity_MembersInjector implements MembersInjector<LossDetailActivity> {
    private final Provider<Tab2YuJingDetailPresenter> mPresenterProvider;

    public LossDetailActivity_MembersInjector(Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LossDetailActivity> create(Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
        return new LossDetailActivity_MembersInjector(mPresenterProvider);
    }

    /**
     * Throws NullPointerException for a null target; otherwise assigns the provider's value to the
     * activity's package-visible field.
     */
    @Override
    public void injectMembers(LossDetailActivity instance) {
        if (instance != null) {
            instance.mPresenter = this.mPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Performs the same assignment as injectMembers but without the null check.
     */
    public static void injectMPresenter(LossDetailActivity instance, Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
