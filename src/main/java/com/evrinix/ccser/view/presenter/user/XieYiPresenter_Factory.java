/*
 * Supplies XieYiPresenter instances: each get() constructs a new one with the Api from
 * apiProvider, then runs the members injector on it before returning.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XieYiPresenter_Factory implements Factory<XieYiPresenter> {
	private final MembersInjector<XieYiPresenter> xieYiPresenterMembersInjector;
	private final Provider<Api> apiProvider;

	public XieYiPresenter_Factory(
			MembersInjector<XieYiPresenter> xieYiPresenterMembersInjector,
			Provider<Api> apiProvider) {
		// These asserts are skipped unless assertions are enabled, so they catch a null argument
		// only in that mode.
		assert xieYiPresenterMembersInjector != null;
		this.xieYiPresenterMembersInjector = xieYiPresenterMembersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	@Override
	public XieYiPresenter get() {
		return MembersInjectors.injectMembers(
				xieYiPresenterMembersInjector, new XieYiPresenter(apiProvider.get()));
	}

	public static Factory<XieYiPresenter> create(
			MembersInjector<XieYiPresenter> xieYiPresenterMembersInjector,
			Provider<Api> apiProvider) {
		// Returns the same object the constructor builds, typed as Factory<XieYiPresenter>.
		return new XieYiPresenter_Factory(xieYiPresenterMembersInjector, apiProvider);
	}
}
