/*
 * Builds a new RegPresenter on every get() call, taking the Api from apiProvider and then running
 * the members injector over the fresh instance before returning it.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
	private final MembersInjector<RegPresenter> regPresenterMembersInjector;
	private final Provider<Api> apiProvider;

	public RegPresenter_Factory(
			MembersInjector<RegPresenter> regPresenterMembersInjector,
			Provider<Api> apiProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null argument is
		// stored unchecked.
		assert regPresenterMembersInjector != null;
		this.regPresenterMembersInjector = regPresenterMembersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	@Override
	public RegPresenter get() {
		// The constructor receives the Api first, then injectMembers is applied to the finished
		// object.
		return MembersInjectors.injectMembers(
				regPresenterMembersInjector, new RegPresenter(apiProvider.get()));
	}

	public static Factory<RegPresenter> create(
			MembersInjector<RegPresenter> regPresenterMembersInjector,
			Provider<Api> apiProvider) {
		return new RegPresenter_Factory(regPresenterMembersInjector, apiProvider);
	}
}
