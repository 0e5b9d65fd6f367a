/*
 * Wires presenters into the media screens and fragments (detail, comments, Zan, Zhuan, YaoQing,
 * sharing, comment detail, ZhuYe) from a single AppComponent. The Builder requires an
 * AppComponent. initialize then creates one Api adapter, one presenter provider per screen and one
 * members injector per injectable screen. Each inject call runs the matching injector on the given
 * activity or fragment and returns it. The Api adapter reads from the AppComponent whenever a
 * presenter factory asks, and the token presenter provider is the one dependency handed to several
 * screens. Unlike the main component, nothing here asks the AppComponent for a Context.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.media.CommentDetailActivity;
import com.evrinix.ccser.view.media.CommentDetailActivity_MembersInjector;
import com.evrinix.ccser.view.media.MediaCommentFragment;
import com.evrinix.ccser.view.media.MediaCommentFragment_MembersInjector;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity_MembersInjector;
import com.evrinix.ccser.view.media.MediaYaoQingActivity;
import com.evrinix.ccser.view.media.MediaYaoQingActivity_MembersInjector;
import com.evrinix.ccser.view.media.MediaZanFragment;
import com.evrinix.ccser.view.media.MediaZanFragment_MembersInjector;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity_MembersInjector;
import com.evrinix.ccser.view.media.MediaZhuanFragment;
import com.evrinix.ccser.view.media.MediaZhuanFragment_MembersInjector;
import com.evrinix.ccser.view.media.YaoUserFragment;
import com.evrinix.ccser.view.media.YaoUserFragment_MembersInjector;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity_MembersInjector;
import com.evrinix.ccser.view.mediazhuye.MediaUserActivity;
import com.evrinix.ccser.view.presenter.media.CommentDetailPresenter;
import com.evrinix.ccser.view.presenter.media.CommentDetailPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.CommentPresenter;
import com.evrinix.ccser.view.presenter.media.CommentPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.MediaDetailPresenter;
import com.evrinix.ccser.view.presenter.media.MediaDetailPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.MediaSharePresenter;
import com.evrinix.ccser.view.presenter.media.MediaSharePresenter_Factory;
import com.evrinix.ccser.view.presenter.media.MediaZhuanPresenter;
import com.evrinix.ccser.view.presenter.media.MediaZhuanPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.YaoQingPresenter;
import com.evrinix.ccser.view.presenter.media.YaoQingPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.YaoUserPresenter;
import com.evrinix.ccser.view.presenter.media.YaoUserPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.ZanPresenter;
import com.evrinix.ccser.view.presenter.media.ZanPresenter_Factory;
import com.evrinix.ccser.view.presenter.media.ZhuYePresenter;
import com.evrinix.ccser.view.presenter.media.ZhuYePresenter_Factory;
import com.evrinix.ccser.view.presenter.media.ZhuanPresenter;
import com.evrinix.ccser.view.presenter.media.ZhuanPresenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.share.MediaShareActivity;
import com.evrinix.ccser.view.share.MediaShareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMediaComponent implements MediaComponent {
  /**
   * Every presenter factory below takes this one Api provider, so all media presenters obtain
   * their Api the same way.
   */
  private Provider<Api> getApiProvider;
  /**
   * Shared by the ZhuYe, MediaDetail, MediaZhuan, MediaShare and CommentDetail activity injectors;
   * the fragment injectors and the YaoQing activity injector never receive it.
   */
  private Provider<TokenPresenter> tokenPresenterProvider;
  private Provider<ZhuYePresenter> zhuYePresenterProvider;
  private MembersInjector<ZhuYeActivity> zhuYeActivityMembersInjector;
  private Provider<MediaDetailPresenter> mediaDetailPresenterProvider;
  private MembersInjector<MediaDetailActivity> mediaDetailActivityMembersInjector;
  private Provider<CommentPresenter> commentPresenterProvider;
  private MembersInjector<MediaCommentFragment> mediaCommentFragmentMembersInjector;
  private Provider<ZhuanPresenter> zhuanPresenterProvider;
  private MembersInjector<MediaZhuanFragment> mediaZhuanFragmentMembersInjector;
  private Provider<ZanPresenter> zanPresenterProvider;
  private MembersInjector<MediaZanFragment> mediaZanFragmentMembersInjector;
  private Provider<MediaZhuanPresenter> mediaZhuanPresenterProvider;
  private MembersInjector<MediaZhuanActivity> mediaZhuanActivityMembersInjector;
  private Provider<YaoQingPresenter> yaoQingPresenterProvider;
  private MembersInjector<MediaYaoQingActivity> mediaYaoQingActivityMembersInjector;
  private Provider<YaoUserPresenter> yaoUserPresenterProvider;
  private MembersInjector<YaoUserFragment> yaoUserFragmentMembersInjector;
  private Provider<MediaSharePresenter> mediaSharePresenterProvider;
  private MembersInjector<MediaShareActivity> mediaShareActivityMembersInjector;
  private Provider<CommentDetailPresenter> commentDetailPresenterProvider;
  private MembersInjector<CommentDetailActivity> commentDetailActivityMembersInjector;

  private DaggerMediaComponent(Builder builder) {
    // Checked only with JVM assertions enabled; the only caller, build, passes a non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Ordering matters because each create call stores the provider reference it is given right
   * then: the Api adapter must come first, the token provider before any injector that uses it,
   * and each screen's presenter provider directly before its injector.
   */
  private void initialize(final Builder builder) {

    this.getApiProvider = new ApiProvider(builder.appComponent);

    // Created ahead of all screen providers because five activity injectors further down capture
    // this field; moving it below them would give those injectors a null provider.
    this.tokenPresenterProvider =
        TokenPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.zhuYePresenterProvider =
        ZhuYePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    // Activities that take two providers get the token presenter first and their own screen
    // presenter second, matching the parameter order of their create methods.
    this.zhuYeActivityMembersInjector =
        ZhuYeActivity_MembersInjector.create(tokenPresenterProvider, zhuYePresenterProvider);

    this.mediaDetailPresenterProvider =
        MediaDetailPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.mediaDetailActivityMembersInjector =
        MediaDetailActivity_MembersInjector.create(
            tokenPresenterProvider, mediaDetailPresenterProvider);

    this.commentPresenterProvider =
        CommentPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    // Fragment injectors take only their own presenter provider, so fragments such as this one are
    // not given a token presenter by this component.
    this.mediaCommentFragmentMembersInjector =
        MediaCommentFragment_MembersInjector.create(commentPresenterProvider);

    this.zhuanPresenterProvider =
        ZhuanPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.mediaZhuanFragmentMembersInjector =
        MediaZhuanFragment_MembersInjector.create(zhuanPresenterProvider);

    this.zanPresenterProvider =
        ZanPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.mediaZanFragmentMembersInjector =
        MediaZanFragment_MembersInjector.create(zanPresenterProvider);

    this.mediaZhuanPresenterProvider =
        MediaZhuanPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.mediaZhuanActivityMembersInjector =
        MediaZhuanActivity_MembersInjector.create(
            tokenPresenterProvider, mediaZhuanPresenterProvider);

    this.yaoQingPresenterProvider =
        YaoQingPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    // MediaYaoQingActivity is the one activity here whose injector takes a single presenter
    // provider rather than the token pair.
    this.mediaYaoQingActivityMembersInjector =
        MediaYaoQingActivity_MembersInjector.create(yaoQingPresenterProvider);

    this.yaoUserPresenterProvider =
        YaoUserPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.yaoUserFragmentMembersInjector =
        YaoUserFragment_MembersInjector.create(yaoUserPresenterProvider);

    this.mediaSharePresenterProvider =
        MediaSharePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    // Follows the two-provider pattern like the detail and ZhuYe screens: token presenter, then
    // the share presenter.
    this.mediaShareActivityMembersInjector =
        MediaShareActivity_MembersInjector.create(
            tokenPresenterProvider, mediaSharePresenterProvider);

    this.commentDetailPresenterProvider =
        CommentDetailPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.commentDetailActivityMembersInjector =
        CommentDetailActivity_MembersInjector.create(
            tokenPresenterProvider, commentDetailPresenterProvider);
  }

  /**
   * Each inject overload applies its prebuilt injector to the argument and returns that same
   * object, so injection never swaps in a different instance.
   */
  @Override
  public ZhuYeActivity inject(ZhuYeActivity activity) {
    zhuYeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MediaDetailActivity inject(MediaDetailActivity activity) {
    mediaDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fragment overloads work exactly like the activity ones; the parameter is named fragment only
   * to reflect what is passed in.
   */
  @Override
  public MediaCommentFragment inject(MediaCommentFragment fragment) {
    mediaCommentFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MediaZhuanFragment inject(MediaZhuanFragment fragment) {
    mediaZhuanFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MediaZanFragment inject(MediaZanFragment fragment) {
    mediaZanFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MediaZhuanActivity inject(MediaZhuanActivity activity) {
    mediaZhuanActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MediaYaoQingActivity inject(MediaYaoQingActivity activity) {
    mediaYaoQingActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public YaoUserFragment inject(YaoUserFragment fragment) {
    yaoUserFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MediaShareActivity inject(MediaShareActivity activity) {
    mediaShareActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CommentDetailActivity inject(CommentDetailActivity activity) {
    commentDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * MediaUserActivity uses a no-op injector, so this call leaves the activity exactly as it was
   * passed in and creates no presenter.
   */
  @Override
  public MediaUserActivity inject(MediaUserActivity activity) {
    MembersInjectors.<MediaUserActivity>noOp().injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Without a prior appComponent call this throws IllegalStateException naming AppComponent, so
     * a component never exists whose Api adapter would hold null.
     */
    public MediaComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMediaComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException via checkNotNull; repeated calls simply keep
     * the last non-null AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter from the AppComponent to a Provider of Api: it keeps the AppComponent reference and
   * defers every lookup until get is called.
   */
  private static class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // Runs on every get, so each presenter built through a factory sees the AppComponent's
      // current Api; a null from getApi raises NullPointerException with this message instead of
      // reaching a presenter.
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
