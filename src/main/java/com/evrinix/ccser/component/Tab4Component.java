/*
 * Collects the members-injection entry points for Tab4Fragment and the tab4 screens in its
 * childdang, fensi, set, yujing and ziliao subpackages, along with a few preview and media screens
 * from other packages. Dagger generates a class that implements every method here. Calling one
 * fills the screen's @Inject fields and methods from bindings reachable through AppComponent and
 * returns the same object. A screen should read its injected fields only after that call, because
 * before it they still hold their defaults.
 */
package com.evrinix.ccser.component;

import com.evrinix.ccser.view.common.ImgPreviewMediaPhotoActivity;
import com.evrinix.ccser.view.common.ImgPreviewTab4Dang2Activity;
import com.evrinix.ccser.view.common.ImgPreviewTab4DangActivity;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.tab1.group.AddFenZuActivity;
import com.evrinix.ccser.view.tab4.CollectActivity;
import com.evrinix.ccser.view.tab4.DraftActivity;
import com.evrinix.ccser.view.tab4.FamilyActivity;
import com.evrinix.ccser.view.tab4.MediaPhotoActivity;
import com.evrinix.ccser.view.tab4.SelectDangActivity;
import com.evrinix.ccser.view.tab4.Tab4Fragment;
import com.evrinix.ccser.view.tab4.YaoQingActivity;
import com.evrinix.ccser.view.tab4.childdang.DNADanHaoActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAShenActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAShouActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAdescActivity;
import com.evrinix.ccser.view.tab4.childdang.DNAjianActivity;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.view.tab4.childdang.DangAddActivity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail1Activity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail2Activity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail3Activity;
import com.evrinix.ccser.view.tab4.childdang.QianMingActivity;
import com.evrinix.ccser.view.tab4.childdang.RenZhengActivity;
import com.evrinix.ccser.view.tab4.childdang.ToAddressActivity;
import com.evrinix.ccser.view.tab4.childdang.WuLiuActivity;
import com.evrinix.ccser.view.tab4.fensi.FenSiActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.view.tab4.fensi.FsTuiJianActivity;
import com.evrinix.ccser.view.tab4.fensi.GuanZhuActivity;
import com.evrinix.ccser.view.tab4.fensi.ShouHuActivity;
import com.evrinix.ccser.view.tab4.fensi.Tab4FaBuActivity;
import com.evrinix.ccser.view.tab4.set.AboutActivity;
import com.evrinix.ccser.view.tab4.set.ContractActivity;
import com.evrinix.ccser.view.tab4.set.EditPwdActivity;
import com.evrinix.ccser.view.tab4.set.Manager1Activity;
import com.evrinix.ccser.view.tab4.set.Manager2Activity;
import com.evrinix.ccser.view.tab4.set.Manager3Activity;
import com.evrinix.ccser.view.tab4.set.PingBiActivity;
import com.evrinix.ccser.view.tab4.set.SearchUserActivity;
import com.evrinix.ccser.view.tab4.set.SelectUserActivity;
import com.evrinix.ccser.view.tab4.set.SetActivity;
import com.evrinix.ccser.view.tab4.set.TouSuActivity;
import com.evrinix.ccser.view.tab4.set.UsersFragment;
import com.evrinix.ccser.view.tab4.set.WenTiActivity;
import com.evrinix.ccser.view.tab4.yujing.CloseWarnFinishActivity;
import com.evrinix.ccser.view.tab4.yujing.MyselfReanActivity;
import com.evrinix.ccser.view.tab4.yujing.OtherReanActivity;
import com.evrinix.ccser.view.tab4.yujing.ThemNoMoneyReasonActivity;
import com.evrinix.ccser.view.tab4.yujing.ThemReasonActivity;
import com.evrinix.ccser.view.tab4.yujing.UserYuJingActivity;
import com.evrinix.ccser.view.tab4.yujing.YuJingDetailActivity;
import com.evrinix.ccser.view.tab4.ziliao.EditNikeActivity;
import com.evrinix.ccser.view.tab4.ziliao.WanShanActivity;
import com.evrinix.ccser.view.tab4.ziliao.ZiLiaoActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab4Component {
    /**
     * Each method returns its argument after injection. The return value lets a caller chain on
     * the injected instance, but it may be ignored.
     */
    Tab4Fragment inject(Tab4Fragment fragment);
    /**
     * Overload choice follows the static type of the argument. Dagger injects members declared in
     * that class and its superclasses, not members a subclass adds, so a subclass of any listed
     * screen needs its own method here.
     */
    FsTuiJianActivity inject(FsTuiJianActivity activity);
    FenZuActivity inject(FenZuActivity activity);
    FenSiActivity inject(FenSiActivity activity);
    SetActivity inject(SetActivity activity);
    DangActivity inject(DangActivity activity);
    DangAddActivity inject(DangAddActivity activity);
    DangDetail1Activity inject(DangDetail1Activity activity);
    DangDetail2Activity inject(DangDetail2Activity activity);
    DangDetail3Activity inject(DangDetail3Activity activity);
    UsersFragment inject(UsersFragment fragment);
    DNADanHaoActivity inject(DNADanHaoActivity activity);
    DNAjianActivity inject(DNAjianActivity activity);
    DNAShouActivity inject(DNAShouActivity activity);
    WuLiuActivity inject(WuLiuActivity activity);
    RenZhengActivity inject(RenZhengActivity activity);
    ZiLiaoActivity inject(ZiLiaoActivity activity);
    ContractActivity inject(ContractActivity activity);
    YaoQingActivity inject(YaoQingActivity activity);
    TouSuActivity inject(TouSuActivity activity);
    WenTiActivity inject(WenTiActivity activity);
    ShouHuActivity inject(ShouHuActivity activity);
    GuanZhuActivity inject(GuanZhuActivity activity);
    AboutActivity inject(AboutActivity activity);
    FamilyActivity inject(FamilyActivity activity);
    EditNikeActivity inject(EditNikeActivity activity);
    DNAShenActivity inject(DNAShenActivity activity);
    DNAdescActivity inject(DNAdescActivity activity);
    CollectActivity inject(CollectActivity activity);
    /**
     * These preview screens live in the common view package, yet among these components only this
     * one declares inject methods for them. A preview screen therefore has to build Tab4Component
     * to get its fields.
     */
    ImgPreviewTab4DangActivity inject(ImgPreviewTab4DangActivity activity);
    ImgPreviewTab4Dang2Activity inject(ImgPreviewTab4Dang2Activity activity);
    EditPwdActivity inject(EditPwdActivity activity);
    MediaPhotoActivity inject(MediaPhotoActivity activity);
    ImgPreviewMediaPhotoActivity inject(ImgPreviewMediaPhotoActivity activity);
    /**
     * MediaCommentActivity comes from the media package, and this is the only component here that
     * can inject it.
     */
    MediaCommentActivity inject(MediaCommentActivity activity);
    UserYuJingActivity inject(UserYuJingActivity activity);
    ThemNoMoneyReasonActivity inject(ThemNoMoneyReasonActivity activity);
    ThemReasonActivity inject(ThemReasonActivity activity);
    YuJingDetailActivity inject(YuJingDetailActivity activity);
    CloseWarnFinishActivity inject(CloseWarnFinishActivity activity);
    MyselfReanActivity inject(MyselfReanActivity activity);
    OtherReanActivity inject(OtherReanActivity activity);
    WanShanActivity inject(WanShanActivity activity);
    DraftActivity inject(DraftActivity activity);
    PingBiActivity inject(PingBiActivity activity);
    Tab4FaBuActivity inject(Tab4FaBuActivity activity);
    SelectDangActivity inject(SelectDangActivity activity);
    /**
     * AddFenZuActivity sits in the tab1.group package, but Tab1Component has no method for it.
     * Only building Tab4Component gets it injected.
     */
    AddFenZuActivity inject(AddFenZuActivity activity);
    SearchUserActivity inject(SearchUserActivity activity);
    SelectUserActivity inject(SelectUserActivity activity);
    Manager1Activity inject(Manager1Activity activity);
    Manager2Activity inject(Manager2Activity activity);
    Manager3Activity inject(Manager3Activity activity);
    QianMingActivity inject(QianMingActivity activity);
    ToAddressActivity inject(ToAddressActivity activity);
}
