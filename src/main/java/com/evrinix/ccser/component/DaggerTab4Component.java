/*
 * Builds the object graph for a group of screens from one AppComponent. It wraps the
 * AppComponent's Api and Context accessors in providers, builds one presenter provider per
 * presenter type, and feeds those providers into one members injector per screen. Callers get an
 * instance only through builder(): they set the AppComponent and then call build(), which runs
 * initialize once to wire every field. After that, each inject overload hands its screen to the
 * matching injector, which fills the screen's fields from the presenter providers, and returns the
 * same object. Screens with nothing to fill go to a no-op injector. No provider here caches what
 * it returns, and ApiProvider and ContextProvider ask the AppComponent again on every get.
 */
package com.evrinix.ccser.component;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.view.common.ImgPreviewMediaPhotoActivity;
import com.evrinix.ccser.view.common.ImgPreviewTab4Dang2Activity;
import com.evrinix.ccser.view.common.ImgPreviewTab4DangActivity;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaCommentActivity_MembersInjector;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingPresenter;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.CollectPresenter;
import com.evrinix.ccser.view.presenter.tab4.CollectPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.DraftPresenter;
import com.evrinix.ccser.view.presenter.tab4.DraftPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.FamilyPresenter;
import com.evrinix.ccser.view.presenter.tab4.FamilyPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.MediaPhotoPresenter;
import com.evrinix.ccser.view.presenter.tab4.MediaPhotoPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.SelectDangPresenter;
import com.evrinix.ccser.view.presenter.tab4.SelectDangPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.Tab4Presenter;
import com.evrinix.ccser.view.presenter.tab4.Tab4Presenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.YaoQingPresenter;
import com.evrinix.ccser.view.presenter.tab4.YaoQingPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DNADanHaoPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DNADanHaoPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DNAdescPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DNAdescPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DNAjianPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DNAjianPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DangAddPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DangAddPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail1Presenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail1Presenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail2Presenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail2Presenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail3Presenter;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail3Presenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.RenZhengPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.RenZhengPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.Tab4DangPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.Tab4DangPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.ToAddressPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.ToAddressPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.dang.WuLiuPresenter;
import com.evrinix.ccser.view.presenter.tab4.dang.WuLiuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.AddFenZuPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.AddFenZuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.FenSiPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.FenSiPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.FenZuPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.FenZuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.FsTuiJianPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.FsTuiJianPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.GuanZhuPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.GuanZhuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.MediaCommentPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.MediaCommentPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.ShouHuPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.ShouHuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.fensi.Tab4FaBuPresenter;
import com.evrinix.ccser.view.presenter.tab4.fensi.Tab4FaBuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.ContractPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.ContractPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.EditPwdPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.EditPwdPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.LogoutPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.LogoutPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.Manager3Presenter;
import com.evrinix.ccser.view.presenter.tab4.set.Manager3Presenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.PingBiPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.PingBiPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.SearchUserPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.SearchUserPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.SelectUserPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.SelectUserPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.TouSuPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.TouSuPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.set.WenTiPresenter;
import com.evrinix.ccser.view.presenter.tab4.set.WenTiPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnPresenter;
import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnShangPresenter;
import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnShangPresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.ziliao.EditNikePresenter;
import com.evrinix.ccser.view.presenter.tab4.ziliao.EditNikePresenter_Factory;
import com.evrinix.ccser.view.presenter.tab4.ziliao.ZiLiaoPresenter;
import com.evrinix.ccser.view.presenter.tab4.ziliao.ZiLiaoPresenter_Factory;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter_Factory;
import com.evrinix.ccser.view.tab1.group.AddFenZuActivity;
import com.evrinix.ccser.view.tab1.group.AddFenZuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.CollectActivity;
import com.evrinix.ccser.view.tab4.CollectActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.DraftActivity;
import com.evrinix.ccser.view.tab4.DraftActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.FamilyActivity;
import com.evrinix.ccser.view.tab4.FamilyActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.MediaPhotoActivity;
import com.evrinix.ccser.view.tab4.MediaPhotoActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.SelectDangActivity;
import com.evrinix.ccser.view.tab4.SelectDangActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.Tab4Fragment;
import com.evrinix.ccser.view.tab4.Tab4Fragment_MembersInjector;
import com.evrinix.ccser.view.tab4.YaoQingActivity;
import com.evrinix.ccser.view.tab4.YaoQingActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DNADanHaoActivity;
import com.evrinix.ccser.view.tab4.childdang.DNADanHaoActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DNAShenActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAShenActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DNAShouActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAdescActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAdescActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DNAjianActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAjianActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.view.tab4.childdang.DangActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DangAddActivity;
import com.evrinix.ccser.view.tab4.childdang.DangAddActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DangDetail1Activity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail1Activity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DangDetail2Activity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail2Activity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.DangDetail3Activity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail3Activity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.QianMingActivity;
import com.evrinix.ccser.view.tab4.childdang.RenZhengActivity;
import com.evrinix.ccser.view.tab4.childdang.RenZhengActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.ToAddressActivity;
import com.evrinix.ccser.view.tab4.childdang.ToAddressActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.childdang.WuLiuActivity;
import com.evrinix.ccser.view.tab4.childdang.WuLiuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.fensi.FenSiActivity;
import com.evrinix.ccser.view.tab4.fensi.FenSiActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.fensi.FsTuiJianActivity;
import com.evrinix.ccser.view.tab4.fensi.FsTuiJianActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.fensi.GuanZhuActivity;
import com.evrinix.ccser.view.tab4.fensi.GuanZhuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.fensi.ShouHuActivity;
import com.evrinix.ccser.view.tab4.fensi.ShouHuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.fensi.Tab4FaBuActivity;
import com.evrinix.ccser.view.tab4.fensi.Tab4FaBuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.AboutActivity;
import com.evrinix.ccser.view.tab4.set.ContractActivity;
import com.evrinix.ccser.view.tab4.set.ContractActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.EditPwdActivity;
import com.evrinix.ccser.view.tab4.set.EditPwdActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.Manager1Activity;
import com.evrinix.ccser.view.tab4.set.Manager2Activity;
import com.evrinix.ccser.view.tab4.set.Manager2Activity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.Manager3Activity;
import com.evrinix.ccser.view.tab4.set.Manager3Activity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.PingBiActivity;
import com.evrinix.ccser.view.tab4.set.PingBiActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.SearchUserActivity;
import com.evrinix.ccser.view.tab4.set.SearchUserActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.SelectUserActivity;
import com.evrinix.ccser.view.tab4.set.SetActivity;
import com.evrinix.ccser.view.tab4.set.SetActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.TouSuActivity;
import com.evrinix.ccser.view.tab4.set.TouSuActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.set.UsersFragment;
import com.evrinix.ccser.view.tab4.set.UsersFragment_MembersInjector;
import com.evrinix.ccser.view.tab4.set.WenTiActivity;
import com.evrinix.ccser.view.tab4.set.WenTiActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.yujing.CloseWarnFinishActivity;
import com.evrinix.ccser.view.tab4.yujing.MyselfReanActivity;
import com.evrinix.ccser.view.tab4.yujing.MyselfReanActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.yujing.OtherReanActivity;
import com.evrinix.ccser.view.tab4.yujing.OtherReanActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.yujing.ThemNoMoneyReasonActivity;
import com.evrinix.ccser.view.tab4.yujing.ThemNoMoneyReasonActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.yujing.ThemReasonActivity;
import com.evrinix.ccser.view.tab4.yujing.ThemReasonActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.yujing.UserYuJingActivity;
import com.evrinix.ccser.view.tab4.yujing.UserYuJingActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.yujing.YuJingDetailActivity;
import com.evrinix.ccser.view.tab4.yujing.YuJingDetailActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.ziliao.EditNikeActivity;
import com.evrinix.ccser.view.tab4.ziliao.EditNikeActivity_MembersInjector;
import com.evrinix.ccser.view.tab4.ziliao.WanShanActivity;
import com.evrinix.ccser.view.tab4.ziliao.ZiLiaoActivity;
import com.evrinix.ccser.view.tab4.ziliao.ZiLiaoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once, in initialize, during construction and is never written again.
 * Once build() returns, the component only reads its fields, so inject can run any number of times
 * on the same instance.
 */
