/*
 * Creates a fresh SetPwdPresenter on each get(), passing it the Api from apiProvider and then
 * applying the members injector to it; create is a static shortcut for the constructor.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPwdPresenter_Factory implements Factory<SetPwdPresenter> {
	private final MembersInjector<SetPwdPresenter> setPwdPresenterMembersInjector;
	private final Provider<Api> apiProvider;

	public SetPwdPresenter_Factory(
			MembersInjector<SetPwdPresenter> setPwdPresenterMembersInjector,
			Provider<Api> apiProvider) {
		// Both checks are Java asserts, active only when assertions are enabled, so by default a
		// null injector or provider is stored unchecked.
		assert setPwdPresenterMembersInjector != null;
		this.setPwdPresenterMembersInjector = setPwdPresenterMembersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	@Override
	public SetPwdPresenter get() {
		// A new instance is built per call, so two calls yield two distinct presenters.
		return MembersInjectors.injectMembers(
				setPwdPresenterMembersInjector, new SetPwdPresenter(apiProvider.get()));
	}

	public static Factory<SetPwdPresenter> create(
			MembersInjector<SetPwdPresenter> setPwdPresenterMembersInjector,
			Provider<Api> apiProvider) {
		return new SetPwdPresenter_Factory(setPwdPresenterMembersInjector, apiProvider);
	}
}
