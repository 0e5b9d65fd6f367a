/*
 * Fills GroupActivity's injected mPresenter field from a Provider, calling get() once per
 * injection. injectMembers rejects a null activity with a NullPointerException. The static
 * injectMPresenter sets the same field without that check.
 */
package com.evrinix.ccser.view.tab1.group;

import com.evrinix.ccser.view.presenter.tab1.group.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupActivity_MembersInjector implements MembersInjector<GroupActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {  
    // The assert is checked only when JVM assertions are enabled, so a null provider can otherwise
    // get through.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupActivity> create(Provider<GroupPresenter> mPresenterProvider) {  
      return new GroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(GroupActivity instance, Provider<GroupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
