/*
 * Supplies ZhuanPresenter instances to Dagger. get builds a new presenter from the Api returned by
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

public final class ZhuanPresenter_Factory implements Factory<ZhuanPresenter> {
	private final MembersInjector<ZhuanPresenter> zhuanPresenterMembersInjector;
	private final Provider<Api> apiProvider;

	public ZhuanPresenter_Factory(MembersInjector<ZhuanPresenter> zhuanPresenterMembersInjector,
	                              Provider<Api> apiProvider) {
		// These checks run only when Java assertions are enabled, so with assertions off a null
		// argument is stored and surfaces only when get uses it.
		assert zhuanPresenterMembersInjector != null;
		this.zhuanPresenterMembersInjector = zhuanPresenterMembersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	@Override
	public ZhuanPresenter get() {
		// The constructor runs first with the provided Api, and member injection is applied to the
		// finished object afterwards.
		return MembersInjectors.injectMembers(
				zhuanPresenterMembersInjector, new ZhuanPresenter(apiProvider.get()));
	}

	public static Factory<ZhuanPresenter> create(MembersInjector<ZhuanPresenter> zhuanPresenterMembersInjector,
	                                             Provider<Api> apiProvider) {
		return new ZhuanPresenter_Factory(zhuanPresenterMembersInjector, apiProvider);
	}
}