public final class DaggerTab4Component implements Tab4Component {
  /**
   * Wraps the AppComponent's getApi(). Every presenter factory in initialize receives this same
   * provider instance, which is why it is assigned on the first line there.
   */
  private Provider<Api> getApiProvider;

  /**
   * Built from tab4PresenterProvider alone. Unlike most screen injectors here, it does not also
   * take tokenPresenterProvider.
   */
  private MembersInjector<Tab4Fragment> tab4FragmentMembersInjector;

  /**
   * The most widely shared provider. Many screen injectors take it, and wherever they do it is the
   * first argument, ahead of the screen's own presenter provider.
   */
  private Provider<TokenPresenter> tokenPresenterProvider;

  private Provider<Tab4Presenter> tab4PresenterProvider;

  /**
   * Draws on the tab2 yujing presenter provider rather than on a provider from the tab4 presenter
   * packages.
   */
  private MembersInjector<UserYuJingActivity> userYuJingActivityMembersInjector;

  /**
   * Its factory needs both Api and Context, so this provider can only be built after
   * getContextProvider.
   */
  private Provider<Tab2YuJingPresenter> tab2YuJingPresenterProvider;

  /**
   * Wraps the AppComponent's getContext(). Only the two Tab2YuJing presenter factories take it;
   * every other factory gets the Api provider alone.
   */
  private Provider<Context> getContextProvider;

  private Provider<Tab2YuJingDetailPresenter> tab2YuJingDetailPresenterProvider;

  /**
   * Takes two providers, the token presenter and the Tab2YuJing detail presenter, in that order.
   */
  private MembersInjector<YuJingDetailActivity> yuJingDetailActivityMembersInjector;

  private MembersInjector<MyselfReanActivity> myselfReanActivityMembersInjector;

  /**
   * One provider serves three screens: the MyselfRean, OtherRean and ThemNoMoneyReason injectors
   * all take it as their second argument.
   */
  private Provider<CloseWarnPresenter> closeWarnPresenterProvider;

  private MembersInjector<OtherReanActivity> otherReanActivityMembersInjector;

  private MembersInjector<ThemNoMoneyReasonActivity> themNoMoneyReasonActivityMembersInjector;

  /**
   * Taken only by the ThemReasonActivity injector. That injector is wired like its three sibling
   * reason screens except for this presenter.
   */
  private Provider<CloseWarnShangPresenter> closeWarnShangPresenterProvider;

  private MembersInjector<ThemReasonActivity> themReasonActivityMembersInjector;

