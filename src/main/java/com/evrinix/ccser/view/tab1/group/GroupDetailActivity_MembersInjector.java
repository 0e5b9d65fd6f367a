/*
 * Sets GroupDetailActivity's two injected presenters from Providers: first the token presenter,
 * then the group-detail presenter. Each injectMembers call invokes get() once on each provider. A
 * null activity is rejected with a NullPointerException. The static helpers each set one field and
 * skip that null check, so a null instance fails only when the field is written.
 */
package com.evrinix.ccser.view.tab1.group;

import com.evrinix.ccser.view.presenter.tab1.group.GroupDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
  private final Provider<TokenPresenter> mTokenPresenterProvider;

  private final Provider<GroupDetailPresenter> mPresenterProvider;

  public GroupDetailActivity_MembersInjector(Provider<TokenPresenter> mTokenPresenterProvider, Provider<GroupDetailPresenter> mPresenterProvider) {  
    // These asserts run only when JVM assertions are enabled, so a null provider otherwise fails
    // later at get().
    assert mTokenPresenterProvider != null;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupDetailActivity> create(Provider<TokenPresenter> mTokenPresenterProvider, Provider<GroupDetailPresenter> mPresenterProvider) {  
      return new GroupDetailActivity_MembersInjector(mTokenPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The token presenter is set before the group-detail presenter, and neither depends on the
    // other here.
    instance.mTokenPresenter = mTokenPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTokenPresenter(GroupDetailActivity instance, Provider<TokenPresenter> mTokenPresenterProvider) {
    instance.mTokenPresenter = mTokenPresenterProvider.get();
  }

  public static void injectMPresenter(GroupDetailActivity instance, Provider<GroupDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
