/*
 * Sets DNAjianActivity's two injected presenter fields from Provider instances passed in at
 * construction. injectMembers calls get() on each provider and writes the results straight into
 * the package-visible fields. The static inject methods each set a single field from a provider
 * passed in by the caller.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DNAjianPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DNAjianActivity_MembersInjector implements MembersInjector<DNAjianActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<DNAjianPresenter> mPresenterProvider;

  public DNAjianActivity_MembersInjector(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DNAjianPresenter> mPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted and fails later at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DNAjianActivity> create(
      Provider<TokenPresenter> mTokenPresenterProvider,
      Provider<DNAjianPresenter> mPresenterProvider) {
    return new DNAjianActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DNAjianActivity instance) {
    // Rejects a null target up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on every call, so injecting twice replaces any presenters set
    // earlier.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(
      DNAjianActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    // No null checks are made here, so both the instance and the provider must be non-null.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(
      DNAjianActivity instance, Provider<DNAjianPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
