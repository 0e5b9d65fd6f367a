/*
 * Implements FaBuComponent with Dagger-style wiring. A Builder must receive an AppComponent, build
 * creates the component, and each inject method fills one screen's fields through that screen's
 * MembersInjector. apiProvider and tokenPresenterProvider are shared across inject calls, while
 * the other presenter providers are created inside each call.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.common.ImgPreviewResourceActivity;
import com.evrinix.ccser.view.common.ImgPreviewResourceActivity_MembersInjector;
import com.evrinix.ccser.view.fabu.BiaoQianActivity;
import com.evrinix.ccser.view.fabu.BiaoQianActivity_MembersInjector;
import com.evrinix.ccser.view.fabu.FaBuActivity;
import com.evrinix.ccser.view.fabu.FaBuAudioActivity;
import com.evrinix.ccser.view.fabu.FaBuAudioActivity_MembersInjector;
import com.evrinix.ccser.view.fabu.FaBuTextActivity;
import com.evrinix.ccser.view.fabu.FaBuTextActivity_MembersInjector;
import com.evrinix.ccser.view.fabu.FaBuTopicActivity;
import com.evrinix.ccser.view.fabu.FaBuTopicActivity_MembersInjector;
import com.evrinix.ccser.view.fabu.GuanZhuListActivity;
import com.evrinix.ccser.view.fabu.GuanZhuListActivity_MembersInjector;
import com.evrinix.ccser.view.presenter.ImgDelPresenter_Factory;
import com.evrinix.ccser.view.presenter.fabu.BiaoQianPresenter_Factory;
import com.evrinix.ccser.view.presenter.fabu.FaBuTextPresenter_Factory;
import com.evrinix.ccser.view.presenter.fabu.FaBuTopicPresenter_Factory;
import com.evrinix.ccser.view.presenter.fabu.GuanZhuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the publishing screens and the resource preview to their presenters. The Api comes from
 * the AppComponent each time a presenter is built; every injection gets fresh presenters.
 */
public final class DaggerFaBuComponent implements FaBuComponent {
  /**
   * Calls appComponent.getApi on every get, so a presenter built later receives whatever Api the
   * AppComponent returns at that moment.
   */
  private final Provider<Api> apiProvider;
  /**
   * Built once in the constructor and passed to every screen injector except FaBuActivity's.
   */
  private final Provider<TokenPresenter> tokenPresenterProvider;

  private DaggerFaBuComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // checkNotNull throws a NullPointerException with this message if the AppComponent returns a
    // null Api; this happens when a presenter is requested, not when the component is built.
    this.apiProvider =
        () -> Preconditions.checkNotNull(
            appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    // The noOp members injector means the TokenPresenter gets no field injection beyond what its
    // factory supplies from apiProvider.
    this.tokenPresenterProvider = TokenPresenter_Factory.create(MembersInjectors.noOp(), apiProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public FaBuActivity inject(FaBuActivity faBuActivity) {
    // FaBuActivity has nothing to inject, so a no-op injector runs and the same activity is
    // returned.
    MembersInjectors.<FaBuActivity>noOp().injectMembers(faBuActivity);
    return faBuActivity;
  }

  @Override
  public FaBuTopicActivity inject(FaBuTopicActivity faBuTopicActivity) {
    // Each call builds a new presenter factory and injector; nothing from a previous injection is
    // reused apart from the two shared providers.
    FaBuTopicActivity_MembersInjector.create(tokenPresenterProvider,
        FaBuTopicPresenter_Factory.create(MembersInjectors.noOp(), apiProvider))
        .injectMembers(faBuTopicActivity);
    return faBuTopicActivity;
  }

  @Override
  public FaBuTextActivity inject(FaBuTextActivity faBuTextActivity) {
    FaBuTextActivity_MembersInjector.create(tokenPresenterProvider,
        FaBuTextPresenter_Factory.create(MembersInjectors.noOp(), apiProvider))
        .injectMembers(faBuTextActivity);
    return faBuTextActivity;
  }

  @Override
  public FaBuAudioActivity inject(FaBuAudioActivity faBuAudioActivity) {
    // The audio screen is given a FaBuTextPresenter factory, the same presenter type the text
    // screen receives.
    FaBuAudioActivity_MembersInjector.create(tokenPresenterProvider,
        FaBuTextPresenter_Factory.create(MembersInjectors.noOp(), apiProvider))
        .injectMembers(faBuAudioActivity);
    return faBuAudioActivity;
  }

  @Override
  public BiaoQianActivity inject(BiaoQianActivity biaoQianActivity) {
    BiaoQianActivity_MembersInjector.create(tokenPresenterProvider,
        BiaoQianPresenter_Factory.create(MembersInjectors.noOp(), apiProvider))
        .injectMembers(biaoQianActivity);
    return biaoQianActivity;
  }

  @Override
  public GuanZhuListActivity inject(GuanZhuListActivity guanZhuListActivity) {
    // GuanZhuPresenter is built through a lambda that calls its constructor with the current Api
    // on each get.
    GuanZhuListActivity_MembersInjector.create(tokenPresenterProvider,
        () -> new GuanZhuPresenter(apiProvider.get()))
        .injectMembers(guanZhuListActivity);
    return guanZhuListActivity;
  }

  @Override
  public ImgPreviewResourceActivity inject(ImgPreviewResourceActivity imgPreviewResourceActivity) {
    // The preview screen gets an ImgDelPresenter next to the shared token presenter.
    ImgPreviewResourceActivity_MembersInjector.create(tokenPresenterProvider,
        ImgDelPresenter_Factory.create(MembersInjectors.noOp(), apiProvider))
        .injectMembers(imgPreviewResourceActivity);
    return imgPreviewResourceActivity;
  }

  /**
   * Collects the single required dependency; build fails fast when it was never set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FaBuComponent build() {
      if (appComponent == null) {
        // The message names the interface, e.g. "com.evrinix.ccser.component.AppComponent must be
        // set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaBuComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so build's check only catches a Builder whose appComponent method
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
