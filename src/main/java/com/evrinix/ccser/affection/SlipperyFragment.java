/*
 * Side menu that opens screens for the baby held in the static mBabyInfo: chat, switching babies,
 * the family group and the baby's archives. Views are bound in onViewCreated, and a
 * ShowBabyChatNumEvent subscription made in onCreate feeds setBabyChatNum, which sets the unread
 * badge and whether the chat row shows. onClick reads the badge's visibility to pick the chat
 * target, and it posts CommonEvent(17) after every handled click. The archives path makes a
 * network request and then calls setRealName, which checks the login user's member and real-name
 * state before it launches the archive editor or the detail screen.
 */
package com.evrinix.ccser.affection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.affection.bean.FamilyLetterBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.bean.MemberRealNameStatusBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.ShowBabyChatNumEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.user.archives.ChildrenArchivesEditorFragment;
import com.evrinix.ccser.user.archives.CompleteArchivesFragment;
import com.evrinix.ccser.user.archives.NoApplyDetailFragment;
import com.evrinix.ccser.user.archives.SetUpInFragment;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.ccser.user.letter.FamilyLetterFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * Side panel with the baby entries. mBabyInfo is static and is never assigned in this class. The
 * chat item reads it without a null check, so it must be set before it is clicked.
 */
public class SlipperyFragment extends BaseFragment implements View.OnClickListener {
    public static BabyInfoBean mBabyInfo;
    private LinearLayout mParamview;
    private TextView mBabyChatNum;
    private RelativeLayout mBabyChat;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is made in onCreate, but setBabyChatNum writes to mBabyChatNum and
        // mBabyChat, and those are only assigned in onViewCreated.
        subscribeEvent(ShowBabyChatNumEvent.class, event -> setBabyChatNum(event.familyLetter));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_slippery;
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParamview = findViewById(R.id.paramview);
        StatusBarUtil.setStatusBar(getContext(), mParamview);
        ViewGroup.LayoutParams layoutParams = mParamview.getLayoutParams();
        // Panel width is a third of the screen width plus 20 px, using integer division, so a 1080
        // px screen gives 360 + 20 = 380.
        layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) / 3) + 20;
        mParamview.setLayoutParams(layoutParams);
        mBabyChat = findViewById(R.id.baby_chat);
        mBabyChatNum = findViewById(R.id.baby_chat_num);
        // All four rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.baby_archives).setOnClickListener(this);
        findViewById(R.id.switch_baby).setOnClickListener(this);
        findViewById(R.id.my_family).setOnClickListener(this);
        mBabyChat.setOnClickListener(this);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_chat:
                // The badge is VISIBLE only when the last setBabyChatNum call saw unreadCount > 0.
                // Unread letters therefore open the family letter screen keyed by fid, and
                // otherwise the family group screen keyed by id opens.
                if (mBabyChatNum.getVisibility() == View.VISIBLE) {
                    FamilyLetterFragment.launch(getContext(), mBabyInfo.name, mBabyInfo.fid);
                } else {
                    FamilyGroupFragment.launch(getContext(), mBabyInfo.name, mBabyInfo.id);
                }
                // CommonEvent(17) is posted at the end of every case, whether or not a screen was
                // launched.
                EventBus.getDefault().post(new CommonEvent(17));
                break;
            case R.id.switch_baby:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Home", "切换宝贝");
                if (mBabyInfo != null) {
                    // SwitchBabyFragment takes the fid as an int, so it is cast here. With no
                    // current baby nothing opens, but the event below is still posted.
                    SwitchBabyFragment.launch(getContext(), (int) mBabyInfo.fid);
                }
                EventBus.getDefault().post(new CommonEvent(17));
                break;
            case R.id.my_family:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Home", "家庭组");
                if (mBabyInfo != null) {
                    FamilyGroupFragment.launch(getContext(), mBabyInfo.name, mBabyInfo.id);
                } else {
                    ActivityUIHelper.toast("请先添加宝贝", getContext());
                }
                EventBus.getDefault().post(new CommonEvent(17));
                break;
            case R.id.baby_archives:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Home", "宝贝档案");
                if (mBabyInfo != null) {
                    // Only babies whose isCreated() is true reach the archive screens, and others
                    // get a toast. Status 1 fetches the archive detail and goes through
                    // setRealName. Statuses 3, 4 and 5 fetch the set-up-in archive for
                    // CompleteArchivesFragment. Any other status, such as 0 or 2, fetches the same
                    // data for SetUpInFragment.
                    if (mBabyInfo.isCreated()) {
                        //开放权限的  才显示宝贝档案
                        switch (mBabyInfo.status) {
                            case 1:
                                sendRequest(RetrofitClient.get()
                                                .getService(ArchivesService.class)
                                                .getArchivesDetail(mBabyInfo.id),
                                        (ArchivesDetailBean bean) -> {
                                            // With images, the full bean goes on with flag 1.
                                            // Without images (none or no list), a copy with only
                                            // the basic fields and an empty list goes on with
                                            // flag 0.
                                            if (bean.childrenImgs != null && bean.childrenImgs.size() > 0) {
                                                setRealName(bean, 1);
                                            } else {
                                                // 只带上基本信息, 图片列表置空
                                                ArchivesDetailBean bean1 = new ArchivesDetailBean();
                                                // Only name, birthday, gender and id are copied, and
                                                // every other field of bean1 keeps its default.
                                                bean1.name = bean.name;
                                                bean1.birthday = bean.birthday;
                                                bean1.gender = bean.gender;
                                                bean1.id = bean.id;
                                                bean1.childrenImgs = new ArrayList<>();
                                                setRealName(bean1, 0);
                                            }
                                        });
                                break;
                            case 3:
                            case 4:
                            case 5:
                                // Statuses 3, 4 and 5 share one branch, and its response goes
                                // straight to CompleteArchivesFragment without the real-name
                                // check.
                                sendRequest(RetrofitClient.get()
                                                .getService(ArchivesService.class)
                                                .getSetUpInArchives(mBabyInfo.id),
                                        bean -> CompleteArchivesFragment.launch(getContext(), bean));
                                break;
                            default:
                                sendRequest(RetrofitClient.get()
                                                .getService(ArchivesService.class)
                                                .getSetUpInArchives(mBabyInfo.id),
                                        bean -> SetUpInFragment.launch(getContext(), bean));
                                break;
                        }
                    } else {
                        ActivityUIHelper.toast("暂无操作权限", getContext());
                    }
                } else {
                    ActivityUIHelper.toast("请先添加宝贝", getContext());
                }
                EventBus.getDefault().post(new CommonEvent(17));
                break;
        }
    }

    /**
     * The badge and the chat row are set independently from the same bean. For example,
     * unreadCount 3 with branchCount 2 shows the badge with "3" and shows the chat row.
     * unreadCount 0 with branchCount 1 makes the badge INVISIBLE, which keeps its space, and makes
     * the row GONE. A null bean hides both.
     */
    public void setBabyChatNum(FamilyLetterBean bean) {
        if (bean != null && bean.unreadCount > 0) {
            mBabyChatNum.setVisibility(View.VISIBLE);
            // The count is concatenated into a String because TextView.setText(int) would treat
            // the number as a string resource id.
            mBabyChatNum.setText("" + bean.unreadCount);
        } else {
            mBabyChatNum.setVisibility(View.INVISIBLE);
        }
        if (bean != null && bean.branchCount > 1) {
            mBabyChat.setVisibility(View.VISIBLE);
        } else {
            mBabyChat.setVisibility(View.GONE);
        }
    }

    //按照状态来跳转到不用的界面
    private void setRealName(ArchivesDetailBean bean, int flag) {
        //没有实名认证进行查询认证状态
        executeUITask(() -> SessionHelper.getLoginUser(getContext()), user -> {
            // A memberStatus of 2 sends the user to the card-binding dialog. Otherwise a status of
            // 1 launches the screen for the flag at once, and any other status first fetches the
            // current real-name state.
            if (user.getMemberStatus() != 2) {
                if (user.getStatus() == 1) {
                    // Flag 0, where the archive had no images, reports a stats event and opens the
                    // editor for the stripped bean. Flag 1 opens the detail screen, and any other
                    // flag does nothing.
                    switch (flag) {
                        case 0:
                            StatsReportHelper.reportCountEvent(getContext(), "Click_Open_Lost", "首页侧栏开启");
                            ChildrenArchivesEditorFragment.launch(getContext(), bean, false);
                            break;
                        case 1:
                            NoApplyDetailFragment.launch(getContext(), bean);
                            break;
                    }
                } else {
                    sendRequest(RetrofitClient.get().getService(CommonService.class).getMemberRealNameVoByMid(0),
                            (MemberRealNameStatusBean memberRealNameStatusBean) -> {
                                //请求到最新认证信息 判断认证状态
                                if (memberRealNameStatusBean.status) {
                                    switch (flag) {
                                        case 0:
                                            StatsReportHelper.reportCountEvent(getContext(), "Click_Open_Lost", "首页侧栏开启");
                                            ChildrenArchivesEditorFragment.launch(getContext(), bean, false);
                                            break;
                                        case 1:
                                            NoApplyDetailFragment.launch(getContext(), bean);
                                            break;
                                    }
                                } else {
                                    //未实名认证去认证
                                    AppUtils.showRealNameDialog(getContext(), this, memberRealNameStatusBean.type);
                                }
                            });
                }
            } else {
                //一键绑卡
                AppUtils.showBindingDialog(getContext(), this);
            }
        }, null);
    }
}