  private Provider<Tab4DangPresenter> tab4DangPresenterProvider;

  /**
   * Takes just the Tab4Dang presenter provider, with no token presenter.
   */
  private MembersInjector<DangActivity> dangActivityMembersInjector;

  /**
   * Shared by two injectors, DNAdescActivity's and DNAShenActivity's. This component declares no
   * presenter provider of DNAShenActivity's own.
   */
  private Provider<DNAdescPresenter> dNAdescPresenterProvider;

  private MembersInjector<DNAdescActivity> dNAdescActivityMembersInjector;

  private MembersInjector<DNAShenActivity> dNAShenActivityMembersInjector;

  private Provider<DangAddPresenter> dangAddPresenterProvider;

  private MembersInjector<DangAddActivity> dangAddActivityMembersInjector;

  /**
   * The DangDetail1 and DangDetail3 screens take only their own presenter, while DangDetail2 also
   * takes the token presenter.
   */
  private Provider<DangDetail1Presenter> dangDetail1PresenterProvider;

  private MembersInjector<DangDetail1Activity> dangDetail1ActivityMembersInjector;

  private Provider<ToAddressPresenter> toAddressPresenterProvider;

  private MembersInjector<ToAddressActivity> toAddressActivityMembersInjector;

  private Provider<DangDetail2Presenter> dangDetail2PresenterProvider;

  private MembersInjector<DangDetail2Activity> dangDetail2ActivityMembersInjector;

  private Provider<DangDetail3Presenter> dangDetail3PresenterProvider;

  private MembersInjector<DangDetail3Activity> dangDetail3ActivityMembersInjector;

  private Provider<DNAjianPresenter> dNAjianPresenterProvider;

  private MembersInjector<DNAjianActivity> dNAjianActivityMembersInjector;

  private Provider<DNADanHaoPresenter> dNADanHaoPresenterProvider;

  private MembersInjector<DNADanHaoActivity> dNADanHaoActivityMembersInjector;

  private Provider<WuLiuPresenter> wuLiuPresenterProvider;

  private MembersInjector<WuLiuActivity> wuLiuActivityMembersInjector;

  private Provider<RenZhengPresenter> renZhengPresenterProvider;

  private MembersInjector<RenZhengActivity> renZhengActivityMembersInjector;

  /**
   * Feeds the SetActivity injector, so SetActivity receives both this presenter and the token
   * presenter.
   */
  private Provider<LogoutPresenter> logoutPresenterProvider;

  private MembersInjector<SetActivity> setActivityMembersInjector;

  private Provider<EditPwdPresenter> editPwdPresenterProvider;

  private MembersInjector<EditPwdActivity> editPwdActivityMembersInjector;

  /**
   * Taken by two injectors, Manager2Activity's and Manager3Activity's.
   */
  private Provider<Manager2Presenter> manager2PresenterProvider;

  private MembersInjector<Manager2Activity> manager2ActivityMembersInjector;

  private Provider<Manager3Presenter> manager3PresenterProvider;

  /**
   * The only injector here built from three providers: the token presenter, the Manager2 presenter
   * and the Manager3 presenter.
   */
  private MembersInjector<Manager3Activity> manager3ActivityMembersInjector;

  private Provider<WenTiPresenter> wenTiPresenterProvider;

  private MembersInjector<WenTiActivity> wenTiActivityMembersInjector;

  private Provider<ContractPresenter> contractPresenterProvider;

  private MembersInjector<ContractActivity> contractActivityMembersInjector;

  private Provider<SearchUserPresenter> searchUserPresenterProvider;

  private MembersInjector<SearchUserActivity> searchUserActivityMembersInjector;

  private Provider<TouSuPresenter> touSuPresenterProvider;

  private MembersInjector<TouSuActivity> touSuActivityMembersInjector;

  /**
   * Feeds the UsersFragment injector, not SelectUserActivity's. The inject overload for
   * SelectUserActivity uses a no-op injector.
   */
  private Provider<SelectUserPresenter> selectUserPresenterProvider;

  private MembersInjector<UsersFragment> usersFragmentMembersInjector;

  private Provider<PingBiPresenter> pingBiPresenterProvider;

  private MembersInjector<PingBiActivity> pingBiActivityMembersInjector;

  private Provider<ZiLiaoPresenter> ziLiaoPresenterProvider;

  private MembersInjector<ZiLiaoActivity> ziLiaoActivityMembersInjector;

  private Provider<EditNikePresenter> editNikePresenterProvider;

  private MembersInjector<EditNikeActivity> editNikeActivityMembersInjector;

  private Provider<Tab4FaBuPresenter> tab4FaBuPresenterProvider;

  private MembersInjector<Tab4FaBuActivity> tab4FaBuActivityMembersInjector;

  private Provider<MediaCommentPresenter> mediaCommentPresenterProvider;

  /**
   * MediaCommentActivity sits in the media view package but is wired by this component with the
   * fensi MediaCommentPresenter.
   */
  private MembersInjector<MediaCommentActivity> mediaCommentActivityMembersInjector;

  private Provider<ShouHuPresenter> shouHuPresenterProvider;

  private MembersInjector<ShouHuActivity> shouHuActivityMembersInjector;

  private Provider<FenSiPresenter> fenSiPresenterProvider;

  private MembersInjector<FenSiActivity> fenSiActivityMembersInjector;

  private Provider<GuanZhuPresenter> guanZhuPresenterProvider;

  private MembersInjector<GuanZhuActivity> guanZhuActivityMembersInjector;

