/*
 * Wires seven user activities to their presenters with Dagger. The builder supplies an
 * AppComponent, whose getApi is wrapped once in GetApiProvider and passed to every presenter
 * factory. Initialize then builds members injectors that receive those presenter providers. Six of
 * the activities also receive the shared token presenter provider alongside their own presenter,
 * while XieYiActivity gets only its own. Each inject method runs the matching injector on the
 * given activity and returns the same activity.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.common.XieYiActivity_MembersInjector;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.presenter.user.BangPhonePresenter;
import com.evrinix.ccser.view.presenter.user.BangPhonePresenter_Factory;
import com.evrinix.ccser.view.presenter.user.ForgetPresenter;
import com.evrinix.ccser.view.presenter.user.ForgetPresenter_Factory;
import com.evrinix.ccser.view.presenter.user.LoginPresenter;
import com.evrinix.ccser.view.presenter.user.LoginPresenter_Factory;
import com.evrinix.ccser.view.presenter.user.RegPresenter;
import com.evrinix.ccser.view.presenter.user.RegPresenter_Factory;
import com.evrinix.ccser.view.presenter.user.SetPwdPresenter;
import com.evrinix.ccser.view.presenter.user.SetPwdPresenter_Factory;
import com.evrinix.ccser.view.presenter.user.XieYiPresenter;
import com.evrinix.ccser.view.presenter.user.XieYiPresenter_Factory;
import com.evrinix.ccser.view.user.BangPhoneActivity;
import com.evrinix.ccser.view.user.BangPhoneActivity_MembersInjector;
import com.evrinix.ccser.view.user.ForgetActivity;
import com.evrinix.ccser.view.user.ForgetActivity_MembersInjector;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.view.user.LoginActivity_MembersInjector;
import com.evrinix.ccser.view.user.RegActivity;
import com.evrinix.ccser.view.user.RegActivity_MembersInjector;
import com.evrinix.ccser.view.user.ResetPwdActivity;
import com.evrinix.ccser.view.user.ResetPwdActivity_MembersInjector;
import com.evrinix.ccser.view.user.SetPwdActivity;
import com.evrinix.ccser.view.user.SetPwdActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  /**
   * The single Api source for all eight presenter factories; this component needs no Context
   * provider.
   */
  private Provider<Api> getApiProvider;

  /**
   * Passed to six of the seven activity injectors; only the XieYiActivity injector goes without
   * it.
   */
  private Provider<TokenPresenter> tokenPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<BangPhonePresenter> bangPhonePresenterProvider;

  private MembersInjector<BangPhoneActivity> bangPhoneActivityMembersInjector;

  private Provider<SetPwdPresenter> setPwdPresenterProvider;

  private MembersInjector<SetPwdActivity> setPwdActivityMembersInjector;

  private Provider<RegPresenter> regPresenterProvider;

  private MembersInjector<RegActivity> regActivityMembersInjector;

  /**
   * Consumed only by the ForgetActivity injector.
   */
  private Provider<Manager2Presenter> manager2PresenterProvider;

  private MembersInjector<ForgetActivity> forgetActivityMembersInjector;

  /**
   * Consumed only by the ResetPwdActivity injector, so ForgetActivity does not receive a
   * ForgetPresenter from this component.
   */
  private Provider<ForgetPresenter> forgetPresenterProvider;

  private MembersInjector<ResetPwdActivity> resetPwdActivityMembersInjector;

  private Provider<XieYiPresenter> xieYiPresenterProvider;

  private MembersInjector<XieYiActivity> xieYiActivityMembersInjector;

  /**
   * Reached only through Builder.build after its null check; the assert only runs when the JVM has
   * assertions enabled.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters because each create call captures the provider field's value at that
   * moment. The Api provider comes first, each presenter provider before the injector that takes
   * it, and the token provider before all six injectors that share it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApiProvider = new GetApiProvider(builder.appComponent);
    // Built ahead of every activity injector, since six of them take it as their first argument.
    this.tokenPresenterProvider =
        TokenPresenter_Factory.create(MembersInjectors.<TokenPresenter>noOp(), getApiProvider);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getApiProvider);
    // LoginActivity gets the token provider and the login presenter provider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(tokenPresenterProvider, loginPresenterProvider);
    this.bangPhonePresenterProvider =
        BangPhonePresenter_Factory.create(
            MembersInjectors.<BangPhonePresenter>noOp(), getApiProvider);
    this.bangPhoneActivityMembersInjector =
        BangPhoneActivity_MembersInjector.create(
            tokenPresenterProvider, bangPhonePresenterProvider);
    this.setPwdPresenterProvider =
        SetPwdPresenter_Factory.create(MembersInjectors.<SetPwdPresenter>noOp(), getApiProvider);
    this.setPwdActivityMembersInjector =
        SetPwdActivity_MembersInjector.create(tokenPresenterProvider, setPwdPresenterProvider);
    this.regPresenterProvider =
        RegPresenter_Factory.create(MembersInjectors.<RegPresenter>noOp(), getApiProvider);
    this.regActivityMembersInjector =
        RegActivity_MembersInjector.create(tokenPresenterProvider, regPresenterProvider);
    this.manager2PresenterProvider =
        Manager2Presenter_Factory.create(
            MembersInjectors.<Manager2Presenter>noOp(), getApiProvider);
    // ForgetActivity is paired with the token provider and manager2PresenterProvider.
    this.forgetActivityMembersInjector =
        ForgetActivity_MembersInjector.create(tokenPresenterProvider, manager2PresenterProvider);
    this.forgetPresenterProvider =
        ForgetPresenter_Factory.create(MembersInjectors.<ForgetPresenter>noOp(), getApiProvider);
    // ResetPwdActivity is paired with the token provider and forgetPresenterProvider.
    this.resetPwdActivityMembersInjector =
        ResetPwdActivity_MembersInjector.create(tokenPresenterProvider, forgetPresenterProvider);
    this.xieYiPresenterProvider =
        XieYiPresenter_Factory.create(MembersInjectors.<XieYiPresenter>noOp(), getApiProvider);
    // The one injector here without a token provider; XieYiActivity only gets its XieYi presenter.
    this.xieYiActivityMembersInjector =
        XieYiActivity_MembersInjector.create(xieYiPresenterProvider);
  }

  @Override
  public LoginActivity inject(LoginActivity loginActivity) {
    // Fills the activity's presenter fields from fresh provider lookups and returns the same
    // instance, so callers can chain on the result.
    loginActivityMembersInjector.injectMembers(loginActivity);
    return loginActivity;
  }

  @Override
  public BangPhoneActivity inject(BangPhoneActivity bangPhoneActivity) {
    bangPhoneActivityMembersInjector.injectMembers(bangPhoneActivity);
    return bangPhoneActivity;
  }

  @Override
  public SetPwdActivity inject(SetPwdActivity setPwdActivity) {
    setPwdActivityMembersInjector.injectMembers(setPwdActivity);
    return setPwdActivity;
  }

  @Override
  public RegActivity inject(RegActivity regActivity) {
    regActivityMembersInjector.injectMembers(regActivity);
    return regActivity;
  }

  @Override
  public ForgetActivity inject(ForgetActivity forgetActivity) {
    forgetActivityMembersInjector.injectMembers(forgetActivity);
    return forgetActivity;
  }

  @Override
  public ResetPwdActivity inject(ResetPwdActivity resetPwdActivity) {
    resetPwdActivityMembersInjector.injectMembers(resetPwdActivity);
    return resetPwdActivity;
  }

  @Override
  public XieYiActivity inject(XieYiActivity xieYiActivity) {
    xieYiActivityMembersInjector.injectMembers(xieYiActivity);
    return xieYiActivity;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppComponent when the setter was never called, so
     * initialize always gets a parent to read getApi from.
     */
    public UserComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, before build is ever reached.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's getApi method to a Provider; it holds no cached value, so each get calls
   * the parent again.
   */
  private static class GetApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    GetApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // A null Api from the parent stops here with this message rather than being passed into a
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
