/*
 * Fills the three injected presenter fields of a Manager3Activity from Dagger providers. The
 * constructor, normally reached through create, stores one Provider per field. injectMembers then
 * calls get on each provider and assigns the results to the token, Manager2 and Manager3 presenter
 * fields, in that order. The static inject methods set a single field from a provider passed in
 * per call, so they need no injector instance.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.tab4.set.Manager3Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Manager3Activity_MembersInjector
    implements MembersInjector<Manager3Activity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<Manager2Presenter> mManager2PresenterProvider;

  private final Provider<Manager3Presenter> mPresenterProvider;

  public Manager3Activity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Manager2Presenter> mManager2PresenterProvider,
      Provider<Manager3Presenter> mPresenterProvider) {
    // Assertions run only when the JVM enables them. With them off, a null provider is stored
    // anyway and only fails later, as a NullPointerException inside injectMembers.
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mManager2PresenterProvider != null;
    this.mManager2PresenterProvider = mManager2PresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Manager3Activity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<Manager2Presenter> mManager2PresenterProvider,
      Provider<Manager3Presenter> mPresenterProvider) {
    return new Manager3Activity_MembersInjector(
        mTokenPresenterProvider, mManager2PresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(Manager3Activity instance) {
    // A null activity is rejected up front with a readable message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and in the same package as
    // this class.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mManager2Presenter = mManager2PresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each static helper sets only its one field and does no null check, so a null instance throws
   * on the write.
   */
  public static void injectMTokenPresenter(
      Manager3Activity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMManager2Presenter(
      Manager3Activity instance, Provider<Manager2Presenter> mManager2PresenterProvider) {
    instance.mManager2Presenter = mManager2PresenterProvider.get();
  }

  public static void injectMPresenter(
      Manager3Activity instance, Provider<Manager3Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
