/*
 * Sets LossSuccessDetailActivity's mPresenter field from a Provider of Tab2YuJingDetailPresenter.
 * injectMembers throws NullPointerException for a null activity; the static injectMPresenter sets
 * the field with no such check.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LossSuccessDetailActivity_MembersInjector implements MembersInjector<LossSuccessDetailActivity> {
  /**
   * Kept after construction and asked for a presenter on each injection.
   */
  private final Provider<Tab2YuJingDetailPresenter> mPresenterProvider;

  public LossSuccessDetailActivity_MembersInjector(
      Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LossSuccessDetailActivity> create(
      Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
    return new LossSuccessDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LossSuccessDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      LossSuccessDetailActivity instance, Provider<Tab2YuJingDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