  private Provider<FsTuiJianPresenter> fsTuiJianPresenterProvider;

  private MembersInjector<FsTuiJianActivity> fsTuiJianActivityMembersInjector;

  private Provider<FenZuPresenter> fenZuPresenterProvider;

  private MembersInjector<FenZuActivity> fenZuActivityMembersInjector;

  private Provider<AddFenZuPresenter> addFenZuPresenterProvider;

  /**
   * AddFenZuActivity comes from the tab1 group view package, yet it is injected here with the
   * fensi AddFenZuPresenter.
   */
  private MembersInjector<AddFenZuActivity> addFenZuActivityMembersInjector;

  private Provider<MediaPhotoPresenter> mediaPhotoPresenterProvider;

  /**
   * Takes only the MediaPhoto presenter provider. The related ImgPreviewMediaPhotoActivity gets a
   * no-op injector instead.
   */
  private MembersInjector<MediaPhotoActivity> mediaPhotoActivityMembersInjector;

  private Provider<CollectPresenter> collectPresenterProvider;

  private MembersInjector<CollectActivity> collectActivityMembersInjector;

  private Provider<FamilyPresenter> familyPresenterProvider;

  private MembersInjector<FamilyActivity> familyActivityMembersInjector;

  private Provider<SelectDangPresenter> selectDangPresenterProvider;

  private MembersInjector<SelectDangActivity> selectDangActivityMembersInjector;

  private Provider<DraftPresenter> draftPresenterProvider;

  private MembersInjector<DraftActivity> draftActivityMembersInjector;

  private Provider<YaoQingPresenter> yaoQingPresenterProvider;

  /**
   * Last field. The YaoQing injector is also the last assignment in initialize.
   */
  private MembersInjector<YaoQingActivity> yaoQingActivityMembersInjector;

