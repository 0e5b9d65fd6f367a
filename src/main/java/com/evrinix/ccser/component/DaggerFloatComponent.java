/*
 * Implements FloatComponent: the Builder requires an AppComponent, build creates the component,
 * and each inject call fills one screen through its MembersInjector. Only apiProvider is kept
 * between calls. No TokenPresenter provider is shared, so AddWarningActivity gets a token
 * presenter factory made inside its own inject call.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.floatview.AddWarningActivity;
import com.evrinix.ccser.view.floatview.AddWarningActivity_MembersInjector;
import com.evrinix.ccser.view.floatview.AddWarningOkActivity;
import com.evrinix.ccser.view.floatview.AddWarningOkActivity_MembersInjector;
import com.evrinix.ccser.view.floatview.EditAddressActivity;
import com.evrinix.ccser.view.floatview.SelectLossLocationActivity;
import com.evrinix.ccser.view.floatview.SelectLossLocationActivity_MembersInjector;
import com.evrinix.ccser.view.presenter.floatview.AddWarningPresenter;
import com.evrinix.ccser.view.presenter.floatview.ChildrenDangByIdPresenter;
import com.evrinix.ccser.view.presenter.floatview.SelectLossLocationPresenter;
import com.evrinix.ccser.view.presenter.floatview.WarnSharePresenter;
import com.evrinix.ccser.view.presenter.floatview.YaoSharePresenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.share.WarnShareActivity;
import com.evrinix.ccser.view.share.WarnShareActivity_MembersInjector;
import com.evrinix.ccser.view.share.YaoShareActivity;
import com.evrinix.ccser.view.share.YaoShareActivity_MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the warning publishing and sharing screens to their presenters. The Api comes from the
 * AppComponent each time a presenter is built; every injection gets fresh presenters.
 */
public final class DaggerFloatComponent implements FloatComponent {
  /**
   * Reads appComponent.getApi each time it is asked, and throws a NullPointerException with the
   * given message on a null Api.
   */
  private final Provider<Api> apiProvider;

  private DaggerFloatComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.apiProvider =
        () -> Preconditions.checkNotNull(
            appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public YaoShareActivity inject(YaoShareActivity yaoShareActivity) {
    // YaoShareActivity takes a single presenter provider, built from a factory with no extra
    // member injection.
    YaoShareActivity_MembersInjector.create(
        YaoSharePresenter_Factory.create(MembersInjectors.noOp(), apiProvider))
        .injectMembers(yaoShareActivity);
    return yaoShareActivity;
  }

  @Override
  public AddWarningActivity inject(AddWarningActivity addWarningActivity) {
    // AddWarningActivity receives two providers. One is a token presenter from a factory created
    // here; the other constructs a ChildrenDangByIdPresenter from the current Api on each get.
    AddWarningActivity_MembersInjector.create(
        TokenPresenter_Factory.create(MembersInjectors.noOp(), apiProvider),
        () -> new ChildrenDangByIdPresenter(apiProvider.get()))
        .injectMembers(addWarningActivity);
    return addWarningActivity;
  }

  @Override
  public AddWarningOkActivity inject(AddWarningOkActivity addWarningOkActivity) {
    // The lambda calls the presenter constructor with apiProvider.get(), so the Api is looked up
    // when the activity's injector asks for the presenter.
    AddWarningOkActivity_MembersInjector.create(() -> new AddWarningPresenter(apiProvider.get()))
        .injectMembers(addWarningOkActivity);
    return addWarningOkActivity;
  }

  @Override
  public SelectLossLocationActivity inject(SelectLossLocationActivity selectLossLocationActivity) {
    SelectLossLocationActivity_MembersInjector.create(() -> new SelectLossLocationPresenter(apiProvider.get()))
        .injectMembers(selectLossLocationActivity);
    return selectLossLocationActivity;
  }

  @Override
  public EditAddressActivity inject(EditAddressActivity editAddressActivity) {
    // EditAddressActivity has no injected fields, so only a no-op injector runs.
    MembersInjectors.<EditAddressActivity>noOp().injectMembers(editAddressActivity);
    return editAddressActivity;
  }

  @Override
  public WarnShareActivity inject(WarnShareActivity warnShareActivity) {
    // WarnShareActivity lives in the share package but is wired here, with a WarnSharePresenter
    // built from the current Api.
    WarnShareActivity_MembersInjector.create(() -> new WarnSharePresenter(apiProvider.get()))
        .injectMembers(warnShareActivity);
    return warnShareActivity;
  }

  /**
   * Holds the one required AppComponent. appComponent rejects null, and build rejects an unset
   * value with IllegalStateException.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FloatComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFloatComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
