/*
 * Sets CollectActivity's two presenter fields from Dagger providers, either both together through
 * injectMembers or one at a time through the static inject methods. Each provider's get is called
 * at injection time, so the activity keeps whatever instance the provider returned at that moment.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.ccser.view.presenter.tab4.CollectPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivity_MembersInjector implements MembersInjector<CollectActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<CollectPresenter> mPresenterProvider;

  public CollectActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CollectPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<CollectPresenter> mPresenterProvider) {
    return new CollectActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectActivity instance) {
    // A null activity fails at once with a NullPointerException instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      CollectActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      CollectActivity instance, Provider<CollectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
