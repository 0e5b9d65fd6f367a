/*
 * Fills DNAdescActivity.mPresenter with a DNAdescPresenter obtained from a Provider. create wraps
 * the provider. injectMembers throws a NullPointerException on a null activity and then assigns
 * the field. The static injectMPresenter assigns the same field but skips the null check.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DNAdescPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DNAdescActivity_MembersInjector
    implements MembersInjector<DNAdescActivity> {
  private final Provider<DNAdescPresenter> mPresenterProvider;

  public DNAdescActivity_MembersInjector(Provider<DNAdescPresenter> mPresenterProvider) {
    // This assertion takes effect only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DNAdescActivity> create(
      Provider<DNAdescPresenter> mPresenterProvider) {
    return new DNAdescActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DNAdescActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field can be written here because mPresenter is package-private and this class shares
    // its package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DNAdescActivity instance, Provider<DNAdescPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
