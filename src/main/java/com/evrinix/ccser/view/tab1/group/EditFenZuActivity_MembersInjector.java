/*
 * Fills the two injected presenter fields of EditFenZuActivity from Dagger providers. create or
 * the constructor stores one provider per field. injectMembers calls get() on each provider every
 * time it runs and writes the results straight into the activity's package-visible fields. The two
 * static methods set a single field each from a given provider.
 */
package com.evrinix.ccser.view.tab1.group;

import com.evrinix.ccser.view.presenter.tab1.group.EditFenZuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFenZuActivity_MembersInjector
    implements MembersInjector<EditFenZuActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<EditFenZuPresenter> mPresenterProvider;

  public EditFenZuActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<EditFenZuPresenter> mPresenterProvider) {
    // Checked only when the JVM has assertions enabled; otherwise a null provider is kept and
    // fails on its first get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditFenZuActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<EditFenZuPresenter> mPresenterProvider) {
    return new EditFenZuActivity_MembersInjector(
        mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditFenZuActivity instance) {
    // Rejects a null activity before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the activity gets a new or a shared presenter
    // depends on each provider's scope.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the token presenter and leaves mPresenter as it is.
   */
  public static void injectMTokenPresenter(
      EditFenZuActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      EditFenZuActivity instance, Provider<EditFenZuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
