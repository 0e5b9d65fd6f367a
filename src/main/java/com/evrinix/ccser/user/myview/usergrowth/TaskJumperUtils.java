/*
 * Routes a points task to the screen or action that completes it, keyed by the task's requestUrl
 * string. taskJumper compares that string with the page constants below. Tab tasks restart
 * MainActivity with a "tab" index and finish the calling fragment's activity. Other tasks launch a
 * fragment, show a dialog or post an EventBus event in place. Several branches first fetch data
 * through the fragment's sendRequest and open the target only from the response callback, and two
 * static flags on UserGradeFragment are written here.
 */
package com.evrinix.ccser.user.myview.usergrowth;

import android.content.Context;
import android.content.Intent;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.affection.FamilyGroupFragment;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.dialog.InterestDialog;
import com.evrinix.ccser.dialog.NotifyDialog;
import com.evrinix.ccser.dialog.RealNameDialog;
import com.evrinix.ccser.event.FoundShowItemEvent;
import com.evrinix.ccser.event.TaskEvent;
import com.evrinix.ccser.home.BaseHomeFragment;
import com.evrinix.ccser.media.MyMediaFragment;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.message.SystemMsgFragment;
import com.evrinix.ccser.message.WarningMsgFragment;
import com.evrinix.ccser.popularity.FocusFragment;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.user.AccountFragment;
import com.evrinix.ccser.user.HeadFragment;
import com.evrinix.ccser.user.UserInfoFragment;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralTaskBaen;
import com.evrinix.ccser.warning.LossFragment;
import com.evrinix.ccser.warning.MyWarnListFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.utils.AppConstants;

import java.util.ArrayList;

/**
 * Holds only constants and one static method, with no instance state of its own.
 */
public class TaskJumperUtils {

    /**
     * Page keys compared with IntegralTaskBaen.requestUrl. A String switch matches exactly and
     * case-sensitively, so a key that differs in any character selects no branch. A few keys are
     * also passed on as data, either to UserInfoFragment or inside a TaskEvent.
     */
    public static final String EXTRE_HOMEPAGE = "HomePage";
    public static final String EXTRE_WARNINGPAGE = "WarningPage";
    public static final String EXTRE_MEDIAPAGE = "MediaPage";
    public static final String EXTRE_MYPAGE = "MyPage";
    public static final String EXTRE_MYHEADPORTRAITPAGE = "MyHeadPortraitPage";
    public static final String EXTRE_MYBIRTHDAYPAGE = "MyBirthdayPage";
    public static final String EXTRE_MYSIGNPAGE = "MySignPage";
    public static final String EXTRE_MYDETAILSPAGE = "MyDetailsPage";
    public static final String EXTRE_MYINVITEFRIENDPAGE = "MyInviteFriendPage";
    public static final String EXTRE_MYACCOUNTMANAGEMENTPAGE = "MyAccountManagementPage";
    public static final String EXTRE_MYPUBLISHPAGE = "MyPublishPage";
    public static final String EXTRE_MYWARNINGPAGE = "MyWarningPage";
    public static final String EXTRE_MYLOSTCHILDRENPAGE = "MyLostChildrenPage";
    public static final String EXTRE_MYREALNAMEPAGE = "MyRealNamePage";
    public static final String EXTRE_HOMEFAMILYPUBLISHPOPUPPAGE = "HomeFamilyPublishPopupPage";
    public static final String EXTRE_INFOPRIVATELETTERPAGE = "InfoPrivateLetterPage";
    public static final String EXTRE_INFOPRIVATELETTERMYFANSPAGE = "InfoPrivateLetterMyFansPage";
    public static final String EXTRE_INFOPRIVATELETTERMYFOLLOWPAGE = "InfoPrivateLetterMyFollowPage";
    public static final String EXTRE_INFOPRIVATELETTERMYADDRESSBOOKPAGE = "InfoPrivateLetterMyAddressBookPage";
    public static final String EXTRE_INFOWARNINGPAGE = "InfoWarningPage";
    public static final String EXTRE_INFOSYSTEMPAGE = "InfoSystemPage";
    public static final String EXTRE_MEDIAPERIPHERYPAGE = "MediaPeripheryPage";
    public static final String EXTRE_MEDIAPERIPHERYADDPOPUPPAGE = "MediaPeripheryAddPopupPage";
    public static final String EXTRE_MEDIACHANNELPAGE = "MediaChannelPage";
    public static final String EXTRE_INTEGRALSHOPPINGPAGE = "IntegralShoppingPage";
    public static final String EXTRE_PUSHINFOOPENPOPUPPAGE = "PushInfoOpenPopupPage";
    public static final String EXTRE_MYLABELPAGE = "MyLabelPage";
    public static final String EXTRE_FAMILYBRANCHINVITEPOPUPPAGE = "FamilyBranchInvitePopupPage";
    public static final String EXTRE_MYFOLLOWPAGE = "MyFollowPage";
    public static final String EXTRE_HOMEFAMILYSHAREPOPUPPAGE = "HomeFamilySharePopupPage";
    public static final String EXTRE_WARNINGCOLLECTPAGE = "WarningCollectPage";
    public static final String EXTRE_WARNINGSHAREPAGE = "WarningSharePage";
    public static final String EXTRE_OPENMEMBERDETAILSPAGE = "OpenMemberDetailsPage";

