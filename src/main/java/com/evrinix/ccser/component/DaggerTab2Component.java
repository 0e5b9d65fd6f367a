/*
 * Wires the tab-two fragment and activities to their presenters with Dagger. The builder takes an
 * AppComponent, and initialize wraps its getApi and getContext methods in providers. It then
 * builds one presenter provider per presenter type on top of those, and wraps the presenter
 * providers in per-screen members injectors. Each inject method hands the given object to its
 * injector, which fills its presenter fields, and returns that same object. Some presenter
 * providers are shared between screens, and the three image preview activities use a no-op
 * injector, so they come back unchanged.
 */
package com.evrinix.ccser.component;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.common.ImgPreviewXianSuoActivity;
import com.evrinix.ccser.view.common.ImgPreviewYuJingActivity;
import com.evrinix.ccser.view.common.ImgPreviewwarnImgActivity;
import com.evrinix.ccser.view.presenter.ShenSuPresenter;
import com.evrinix.ccser.view.presenter.ShenSuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab2.Tab2LossPresenter;
import com.evrinix.ccser.view.presenter.tab2.Tab2LossPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab2.Tab2MapPresenter;
import com.evrinix.ccser.view.presenter.tab2.Tab2MapPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab2.XianSuoAddPresenter;
import com.evrinix.ccser.view.presenter.tab2.XianSuoAddPresenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.tab2.Tab2MapFragment;
import com.evrinix.ccser.view.tab2.Tab2MapFragment_MembersInjector;
import com.evrinix.ccser.view.tab2.loss.LossActivity;
import com.evrinix.ccser.view.tab2.loss.LossActivity_MembersInjector;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity_MembersInjector;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity_MembersInjector;
import com.evrinix.ccser.view.tab2.loss.ShenActivity;
import com.evrinix.ccser.view.tab2.loss.ShenActivity_MembersInjector;
import com.evrinix.ccser.view.tab2.loss.XianSuoAddActivity;
import com.evrinix.ccser.view.tab2.loss.XianSuoAddActivity_MembersInjector;
import com.evrinix.ccser.view.tab2.loss.XianSuoHuiFuActivity;
import com.evrinix.ccser.view.tab2.loss.XianSuoHuiFuActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTab2Component implements Tab2Component {
  /**
   * Asks the parent AppComponent for the Api; all six presenter factories built in initialize take
   * this provider.
   */
  private Provider<Api> getApiProvider;

  private Provider<Tab2MapPresenter> tab2MapPresenterProvider;

  private MembersInjector<Tab2MapFragment> tab2MapFragmentMembersInjector;

  private Provider<TokenPresenter> tokenPresenterProvider;

  private Provider<XianSuoAddPresenter> xianSuoAddPresenterProvider;

  private MembersInjector<XianSuoAddActivity> xianSuoAddActivityMembersInjector;

  private MembersInjector<XianSuoHuiFuActivity> xianSuoHuiFuActivityMembersInjector;

  private Provider<Tab2LossPresenter> tab2LossPresenterProvider;

  private MembersInjector<LossActivity> lossActivityMembersInjector;

  /**
   * Only the Tab2Map and Tab2YuJingDetail presenter factories take this provider; the other four
   * presenters are built from the Api provider alone.
   */
  private Provider<Context> getContextProvider;

  private Provider<Tab2YuJingDetailPresenter> tab2YuJingDetailPresenterProvider;

  private MembersInjector<LossDetailActivity> lossDetailActivityMembersInjector;

  private MembersInjector<LossSuccessDetailActivity> lossSuccessDetailActivityMembersInjector;

  private Provider<ShenSuPresenter> shenSuPresenterProvider;

  private MembersInjector<ShenActivity> shenActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing AppComponent; the
   * assert only runs when the JVM has assertions enabled.
   */
  private DaggerTab2Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the current value of the provider
   * fields passed to it. The Api and Context providers must be set before the presenter factories,
   * and each presenter provider must be set before the injectors that use it. Reordering would
   * hand a null provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApiProvider = new GetApiProvider(builder.appComponent);
    this.getContextProvider = new GetContextProvider(builder.appComponent);
    // A no-op members injector means nothing is field-injected into the presenter itself; it only
    // gets its constructor inputs, the Api and the Context.
    this.tab2MapPresenterProvider =
        Tab2MapPresenter_Factory.create(
            MembersInjectors.<Tab2MapPresenter>noOp(), getApiProvider, getContextProvider);
    this.tab2MapFragmentMembersInjector =
        Tab2MapFragment_MembersInjector.create(tab2MapPresenterProvider);
    // This one token provider goes to the XianSuoAdd, XianSuoHuiFu and Shen injectors, so those
    // three activities draw token presenters from the same source.
    this.tokenPresenterProvider =
        TokenPresenter_Factory.create(MembersInjectors.<TokenPresenter>noOp(), getApiProvider);
    this.xianSuoAddPresenterProvider =
        XianSuoAddPresenter_Factory.create(
            MembersInjectors.<XianSuoAddPresenter>noOp(), getApiProvider);
    // XianSuoAddActivity and XianSuoHuiFuActivity receive the same pair of providers: the token
    // presenter and the XianSuoAdd presenter.
    this.xianSuoAddActivityMembersInjector =
        XianSuoAddActivity_MembersInjector.create(tokenPresenterProvider, xianSuoAddPresenterProvider);
    this.xianSuoHuiFuActivityMembersInjector =
        XianSuoHuiFuActivity_MembersInjector.create(
            tokenPresenterProvider, xianSuoAddPresenterProvider);
    this.tab2LossPresenterProvider =
        Tab2LossPresenter_Factory.create(
            MembersInjectors.<Tab2LossPresenter>noOp(), getApiProvider);
    // LossActivity takes only its loss presenter and no token presenter.
    this.lossActivityMembersInjector =
        LossActivity_MembersInjector.create(tab2LossPresenterProvider);
    this.tab2YuJingDetailPresenterProvider =
        Tab2YuJingDetailPresenter_Factory.create(
            MembersInjectors.<Tab2YuJingDetailPresenter>noOp(),
            getApiProvider,
            getContextProvider);
    // Both LossDetailActivity and LossSuccessDetailActivity draw from
    // tab2YuJingDetailPresenterProvider; neither has a presenter of its own.
    this.lossDetailActivityMembersInjector =
        LossDetailActivity_MembersInjector.create(tab2YuJingDetailPresenterProvider);
    this.lossSuccessDetailActivityMembersInjector =
        LossSuccessDetailActivity_MembersInjector.create(tab2YuJingDetailPresenterProvider);
    this.shenSuPresenterProvider =
        ShenSuPresenter_Factory.create(MembersInjectors.<ShenSuPresenter>noOp(), getApiProvider);
    // ShenActivity pairs the shared token provider with the ShenSu presenter provider.
    this.shenActivityMembersInjector =
        ShenActivity_MembersInjector.create(tokenPresenterProvider, shenSuPresenterProvider);
  }

  @Override
  public Tab2MapFragment inject(Tab2MapFragment tab2MapFragment) {
    tab2MapFragmentMembersInjector.injectMembers(tab2MapFragment);
    return tab2MapFragment;
  }

  @Override
  public XianSuoAddActivity inject(XianSuoAddActivity xianSuoAddActivity) {
    xianSuoAddActivityMembersInjector.injectMembers(xianSuoAddActivity);
    return xianSuoAddActivity;
  }

  @Override
  public XianSuoHuiFuActivity inject(XianSuoHuiFuActivity xianSuoHuiFuActivity) {
    xianSuoHuiFuActivityMembersInjector.injectMembers(xianSuoHuiFuActivity);
    return xianSuoHuiFuActivity;
  }

  /**
   * No member injection happens here: the no-op injector leaves the activity as it is, and the
   * call only returns its argument. The next two preview activities are handled the same way.
   */
  @Override
  public ImgPreviewXianSuoActivity inject(ImgPreviewXianSuoActivity imgPreviewXianSuoActivity) {
    MembersInjectors.<ImgPreviewXianSuoActivity>noOp().injectMembers(imgPreviewXianSuoActivity);
    return imgPreviewXianSuoActivity;
  }

  @Override
  public ImgPreviewYuJingActivity inject(ImgPreviewYuJingActivity imgPreviewYuJingActivity) {
    MembersInjectors.<ImgPreviewYuJingActivity>noOp().injectMembers(imgPreviewYuJingActivity);
    return imgPreviewYuJingActivity;
  }

  @Override
  public ImgPreviewwarnImgActivity inject(ImgPreviewwarnImgActivity imgPreviewwarnImgActivity) {
    MembersInjectors.<ImgPreviewwarnImgActivity>noOp().injectMembers(imgPreviewwarnImgActivity);
    return imgPreviewwarnImgActivity;
  }

  @Override
  public LossActivity inject(LossActivity lossActivity) {
    lossActivityMembersInjector.injectMembers(lossActivity);
    return lossActivity;
  }

  @Override
  public LossDetailActivity inject(LossDetailActivity lossDetailActivity) {
    lossDetailActivityMembersInjector.injectMembers(lossDetailActivity);
    return lossDetailActivity;
  }

  @Override
  public LossSuccessDetailActivity inject(LossSuccessDetailActivity lossSuccessDetailActivity) {
    lossSuccessDetailActivityMembersInjector.injectMembers(lossSuccessDetailActivity);
    return lossSuccessDetailActivity;
  }

  @Override
  public ShenActivity inject(ShenActivity shenActivity) {
    shenActivityMembersInjector.injectMembers(shenActivity);
    return shenActivity;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the AppComponent class when the appComponent setter was
     * never called, so a component is never built without its parent.
     */
    public Tab2Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab2Component(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null right away. Build's own check therefore
     * only catches the case where this setter was skipped.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's getApi method to a Provider. Nothing is cached here, so each get call asks
   * the parent again.
   */
  private static class GetApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    GetApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // A null Api from the parent fails here with this message instead of reaching a presenter.
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the parent's getContext method in the same way for the two presenter factories that
   * need a Context.
   */
  private static class GetContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    GetContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
