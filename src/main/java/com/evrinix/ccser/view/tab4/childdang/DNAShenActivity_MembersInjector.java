/*
 * Fills DNAShenActivity.mPresenter with a DNAdescPresenter taken from a Provider. injectMembers
 * throws a NullPointerException for a null activity before it assigns the field. The static
 * injectMPresenter performs the same assignment without that check.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.ccser.view.presenter.tab4.dang.DNAdescPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DNAShenActivity_MembersInjector
    implements MembersInjector<DNAShenActivity> {
  private final Provider<DNAdescPresenter> mPresenterProvider;

  public DNAShenActivity_MembersInjector(Provider<DNAdescPresenter> mPresenterProvider) {
    // This guard applies only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DNAShenActivity> create(
      Provider<DNAdescPresenter> mPresenterProvider) {
    return new DNAShenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DNAShenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct field write requires mPresenter to stay package-private in the same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DNAShenActivity instance, Provider<DNAdescPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