  /**
   * Private, so builder().build() is the only way in, and build() has already made sure
   * appComponent is set. The assert runs only when assertions are enabled, and it cannot fail on
   * that route because build() passes this.
   */
  private DaggerTab4Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. Builders, and the components they produce, share nothing
   * except the AppComponent given to them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph in dependency order. Each create call or constructor receives the current
   * value of a field, not a reference to the field, so a provider must be assigned before any
   * statement that passes it on. For example, moving tokenPresenterProvider below the YuJingDetail
   * injector would pass null to that create call. This method calls get on no provider, so the Api
   * and Context are not fetched here.
   */
  private void initialize(final Builder builder) {
    // builder.appComponent cannot be null at this point, because build() throws before
    // constructing when it is unset.
    this.getApiProvider = new ApiProvider(builder.appComponent);
    // Each presenter factory receives a no-op members injector for its presenter type plus the
    // providers it depends on. This component hands presenters nothing else.
    this.tab4PresenterProvider =
        Tab4Presenter_Factory.create(MembersInjectors.<Tab4Presenter>noOp(), getApiProvider);
    // Needs tab4PresenterProvider, which is why that provider is assigned in the statement just
    // above.
    this.tab4FragmentMembersInjector = Tab4Fragment_MembersInjector.create(tab4PresenterProvider);
    // Assigned before the Tab2YuJing factories, the only two that take it.
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.tab2YuJingPresenterProvider =
        Tab2YuJingPresenter_Factory.create(
            MembersInjectors.<Tab2YuJingPresenter>noOp(), getApiProvider, getContextProvider);
    this.userYuJingActivityMembersInjector =
        UserYuJingActivity_MembersInjector.create(tab2YuJingPresenterProvider);
    // First needed by the YuJingDetail injector a few statements down. From here on, every
    // injector that takes the token presenter can rely on it being set.
    this.tokenPresenterProvider =
        TokenPresenter_Factory.create(MembersInjectors.<TokenPresenter>noOp(), getApiProvider);
    // Like tab2YuJingPresenterProvider, this factory takes Api and then Context, in that order.
    this.tab2YuJingDetailPresenterProvider =
        Tab2YuJingDetailPresenter_Factory.create(
            MembersInjectors.<Tab2YuJingDetailPresenter>noOp(), getApiProvider, getContextProvider);
    this.yuJingDetailActivityMembersInjector =
        YuJingDetailActivity_MembersInjector.create(
            tokenPresenterProvider, tab2YuJingDetailPresenterProvider);
    // Built once and then reused by the three reason injectors that follow, so those screens draw
    // from the same provider object.
    this.closeWarnPresenterProvider =
        CloseWarnPresenter_Factory.create(
            MembersInjectors.<CloseWarnPresenter>noOp(), getApiProvider);
    this.myselfReanActivityMembersInjector =
        MyselfReanActivity_MembersInjector.create(
            tokenPresenterProvider, closeWarnPresenterProvider);
    this.otherReanActivityMembersInjector =
        OtherReanActivity_MembersInjector.create(tokenPresenterProvider, closeWarnPresenterProvider);
    this.themNoMoneyReasonActivityMembersInjector =
        ThemNoMoneyReasonActivity_MembersInjector.create(
            tokenPresenterProvider, closeWarnPresenterProvider);
    // Assigned before the ThemReasonActivity injector, its only consumer.
    this.closeWarnShangPresenterProvider =
        CloseWarnShangPresenter_Factory.create(
            MembersInjectors.<CloseWarnShangPresenter>noOp(), getApiProvider);
    this.themReasonActivityMembersInjector =
        ThemReasonActivity_MembersInjector.create(
            tokenPresenterProvider, closeWarnShangPresenterProvider);
    this.tab4DangPresenterProvider =
        Tab4DangPresenter_Factory.create(MembersInjectors.<Tab4DangPresenter>noOp(), getApiProvider);
    this.dangActivityMembersInjector = DangActivity_MembersInjector.create(tab4DangPresenterProvider);
    this.dNAdescPresenterProvider =
        DNAdescPresenter_Factory.create(MembersInjectors.<DNAdescPresenter>noOp(), getApiProvider);
    this.dNAdescActivityMembersInjector = DNAdescActivity_MembersInjector.create(dNAdescPresenterProvider);
    // Reuses dNAdescPresenterProvider from two statements above rather than a provider of its own.
    this.dNAShenActivityMembersInjector = DNAShenActivity_MembersInjector.create(dNAdescPresenterProvider);
    this.dangAddPresenterProvider =
        DangAddPresenter_Factory.create(MembersInjectors.<DangAddPresenter>noOp(), getApiProvider);
    // Takes the token presenter first and the DangAdd presenter second. Every injector here that
    // takes the token presenter lists it first.
    this.dangAddActivityMembersInjector =
        DangAddActivity_MembersInjector.create(tokenPresenterProvider, dangAddPresenterProvider);
    this.dangDetail1PresenterProvider =
        DangDetail1Presenter_Factory.create(
            MembersInjectors.<DangDetail1Presenter>noOp(), getApiProvider);
    // Takes only its own presenter, while the DangDetail2 injector below also takes the token
    // presenter.
    this.dangDetail1ActivityMembersInjector =
        DangDetail1Activity_MembersInjector.create(dangDetail1PresenterProvider);
    this.toAddressPresenterProvider =
        ToAddressPresenter_Factory.create(
            MembersInjectors.<ToAddressPresenter>noOp(), getApiProvider);
    this.toAddressActivityMembersInjector =
        ToAddressActivity_MembersInjector.create(
            tokenPresenterProvider, toAddressPresenterProvider);
    this.dangDetail2PresenterProvider =
        DangDetail2Presenter_Factory.create(
            MembersInjectors.<DangDetail2Presenter>noOp(), getApiProvider);
    this.dangDetail2ActivityMembersInjector =
        DangDetail2Activity_MembersInjector.create(
            tokenPresenterProvider, dangDetail2PresenterProvider);
    this.dangDetail3PresenterProvider =
        DangDetail3Presenter_Factory.create(
            MembersInjectors.<DangDetail3Presenter>noOp(), getApiProvider);
    // Back to a single provider, like DangDetail1.
    this.dangDetail3ActivityMembersInjector =
        DangDetail3Activity_MembersInjector.create(dangDetail3PresenterProvider);
    this.dNAjianPresenterProvider =
        DNAjianPresenter_Factory.create(MembersInjectors.<DNAjianPresenter>noOp(), getApiProvider);
    this.dNAjianActivityMembersInjector =
        DNAjianActivity_MembersInjector.create(tokenPresenterProvider, dNAjianPresenterProvider);
    this.dNADanHaoPresenterProvider =
        DNADanHaoPresenter_Factory.create(
            MembersInjectors.<DNADanHaoPresenter>noOp(), getApiProvider);
    // A single-provider injector, so DNADanHaoActivity gets no token presenter.
    this.dNADanHaoActivityMembersInjector =
        DNADanHaoActivity_MembersInjector.create(dNADanHaoPresenterProvider);
    this.wuLiuPresenterProvider =
        WuLiuPresenter_Factory.create(MembersInjectors.<WuLiuPresenter>noOp(), getApiProvider);
    this.wuLiuActivityMembersInjector = WuLiuActivity_MembersInjector.create(wuLiuPresenterProvider);
    this.renZhengPresenterProvider =
        RenZhengPresenter_Factory.create(
            MembersInjectors.<RenZhengPresenter>noOp(), getApiProvider);
    this.renZhengActivityMembersInjector =
        RenZhengActivity_MembersInjector.create(tokenPresenterProvider, renZhengPresenterProvider);
    // Assigned just before the SetActivity injector, which pairs it with the token presenter.
    this.logoutPresenterProvider =
        LogoutPresenter_Factory.create(MembersInjectors.<LogoutPresenter>noOp(), getApiProvider);
    this.setActivityMembersInjector =
        SetActivity_MembersInjector.create(tokenPresenterProvider, logoutPresenterProvider);
    this.editPwdPresenterProvider =
        EditPwdPresenter_Factory.create(MembersInjectors.<EditPwdPresenter>noOp(), getApiProvider);
    this.editPwdActivityMembersInjector =
        EditPwdActivity_MembersInjector.create(tokenPresenterProvider, editPwdPresenterProvider);
    // Both the Manager2 and Manager3 injectors read this provider, so it must stay above both of
    // them.
    this.manager2PresenterProvider =
        Manager2Presenter_Factory.create(
            MembersInjectors.<Manager2Presenter>noOp(), getApiProvider);
    this.manager2ActivityMembersInjector =
        Manager2Activity_MembersInjector.create(
            tokenPresenterProvider, manager2PresenterProvider);
    this.manager3PresenterProvider =
        Manager3Presenter_Factory.create(
            MembersInjectors.<Manager3Presenter>noOp(), getApiProvider);
    // Passes three providers in this order. manager2PresenterProvider was set above, so both
    // earlier presenter providers already hold values here.
    this.manager3ActivityMembersInjector =
        Manager3Activity_MembersInjector.create(
            tokenPresenterProvider, manager2PresenterProvider, manager3PresenterProvider);
    this.wenTiPresenterProvider =
        WenTiPresenter_Factory.create(MembersInjectors.<WenTiPresenter>noOp(), getApiProvider);
    // WenTiActivity, like ContractActivity and SearchUserActivity after it, takes only its own
    // presenter.
    this.wenTiActivityMembersInjector = WenTiActivity_MembersInjector.create(wenTiPresenterProvider);
    this.contractPresenterProvider =
        ContractPresenter_Factory.create(
            MembersInjectors.<ContractPresenter>noOp(), getApiProvider);
    this.contractActivityMembersInjector =
        ContractActivity_MembersInjector.create(contractPresenterProvider);
    this.searchUserPresenterProvider =
        SearchUserPresenter_Factory.create(
            MembersInjectors.<SearchUserPresenter>noOp(), getApiProvider);
    this.searchUserActivityMembersInjector =
        SearchUserActivity_MembersInjector.create(searchUserPresenterProvider);
    this.touSuPresenterProvider =
        TouSuPresenter_Factory.create(MembersInjectors.<TouSuPresenter>noOp(), getApiProvider);
    this.touSuActivityMembersInjector =
        TouSuActivity_MembersInjector.create(tokenPresenterProvider, touSuPresenterProvider);
    this.selectUserPresenterProvider =
        SelectUserPresenter_Factory.create(
            MembersInjectors.<SelectUserPresenter>noOp(), getApiProvider);
    // SelectUserPresenter goes to UsersFragment here. The SelectUserActivity overload below does
    // not use it.
    this.usersFragmentMembersInjector =
        UsersFragment_MembersInjector.create(selectUserPresenterProvider);
    this.pingBiPresenterProvider =
        PingBiPresenter_Factory.create(MembersInjectors.<PingBiPresenter>noOp(), getApiProvider);
    this.pingBiActivityMembersInjector =
        PingBiActivity_MembersInjector.create(tokenPresenterProvider, pingBiPresenterProvider);
    this.ziLiaoPresenterProvider =
        ZiLiaoPresenter_Factory.create(MembersInjectors.<ZiLiaoPresenter>noOp(), getApiProvider);
    this.ziLiaoActivityMembersInjector =
        ZiLiaoActivity_MembersInjector.create(tokenPresenterProvider, ziLiaoPresenterProvider);
    this.editNikePresenterProvider =
        EditNikePresenter_Factory.create(
            MembersInjectors.<EditNikePresenter>noOp(), getApiProvider);
    this.editNikeActivityMembersInjector =
        EditNikeActivity_MembersInjector.create(tokenPresenterProvider, editNikePresenterProvider);
    this.tab4FaBuPresenterProvider =
        Tab4FaBuPresenter_Factory.create(
            MembersInjectors.<Tab4FaBuPresenter>noOp(), getApiProvider);
    this.tab4FaBuActivityMembersInjector =
        Tab4FaBuActivity_MembersInjector.create(tokenPresenterProvider, tab4FaBuPresenterProvider);
    this.mediaCommentPresenterProvider =
        MediaCommentPresenter_Factory.create(
            MembersInjectors.<MediaCommentPresenter>noOp(), getApiProvider);
    this.mediaCommentActivityMembersInjector =
        MediaCommentActivity_MembersInjector.create(
            tokenPresenterProvider, mediaCommentPresenterProvider);
    this.shouHuPresenterProvider =
        ShouHuPresenter_Factory.create(MembersInjectors.<ShouHuPresenter>noOp(), getApiProvider);
    // ShouHuActivity takes only its presenter. The other fensi screens wired around it also take
    // the token presenter.
    this.shouHuActivityMembersInjector =
        ShouHuActivity_MembersInjector.create(shouHuPresenterProvider);
    this.fenSiPresenterProvider =
        FenSiPresenter_Factory.create(MembersInjectors.<FenSiPresenter>noOp(), getApiProvider);
    this.fenSiActivityMembersInjector =
        FenSiActivity_MembersInjector.create(tokenPresenterProvider, fenSiPresenterProvider);
    this.guanZhuPresenterProvider =
        GuanZhuPresenter_Factory.create(
            MembersInjectors.<GuanZhuPresenter>noOp(), getApiProvider);
    this.guanZhuActivityMembersInjector =
        GuanZhuActivity_MembersInjector.create(tokenPresenterProvider, guanZhuPresenterProvider);
    this.fsTuiJianPresenterProvider =
        FsTuiJianPresenter_Factory.create(
            MembersInjectors.<FsTuiJianPresenter>noOp(), getApiProvider);
    this.fsTuiJianActivityMembersInjector =
        FsTuiJianActivity_MembersInjector.create(
            tokenPresenterProvider, fsTuiJianPresenterProvider);
    this.fenZuPresenterProvider =
        FenZuPresenter_Factory.create(MembersInjectors.<FenZuPresenter>noOp(), getApiProvider);
    this.fenZuActivityMembersInjector =
        FenZuActivity_MembersInjector.create(tokenPresenterProvider, fenZuPresenterProvider);
    this.addFenZuPresenterProvider =
        AddFenZuPresenter_Factory.create(
            MembersInjectors.<AddFenZuPresenter>noOp(), getApiProvider);
    this.addFenZuActivityMembersInjector =
        AddFenZuActivity_MembersInjector.create(
            tokenPresenterProvider, addFenZuPresenterProvider);
    this.mediaPhotoPresenterProvider =
        MediaPhotoPresenter_Factory.create(
            MembersInjectors.<MediaPhotoPresenter>noOp(), getApiProvider);
    // Single-provider injector with no token presenter, unlike most of the screens around it.
    this.mediaPhotoActivityMembersInjector =
        MediaPhotoActivity_MembersInjector.create(mediaPhotoPresenterProvider);
    this.collectPresenterProvider =
        CollectPresenter_Factory.create(MembersInjectors.<CollectPresenter>noOp(), getApiProvider);
    this.collectActivityMembersInjector =
        CollectActivity_MembersInjector.create(tokenPresenterProvider, collectPresenterProvider);
    this.familyPresenterProvider =
        FamilyPresenter_Factory.create(MembersInjectors.<FamilyPresenter>noOp(), getApiProvider);
    this.familyActivityMembersInjector =
        FamilyActivity_MembersInjector.create(tokenPresenterProvider, familyPresenterProvider);
    this.selectDangPresenterProvider =
        SelectDangPresenter_Factory.create(
            MembersInjectors.<SelectDangPresenter>noOp(), getApiProvider);
    this.selectDangActivityMembersInjector =
        SelectDangActivity_MembersInjector.create(
            tokenPresenterProvider, selectDangPresenterProvider);
    this.draftPresenterProvider =
        DraftPresenter_Factory.create(MembersInjectors.<DraftPresenter>noOp(), getApiProvider);
    this.draftActivityMembersInjector =
        DraftActivity_MembersInjector.create(tokenPresenterProvider, draftPresenterProvider);
    this.yaoQingPresenterProvider =
        YaoQingPresenter_Factory.create(
            MembersInjectors.<YaoQingPresenter>noOp(), getApiProvider);
    // Final assignment. After it every field above holds a value, and the inject overloads use the
    // fields without any null check.
    this.yaoQingActivityMembersInjector =
        YaoQingActivity_MembersInjector.create(tokenPresenterProvider, yaoQingPresenterProvider);
  }

