/*
 * Wires presenters into the media-free main screens (welcome, main, labels, city, image preview
 * with delete, web view) from a single AppComponent. The Builder must receive an AppComponent
 * before build; the constructor then runs initialize once to create every provider and members
 * injector. Each inject call applies one of those injectors to the given activity and returns that
 * same instance. Api and Context are fetched from the AppComponent through two small adapter
 * providers each time a presenter factory needs them, so the AppComponent is the only state all
 * presenters share.
 */
package com.evrinix.ccser.component;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity_MembersInjector;
import com.evrinix.ccser.view.common.WebViewActivity;
import com.evrinix.ccser.view.main.CityActivity;
import com.evrinix.ccser.view.main.CityActivity_MembersInjector;
import com.evrinix.ccser.view.main.LabelsActivity;
import com.evrinix.ccser.view.main.LabelsActivity_MembersInjector;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.main.MainActivity_MembersInjector;
import com.evrinix.ccser.view.main.WelActivity;
import com.evrinix.ccser.view.main.WelActivity_MembersInjector;
import com.evrinix.ccser.view.presenter.ImgDelPresenter;
import com.evrinix.ccser.view.presenter.ImgDelPresenter_Factory;
import com.evrinix.ccser.view.presenter.main.LabelsPresenter;
import com.evrinix.ccser.view.presenter.main.LabelsPresenter_Factory;
import com.evrinix.ccser.view.presenter.main.MainPresenter;
import com.evrinix.ccser.view.presenter.main.MainPresenter_Factory;
import com.evrinix.ccser.view.presenter.main.WelPresenter;
import com.evrinix.ccser.view.presenter.main.WelPresenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.presenter.user.CityPresenter;
import com.evrinix.ccser.view.presenter.user.CityPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * Single Api source handed to every presenter factory in this component, so changing it changes
   * where all of them get their Api.
   */
  private Provider<Api> getApiProvider;
  private Provider<WelPresenter> welPresenterProvider;
  private MembersInjector<WelActivity> welActivityMembersInjector;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  /**
   * Not tied to one screen: the LabelsActivity and ImgPreviewDelActivity injectors both receive
   * this same provider object.
   */
  private Provider<TokenPresenter> tokenPresenterProvider;
  private Provider<LabelsPresenter> labelsPresenterProvider;
  private MembersInjector<LabelsActivity> labelsActivityMembersInjector;
  private Provider<Context> getContextProvider;
  private Provider<CityPresenter> cityPresenterProvider;
  private MembersInjector<CityActivity> cityActivityMembersInjector;
  private Provider<ImgDelPresenter> imgDelPresenterProvider;
  private MembersInjector<ImgPreviewDelActivity> imgPreviewDelActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    // The assert only runs when JVM assertions are enabled; build always passes its own Builder,
    // so the argument is non-null in practice.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider object it is given at that moment, so a provider must
   * be assigned above any injector that takes it, or that injector would hold null; for example,
   * the token provider is set before the labels injector that needs it.
   */
  private void initialize(final Builder builder) {

    this.getApiProvider = new ApiProvider(builder.appComponent);

    this.welPresenterProvider =
        WelPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.welActivityMembersInjector = WelActivity_MembersInjector.create(welPresenterProvider);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.tokenPresenterProvider =
        TokenPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.labelsPresenterProvider =
        LabelsPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.labelsActivityMembersInjector =
        LabelsActivity_MembersInjector.create(tokenPresenterProvider, labelsPresenterProvider);

    // Context is used only by CityPresenter, so its adapter is created just before that factory
    // rather than with the Api adapter.
    this.getContextProvider = new ContextProvider(builder.appComponent);

    this.cityPresenterProvider =
        CityPresenter_Factory.create(
            MembersInjectors.noOp(), getContextProvider, getApiProvider);

    this.cityActivityMembersInjector = CityActivity_MembersInjector.create(cityPresenterProvider);

    this.imgDelPresenterProvider =
        ImgDelPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.imgPreviewDelActivityMembersInjector =
        ImgPreviewDelActivity_MembersInjector.create(
            tokenPresenterProvider, imgDelPresenterProvider);
  }

  /**
   * Each inject method runs its injector on the activity it receives and returns that same
   * instance, so a caller can inject and keep using the result in one expression.
   */
  @Override
  public WelActivity inject(WelActivity activity) {
    welActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MainActivity inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public LabelsActivity inject(LabelsActivity activity) {
    labelsActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CityActivity inject(CityActivity activity) {
    cityActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ImgPreviewDelActivity inject(ImgPreviewDelActivity activity) {
    imgPreviewDelActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * WebViewActivity gets a no-op injector, so it comes back with no fields set by this component.
   */
  @Override
  public WebViewActivity inject(WebViewActivity activity) {
    MembersInjectors.<WebViewActivity>noOp().injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Building without first calling appComponent fails with IllegalStateException naming
     * AppComponent, instead of creating adapters that would dereference null later.
     */
    public MainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * A null argument throws NullPointerException here through checkNotNull; a later call with a
     * non-null value replaces the earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks AppComponent.getApi on every get, not once at build time, so presenters see whatever the
   * AppComponent returns when they are created; a null result becomes a NullPointerException with
   * the message below.
   */
  private static class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy adapter for Context: every get asks the AppComponent again and turns a null answer
   * into a NullPointerException.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