    /**
     * Needs a non-null integralBaen with a non-null requestUrl, because a switch on a null String
     * throws NullPointerException. Branches that finish the activity need the fragment to be
     * attached, because getActivity returns null otherwise. An unknown requestUrl matches no case,
     * and nothing happens beyond setting the flag below.
     */
    public static void taskJumper(final Context context, final BaseFragment fragment, IntegralTaskBaen integralBaen) {
        Intent intent = new Intent(context, MainActivity.class);
        // Set before the switch, so it is true after every call, even when no case matches.
        UserGradeFragment.isUpSignTask = true;

        switch (integralBaen.requestUrl) {
            case EXTRE_HOMEPAGE: //首页
                // The "tab" extra picks the MainActivity tab. The cases use 0 for home, 1 for
                // warning, 2 for media and 3 for the my page.
                intent.putExtra("tab", 0);
                context.startActivity(intent);
                // Finishing the current activity after starting MainActivity leaves the new
                // MainActivity in place of this screen rather than returning to it on back.
                fragment.getActivity().finish();
                break;


            case EXTRE_WARNINGPAGE: //预警tab
                intent.putExtra("tab", 1);
                context.startActivity(intent);
                fragment.getActivity().finish();
                break;


            case EXTRE_MEDIAPAGE: //传媒tab
                intent.putExtra("tab", 2);
                context.startActivity(intent);
                fragment.getActivity().finish();
                break;


            // Unlike the other tab cases, this one starts the activity through
            // fragment.getContext() instead of the context argument.
            case EXTRE_MYPAGE: //我的
                intent.putExtra("tab", 3);
                fragment.getContext().startActivity(intent);
                fragment.getActivity().finish();
                break;


            case EXTRE_MYHEADPORTRAITPAGE: //我的 ==》更换头像
                HeadFragment.launch(context);
                break;


            case EXTRE_MYBIRTHDAYPAGE: //我的 ==》出生日期
                // The page key itself is passed along, so UserInfoFragment is told which field the
                // task targets. The details case below passes no key.
                UserInfoFragment.launch(context, EXTRE_MYBIRTHDAYPAGE);
                break;


            case EXTRE_MYSIGNPAGE: //我的 ==》签名
                UserInfoFragment.launch(context, EXTRE_MYSIGNPAGE);
                break;


            case EXTRE_MYDETAILSPAGE: //我的 ==》更改详细信息
                UserInfoFragment.launch(context);
                break;


            case EXTRE_MYINVITEFRIENDPAGE: //我的 ==》邀请好友
                InvitationFragment.launch(context);
                break;

            case EXTRE_MYACCOUNTMANAGEMENTPAGE: //我的 ==》账号管理
                AccountFragment.launch(context);
                break;


            case EXTRE_MYPUBLISHPAGE: //我的 ==》我发布的
                MyMediaFragment.launch(context, true);
                break;


            case EXTRE_MYWARNINGPAGE: //我的 ==》我提交的预警
                MyWarnListFragment.launch(context);
                break;


            case EXTRE_MYLOSTCHILDRENPAGE: //我的 ==》我发起的寻子
                // The province list is fetched first, and LossFragment opens only from the
                // callback once the list arrives. Example: provinces [A, B] give menu items [全国,
                // A, B], each with 0 as its first argument, with the 全国 entry always first.
                fragment.sendRequest(RetrofitClient.get().getService(WarningService.class).getAllWarningProvince(0),
                        provinces -> {
                            ArrayList<LossMenuItem> menuItems = new ArrayList<>();
                            menuItems.add(new LossMenuItem(0, "全国"));
                            for (String province : provinces)
                                menuItems.add(new LossMenuItem(0, province));
                            LossFragment.launch(context, menuItems);
                        });
                break;


            case EXTRE_MYREALNAMEPAGE: //我的 ==》去认证审核
                new RealNameDialog(context, fragment).show();
                break;


            case EXTRE_HOMEFAMILYPUBLISHPOPUPPAGE: //首页家庭圈 ==》去发帖
                intent.putExtra("tab", 0);
                // isShowDialog is added on top of the tab index. The family-branch case reuses
                // this same pair of extras as its fallback.
                intent.putExtra("isShowDialog", true);
                context.startActivity(intent);
                fragment.getActivity().finish();
                break;


            case EXTRE_INFOPRIVATELETTERPAGE: //消息==》私信
                PrivateLetterFragment.launch(context);
                break;


            case EXTRE_INFOPRIVATELETTERMYFANSPAGE: //消息==》私信 ==》我的粉丝
                PrivateLetterFragment.launch(context, 1);
                break;


            case EXTRE_INFOPRIVATELETTERMYFOLLOWPAGE: //消息==》私信 ==》我的关注
                PrivateLetterFragment.launch(context, 2);
                break;


            case EXTRE_INFOPRIVATELETTERMYADDRESSBOOKPAGE: //消息==》私信 ==》我的通讯录
                PrivateLetterFragment.launch(context, 3);
                break;


            case EXTRE_INFOWARNINGPAGE: //消息 ==》预警
                WarningMsgFragment.launch(context);
                break;


            case EXTRE_INFOSYSTEMPAGE: //消息 ==》系统消息
                SystemMsgFragment.launch(context);
                break;


            case EXTRE_MEDIAPERIPHERYPAGE: //传媒 ==》周边
                intent.putExtra("tab", 2);
                context.startActivity(intent);
                // Both periphery cases post FoundShowItemEvent(0) after starting MainActivity. The
                // channel case below posts index 1 instead and posts it before startActivity.
                EventBus.getDefault().post(new FoundShowItemEvent(0));
                fragment.getActivity().finish();
                break;


            case EXTRE_MEDIAPERIPHERYADDPOPUPPAGE: //传媒 ==》周边==》 添加小广播
                intent.putExtra("tab", 2);
                intent.putExtra("isShowDialog", true);
                context.startActivity(intent);
                EventBus.getDefault().post(new FoundShowItemEvent(0));
                fragment.getActivity().finish();
                break;


            case EXTRE_MEDIACHANNELPAGE: //传媒 ==》频道
                intent.putExtra("tab", 2);
                EventBus.getDefault().post(new FoundShowItemEvent(1));
                context.startActivity(intent);
                fragment.getActivity().finish();
                break;


            case EXTRE_INTEGRALSHOPPINGPAGE: //积分商城
                // The mall address is read from the profile entry keyed by
                // AppConstants.INTEGRAL_MALL_URL. Its value is then opened in AgentWebFragment
                // under the title 积分乐园.
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.INTEGRAL_MALL_URL),
                        urlBean -> AgentWebFragment.launch(context, "积分乐园", urlBean.value));
                break;


