/*
 * Supplies ZhuYePresenter instances to Dagger. get builds a new presenter from the Api returned by
 * apiProvider, then passes it through the members injector before returning it. Each get call asks
 * the provider again and yields a separate presenter. create is the static entry point that wires
 * both dependencies into a new factory.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZhuYePresenter_Factory implements Factory<ZhuYePresenter> {
	private final MembersInjector<ZhuYePresenter> zhuYePresenterMembersInjector;
	private final Provider<Api> apiProvider;

	public ZhuYePresenter_Factory(MembersInjector<ZhuYePresenter> zhuYePresenterMembersInjector,
	                              Provider<Api> apiProvider) {
		// These checks run only when Java assertions are enabled, so with assertions off a null
		// argument is stored and surfaces only when get uses it.
		assert zhuYePresenterMembersInjector != null;
		this.zhuYePresenterMembersInjector = zhuYePresenterMembersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	@Override
	public ZhuYePresenter get() {
		// The constructor runs first with the provided Api, and member injection is applied to the
		// finished object afterwards.
		return MembersInjectors.injectMembers(
				zhuYePresenterMembersInjector, new ZhuYePresenter(apiProvider.get()));
	}

	public static Factory<ZhuYePresenter> create(MembersInjector<ZhuYePresenter> zhuYePresenterMembersInjector,
	                                             Provider<Api> apiProvider) {
		return new ZhuYePresenter_Factory(zhuYePresenterMembersInjector, apiProvider);
	}
}
