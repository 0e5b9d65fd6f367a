/*
 * Dagger members injector that sets Tab1Fragment's mPresenter from a Provider. injectMembers
 * rejects a null fragment with a NullPointerException, while the static injectMPresenter assigns
 * without that check.
 */
package com.evrinix.ccser.view.tab1;

import com.evrinix.ccser.view.presenter.tab1.group.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** MembersInjector类为目标类型及其祖先中每一个需要注入的字段、方法注入请求。 */
public final class Tab1Fragment_MembersInjector implements MembersInjector<Tab1Fragment> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public Tab1Fragment_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider can otherwise pass here
    // and fail later in get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab1Fragment> create(Provider<GroupPresenter> mPresenterProvider) {
    return new Tab1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab1Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes the provider's current get(), so whether instances share one presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(Tab1Fragment instance, Provider<GroupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

}