            case EXTRE_PUSHINFOOPENPOPUPPAGE: //打开推送的弹框
                // The flag is set before the dialog is shown, so it is already true while the
                // dialog is visible.
                UserGradeFragment.isNotify = true;
                new NotifyDialog(context).show();
                break;


            case EXTRE_MYLABELPAGE: //打开我的标签
                // Labels come from getMediaLabel(0), and the dialog is built only from that
                // response. Its OK button calls setUserLeabl on the same dialog instance.
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getMediaLabel(0),
                        resultBean -> {
                            InterestDialog dialog = new InterestDialog(context, fragment, resultBean, null);
                            dialog.setOkBtn(v -> {
                                dialog.setUserLeabl();
                            });
                            dialog.show();
                        });
                break;


            case EXTRE_FAMILYBRANCHINVITEPOPUPPAGE: //家庭圈 ==》 支部邀请弹框 打开邀请弹框
                // mBabyBean is a static on BaseHomeFragment and must be non-null here, since only
                // its name is tested. With no name, the home tab opens with the dialog flag. With
                // a name, FamilyGroupFragment opens with that name and id.
                if (BaseHomeFragment.mBabyBean.name == null) {
                    intent.putExtra("tab", 0);
                    intent.putExtra("isShowDialog", true);
                    context.startActivity(intent);
                    fragment.getActivity().finish();
                } else {
                    FamilyGroupFragment.launch(context, BaseHomeFragment.mBabyBean.name, BaseHomeFragment.mBabyBean.id);
                }
                break;


            case EXTRE_MYFOLLOWPAGE: //我的关注
                FocusFragment.launch(context);
                break;


            case EXTRE_HOMEFAMILYSHAREPOPUPPAGE: //家庭圈 分享界面
                // The event carries the page key and is posted before MainActivity starts, so the
                // key travels through EventBus rather than the intent.
                EventBus.getDefault().post(new TaskEvent(EXTRE_HOMEFAMILYSHAREPOPUPPAGE));
                intent.putExtra("tab", 0);
                context.startActivity(intent);
                fragment.getActivity().finish();
                break;


            case EXTRE_WARNINGCOLLECTPAGE: //预警 收藏
                // Both warning tasks only post a TaskEvent with their key. No screen is opened and
                // no activity is finished in these branches.
                EventBus.getDefault().post(new TaskEvent(EXTRE_WARNINGCOLLECTPAGE));
                break;


            case EXTRE_WARNINGSHAREPAGE: //预警 分享
                EventBus.getDefault().post(new TaskEvent(EXTRE_WARNINGSHAREPAGE));
                break;


            case EXTRE_OPENMEMBERDETAILSPAGE: //打开自媒体或用户详情界面
                // A mediaId of 2 opens the user center with the full userId. Any other value, such
                // as 1, opens the media home with userId narrowed to an int.
                if (integralBaen.getMediaId() == 2)
                    MediaUtils.goUserCenter(fragment, context, integralBaen.getUserId(), false);
                else
                    MediaUtils.goMediaHome(fragment, (int) integralBaen.getUserId(), false);
                break;
        }
    }
}
