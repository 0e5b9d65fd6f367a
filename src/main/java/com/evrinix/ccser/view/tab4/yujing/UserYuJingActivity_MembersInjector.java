/*
 * Supplies UserYuJingActivity with its presenter: create wraps a Provider, and injectMembers takes
 * one presenter from that provider and stores it in the activity's mPresenter field.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserYuJingActivity_MembersInjector implements MembersInjector<UserYuJingActivity> {
  private final Provider<Tab2YuJingPresenter> mPresenterProvider;

  public UserYuJingActivity_MembersInjector(Provider<Tab2YuJingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserYuJingActivity> create(
      Provider<Tab2YuJingPresenter> mPresenterProvider) {
    return new UserYuJingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserYuJingActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter field and performs no null check on the instance.
   */
  public static void injectMPresenter(
      UserYuJingActivity instance, Provider<Tab2YuJingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