  /**
   * Runs the Tab4Fragment injector, which fills the fragment from tab4PresenterProvider. It
   * returns the same object so the caller can keep using it in one expression.
   */
  @Override
  public Tab4Fragment inject(Tab4Fragment activity) {
    tab4FragmentMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Hands the screen to its injector, which is built on the Tab2YuJing presenter provider. The
   * same instance it was given is returned.
   */
  @Override
  public UserYuJingActivity inject(UserYuJingActivity activity) {
    userYuJingActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fills both the token presenter and the YuJing detail presenter through a single injector call.
   */
  @Override
  public YuJingDetailActivity inject(YuJingDetailActivity activity) {
    yuJingDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * MyselfReanActivity, OtherReanActivity and ThemNoMoneyReasonActivity go through injectors with
   * identical dependencies, so their presenters come from the same two providers.
   */
  @Override
  public MyselfReanActivity inject(MyselfReanActivity activity) {
    myselfReanActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public OtherReanActivity inject(OtherReanActivity activity) {
    otherReanActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ThemNoMoneyReasonActivity inject(ThemNoMoneyReasonActivity activity) {
    themNoMoneyReasonActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Has the same shape as the three reason screens above, but draws its second presenter from the
   * CloseWarnShang provider.
   */
  @Override
  public ThemReasonActivity inject(ThemReasonActivity activity) {
    themReasonActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * This component holds no injector field for CloseWarnFinishActivity. A fresh no-op injector
   * from MembersInjectors leaves the object untouched, so this overload only returns its argument.
   */
  @Override
  public CloseWarnFinishActivity inject(CloseWarnFinishActivity activity) {
    MembersInjectors.<CloseWarnFinishActivity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * Fills DangActivity from the Tab4Dang presenter provider alone.
   */
  @Override
  public DangActivity inject(DangActivity activity) {
    dangActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * The DNAdesc and DNAShen screens are both filled from dNAdescPresenterProvider, so changing
   * that provider or its presenter affects both.
   */
  @Override
  public DNAdescActivity inject(DNAdescActivity activity) {
    dNAdescActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DNAShenActivity inject(DNAShenActivity activity) {
    dNAShenActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses the token presenter and the DangAdd presenter providers.
   */
  @Override
  public DangAddActivity inject(DangAddActivity activity) {
    dangAddActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DangDetail1Activity inject(DangDetail1Activity activity) {
    dangDetail1ActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses the token presenter and the ToAddress presenter providers.
   */
  @Override
  public ToAddressActivity inject(ToAddressActivity activity) {
    toAddressActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DangDetail2Activity inject(DangDetail2Activity activity) {
    dangDetail2ActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DangDetail3Activity inject(DangDetail3Activity activity) {
    dangDetail3ActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DNAjianActivity inject(DNAjianActivity activity) {
    dNAjianActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Neither DNAShouActivity nor QianMingActivity, the next overload, gets anything injected; each
   * call returns its argument as it came in.
   */
  @Override
  public DNAShouActivity inject(DNAShouActivity activity) {
    MembersInjectors.<DNAShouActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public QianMingActivity inject(QianMingActivity activity) {
    MembersInjectors.<QianMingActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public DNADanHaoActivity inject(DNADanHaoActivity activity) {
    dNADanHaoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public WuLiuActivity inject(WuLiuActivity activity) {
    wuLiuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Both Dang image preview screens use no-op injectors, so they receive no presenter from this
   * component.
   */
  @Override
  public ImgPreviewTab4DangActivity inject(ImgPreviewTab4DangActivity activity) {
    MembersInjectors.<ImgPreviewTab4DangActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public ImgPreviewTab4Dang2Activity inject(ImgPreviewTab4Dang2Activity activity) {
    MembersInjectors.<ImgPreviewTab4Dang2Activity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * The RenZheng screen gets the token presenter and its own presenter.
   */
  @Override
  public RenZhengActivity inject(RenZhengActivity activity) {
    renZhengActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fills SetActivity with the token presenter and the logout presenter.
   */
  @Override
  public SetActivity inject(SetActivity activity) {
    setActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public EditPwdActivity inject(EditPwdActivity activity) {
    editPwdActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Manager1Activity gets nothing injected, while Manager2Activity and Manager3Activity get real
   * injectors.
   */
  @Override
  public Manager1Activity inject(Manager1Activity activity) {
    MembersInjectors.<Manager1Activity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public Manager2Activity inject(Manager2Activity activity) {
    manager2ActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Runs the only three-provider injector, so Manager3Activity receives the Manager2 presenter as
   * well as its own and the token presenter.
   */
  @Override
  public Manager3Activity inject(Manager3Activity activity) {
    manager3ActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * AboutActivity receives nothing from this component.
   */
  @Override
  public AboutActivity inject(AboutActivity activity) {
    MembersInjectors.<AboutActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public WenTiActivity inject(WenTiActivity activity) {
    wenTiActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ContractActivity inject(ContractActivity activity) {
    contractActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Nothing is injected, even though a SelectUserPresenter provider exists; that provider serves
   * UsersFragment.
   */
  @Override
  public SelectUserActivity inject(SelectUserActivity activity) {
    MembersInjectors.<SelectUserActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public SearchUserActivity inject(SearchUserActivity activity) {
    searchUserActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public TouSuActivity inject(TouSuActivity activity) {
    touSuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * One of two fragment overloads here, alongside Tab4Fragment's. It fills UsersFragment from the
   * SelectUser presenter provider.
   */
  @Override
  public UsersFragment inject(UsersFragment fragment) {
    usersFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public PingBiActivity inject(PingBiActivity activity) {
    pingBiActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * WanShanActivity gets a no-op injector, while its sibling ZiLiao and EditNike screens get real
   * ones.
   */
  @Override
  public WanShanActivity inject(WanShanActivity activity) {
    MembersInjectors.<WanShanActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public ZiLiaoActivity inject(ZiLiaoActivity activity) {
    ziLiaoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public EditNikeActivity inject(EditNikeActivity activity) {
    editNikeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public Tab4FaBuActivity inject(Tab4FaBuActivity activity) {
    tab4FaBuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Injects a screen from the media view package with the token presenter and the MediaComment
   * presenter.
   */
  @Override
  public MediaCommentActivity inject(MediaCommentActivity activity) {
    mediaCommentActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Single-provider injection for ShouHuActivity, with no token presenter.
   */
  @Override
  public ShouHuActivity inject(ShouHuActivity activity) {
    shouHuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FenSiActivity inject(FenSiActivity activity) {
    fenSiActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public GuanZhuActivity inject(GuanZhuActivity activity) {
    guanZhuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FsTuiJianActivity inject(FsTuiJianActivity activity) {
    fsTuiJianActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FenZuActivity inject(FenZuActivity activity) {
    fenZuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Injects AddFenZuActivity, a screen from the tab1 group package, with the token and AddFenZu
   * presenters.
   */
  @Override
  public AddFenZuActivity inject(AddFenZuActivity activity) {
    addFenZuActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MediaPhotoActivity inject(MediaPhotoActivity activity) {
    mediaPhotoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * A no-op injector, in contrast with MediaPhotoActivity above, which receives its presenter.
   */
  @Override
  public ImgPreviewMediaPhotoActivity inject(ImgPreviewMediaPhotoActivity activity) {
    MembersInjectors.<ImgPreviewMediaPhotoActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public CollectActivity inject(CollectActivity activity) {
    collectActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FamilyActivity inject(FamilyActivity activity) {
    familyActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SelectDangActivity inject(SelectDangActivity activity) {
    selectDangActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DraftActivity inject(DraftActivity activity) {
    draftActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Last overload. Like the four before it, it pairs the token presenter with the screen's own
   * presenter.
   */
  @Override
  public YaoQingActivity inject(YaoQingActivity activity) {
    yaoQingActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Holds the single required dependency until build(). build() can be called more than once, and
   * each call produces a separate component over the same AppComponent.
   */
  public static final class Builder {
    /**
     * Null until appComponent(...) is called; build() checks it.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerTab4Component.builder().
     */
    private Builder() {}

    public Tab4Component build() {
      // Throws IllegalStateException, with the AppComponent class's canonical name in the message,
      // when the setter was never called. A null value cannot reach this check, because the setter
      // rejects it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab4Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException for null, so a bad argument fails here rather
      // than at build(). A second call replaces the earlier value. The method returns this so
      // calls can be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getContext() to Provider<Context>. It stores the component and asks it
   * again on every get, with no caching.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null from getContext() becomes a NullPointerException carrying this message, so the
      // failure shows up at the get call.
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as ContextProvider, but for the Api; each get goes back to the
   * AppComponent.
   */
  private static class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // A null Api likewise becomes a NullPointerException with the same message.
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
