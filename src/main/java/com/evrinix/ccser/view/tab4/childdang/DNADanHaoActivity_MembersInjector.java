/*
 * Fills DNADanHaoActivity.mPresenter from a Provider. create and the constructor store the
 * provider. injectMembers rejects a null activity with a NullPointerException and then assigns the
 * field. The static injectMPresenter assigns the same field without the null check.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DNADanHaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DNADanHaoActivity_MembersInjector
    implements MembersInjector<DNADanHaoActivity> {
  private final Provider<DNADanHaoPresenter> mPresenterProvider;

  public DNADanHaoActivity_MembersInjector(Provider<DNADanHaoPresenter> mPresenterProvider) {
    // This check runs only when JVM assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DNADanHaoActivity> create(
      Provider<DNADanHaoPresenter> mPresenterProvider) {
    return new DNADanHaoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DNADanHaoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment works only because mPresenter is package-private and this class is in the
    // same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DNADanHaoActivity instance, Provider<DNADanHaoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
