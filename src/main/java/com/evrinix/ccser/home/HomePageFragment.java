/*
 * Drives the home tab. It shows a header card for the selected baby above a paged list of family
 * photos. A refresh with offset 0 goes through recyclerLoadMore to getBabyinfo, which stores
 * mBabyBean, mFid and mFamilyBranchId. It then fills the header through setData and requests the
 * first photo page through loadMore, which reads those same fields along with the mMonth/mType
 * filter, so the baby must load before any photo page. The subscriptions in onCreate react to
 * login, logout, filter, push and task events by changing that shared state and calling
 * onRefreshClicked. Clicks on the header route through onClick and setRealName to the archive,
 * detail and card screens according to the baby's status and pointer values.
 */
package com.evrinix.ccser.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.affection.AddBabyFragment;
import com.evrinix.ccser.affection.AddBabyIdCardFragment;
import com.evrinix.ccser.affection.AffectionDetailsFragment;
import com.evrinix.ccser.affection.BabyInfoFragment;
import com.evrinix.ccser.affection.PermissionsChangeFragment;
import com.evrinix.ccser.affection.SlipperyFragment;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.RelativesDialog;
import com.evrinix.ccser.event.CheckHomeEvent;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.FamilyPhotoPushEvent;
import com.evrinix.ccser.event.HomeShowAdEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.event.PhotoChangeEvent;
import com.evrinix.ccser.event.ScreenEvent;
import com.evrinix.ccser.event.ShowBabyChatNumEvent;
import com.evrinix.ccser.event.TaskEvent;
import com.evrinix.ccser.event.UpHomePageEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.popumenu.ScreenPopu;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.QrCardFragment;
import com.evrinix.ccser.user.archives.ChildrenArchivesEditorFragment;
import com.evrinix.ccser.user.archives.NoApplyDetailFragment;
import com.evrinix.ccser.user.archives.SetUpInFragment;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.ccser.user.letter.LetterUtils;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.dialog.CommonImgDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.qrcode.event.QrCardEvent;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.HaloButton;
import com.evrinix.component.views.MarqueeTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Relies on members inherited from BaseHomeFragment that are not declared here, such as mBabyBean,
 * mAffectionAdapter, mDrawerLayout, mTitleBar, mMesNum, mRightTips, sendRequest and
 * onRefreshClicked. Header views are looked up once per header inflation and reused by every
 * handler.
 */
public class HomePageFragment extends BaseHomeFragment {
    private static final String TAG = "HomePageFragment";
    private TextView mTvBabyName, mTvBabyBirthday, mTvCurrentProgress, mTvHintContent, mHalobtnText;
    private ImageView mIvBabyPic, mBtnBg;
    private MarqueeTextView mTvInvitation;
    private ImageView mIvProgress, mIvEmind;
    private RelativeLayout mRemindLayout;
    private TextView mRemindContent;
    private RelativeLayout mHalobtnOpen;
    private ImageView mIvArraw;
    private ImageView mIvBg;
    private RelativeLayout mLayoutNoLogin;
    private View mHeadView;
    private HaloButton mHalobtnInvitation;
    private LinearLayout mBabyinfoLayout, mLayoutProgress, mLayoutArchives;
    private TextView mLossNum, mInvitationPopu, mTvLostErvice;
    private ArrayList<AffectionPhotoBean> mAffectionList;
    private RelativeLayout mBabyinfoView;
    private View mNoBabyView;
    /**
     * Branch id taken from the last baby response with a non-zero id. It is passed to every family
     * photo list and detail request made from this fragment.
     */
    private long mFamilyBranchId;
    /**
     * Baby to request from getShowBaby. Login, logout, CommonEvent 18 and a first-show
     * UpHomePageEvent reset it to 0; a later UpHomePageEvent sets the id it carries.
     */
    private int mBabyId;
    /**
     * Family id from the latest baby response, stored even when that response reports no baby. A
     * non-zero value is what lets setUserVisibleHint fetch family letters.
     */
    private long mFid;
    /**
     * Date string from the server. setData falls back to the device date when it is empty, and
     * both the background and the age text are computed against it.
     */
    private String mNowDate = null;
    /**
     * Relation code picked at random by getRelation; the invitation button passes it into
     * RelativesBean together with mInvitationName.
     */
    private int notRelation;
    /**
     * One-shot guard for the remind bubble in showOtherProgress. It starts true, is cleared after
     * one animation and is set true again only by UpHomePageEvent.
     */
    private boolean isRemind = true;
    private TextView mTvScreen;
    /**
     * Month filter for the photo list, non-null only when a ScreenEvent carries a type other than
     * "0", "-1" or empty.
     */
    private String mMonth = null;
    /**
     * Filter mode sent with mMonth to getFamilyPhoto: 2 for event type "0", 1 for "-1", and 0 for
     * a specific month or no filter.
     */
    private int mType = 0;
    /**
     * Rotations for the filter arrow, built once in onViewCreated and replayed on each popup show
     * and dismiss.
     */
    private RotateAnimation showArrowAnima, dismissArrowAnima;
    /**
     * mBabyName is set by setData; mInvitationName is chosen in getRelation and used in both the
     * invitation text and the RelativesBean.
     */
    private String mBabyName, mInvitationName;

    @Override
    public void onResume() {
        // Runs on every resume, including returns from the screens this fragment launches, so the
        // base empty view never shows its text or image here.
        super.onResume();
        getEmptyView().setEmptyTextVisibility(View.GONE);
        getEmptyView().setEmptyImageVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These subscriptions exist before any view does; handlers that touch header fields rely
        // on onViewCreated having run before the events arrive.
        super.onCreate(savedInstanceState);
        subscribeEvent(QrCardEvent.class, qrCardEvent -> {
            goToQrCard();
        });
        // After login the ids are cleared so getShowBaby asks with 0 and a fresh mFid is taken
        // from the response. The list scrolls to the header before the refresh, and initdata and
        // showSecond then run.
        subscribeEvent(LoginSuccessEvent.class, loginOutEvent -> {
            mBabyId = 0;
            mFid = 0;
            getRecyclerView().scrollToPosition(0);
            onRefreshClicked();
            initdata();
            showSecond();
        });
        // Logout clears only the baby id; mFid keeps its old value until the next baby response
        // replaces it.
        subscribeEvent(LoginOutEvent.class, loginOutEvent -> {
            mBabyId = 0;
            onRefreshClicked();
        });
        //首页未读私信数量变化
        subscribeEvent(MsgRemindEvent.class, letterEvent -> {
            // The dot follows msgNum only when infoTotal is present; a null infoTotal hides it
            // whatever msgNum says.
            mMesNum = letterEvent.infoTotal;
            if (mMesNum != null) {
                if (letterEvent.msgNum > 0) {
                    mRightTips.setVisibility(View.VISIBLE);
                } else {
                    mRightTips.setVisibility(View.GONE);
                }
            } else {
                mRightTips.setVisibility(View.GONE);
            }
            // The left bar label is rewritten only for a positive private letter count, so a count
            // that drops to 0 leaves the previous text in place.
            if (letterEvent.infoTotal != null && letterEvent.infoTotal.privateLetterInfo > 0) {
                if (null != mLeftBarText) {
                    mLeftBarText.setText("\t" + letterEvent.infoTotal.privateLetterInfo + "条私信\t\t");
                }
            }
        });
        subscribeEvent(CommonEvent.class, commonEvent -> {
            // Type 0 shows a review notice that cannot be dismissed by back or outside touch. Its
            // OK button posts the archives operate letter, refreshes, then closes.
            if (commonEvent.mType == 0) {
                CommonDialog mCommonDialog = new CommonDialog(getContext());
                mCommonDialog.setCanceledOnTouchOutside(false);
                mCommonDialog.setCancelable(false);
                mCommonDialog.setTitle(R.string.alert);
                mCommonDialog.setMessage("      " + "中国儿童防走失平台审核员将在三个工作日内给您来电并对被保护儿童信息进行核实，请留意接听电话，感谢您的配合！");
                mCommonDialog.setOkBtn(R.string.ok_attention, view1 -> {
                    LetterUtils.postOperateLetter(getContext(), AppConstants.EXTRA_ARCHIVES_OPERATE);
                    onRefreshClicked();
                    mCommonDialog.dismiss();
                });
                mCommonDialog.show();
            } else if (commonEvent.mType == 18) {
                mBabyId = 0;
                onRefreshClicked();
            } else if (commonEvent.mType == 30) {
                AnimatorUtil.showViewAnimation(mInvitationPopu, 0, 1.05f, 3, true);
                // interval(0, 1s).take(8) emits 0 through 7, one per second starting at once, so
                // tick 7 arrives about seven seconds later and the stream then completes.
                Observable.interval(0, 1, TimeUnit.SECONDS).compose(tObservable -> tObservable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())).take(8).subscribe(aLong -> {
                    if (aLong == 7) {
                        AnimatorUtil.showViewAnimation(mInvitationPopu, 1.05f, 0, 3, false);
                    }
                });
            }
        });
        //首页选择时间
        subscribeEvent(ScreenEvent.class, screenEvent -> {
            // Example: type "0" gives mType 2 with no month, "-1" gives mType 1, and any other
            // non-empty type is taken as the month with mType 0; an empty type clears both.
            if (!TextUtils.isEmpty(screenEvent.mType)) {
                switch (screenEvent.mType) {
                    case "0":
                        mType = 2;
                        mMonth = null;
                        break;
                    case "-1":
                        mType = 1;
                        mMonth = null;
                        break;
                    default:
                        mType = 0;
                        mMonth = screenEvent.mType;
                        break;
                }
            } else {
                mType = 0;
                mMonth = null;
            }
            // The label always shows the event's mMonth text, whichever branch ran above, before
            // the list is reloaded with the new filter.
            mTvScreen.setText(screenEvent.mMonth);
            onRefreshClicked();
        });
        //首页刷新
        subscribeEvent(UpHomePageEvent.class, upHomePageEvent -> {
            // A first-show event falls back to the default baby (id 0); otherwise the event's baby
            // id is shown, and the remind bubble is re-armed for it.
            if (upHomePageEvent.isFirstShow) {
                mBabyId = 0;
            } else {
                mBabyId = upHomePageEvent.mBabyId;
            }
            isRemind = true;
            onRefreshClicked();
        });
        subscribeEvent(CheckHomeEvent.class, checkHomeEvent -> {
            // The list refreshes only while the home guide flag is set, but the invitation text is
            // recomputed on every event; getRelation reads mBabyBean, so a baby must already be
            // loaded.
            if (AppPreferences.isShowHomeGuide(getContext())) {
                onRefreshClicked();
            }
            getRelation();
        });

        /**
         * 打开亲情空间照片详情
         */
        subscribeEvent(FamilyPhotoPushEvent.class, familyPhotoPushEvent -> {
            // Uses the photo and branch ids carried by the push rather than this fragment's
            // mFamilyBranchId, so it can open a photo from another branch.
            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                    .getFamilyPhotoDetails(familyPhotoPushEvent.mFamilyPhotoId, familyPhotoPushEvent.mChildrenFamilyBranchId), familyPhotoDetailBean -> {
                StatsReportHelper.reportCountEvent(getContext(), "Click_Affection", "亲情空间详情");
                AffectionDetailsFragment.launch(getContext(), familyPhotoDetailBean, familyPhotoPushEvent.mBirthday);
            });
        });

        //点击视频
        subscribeEvent(VideoEvent.class, videoEvent -> {
            // An id of 0 is ignored, and only video type 3 is acted on; every other type falls
            // through with no action.
            if (videoEvent.mVideoId == 0) {
                return;
            }
            if (videoEvent.mVideoType == 3) {
                //亲情空间照片视频，跳转详情
                sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .getFamilyPhotoDetails(videoEvent.mVideoId, mFamilyBranchId), familyPhotoDetailBean -> {
                    StatsReportHelper.reportCountEvent(getContext(), "Click_Affection", "亲情空间详情");
                    AffectionDetailsFragment.launch(getContext(), familyPhotoDetailBean, mBabyBean.birthday);
                });
            }
        });

        subscribeEvent(PhotoChangeEvent.class, photoChangeEvent -> {
            // With a bean, only that adapter row is redrawn at the given position; without one the
            // whole page reloads.
            if (photoChangeEvent.affectionPhotoBean != null) {
                mAffectionAdapter.updateSingleRow(getRecyclerView(), photoChangeEvent.posi, photoChangeEvent.affectionPhotoBean);
            } else {
                onRefreshClicked();
            }
        });
        //任务完成事件监听
        subscribeEvent(TaskEvent.class, taskEvent -> {
            // Opens the first photo of the most recently loaded page, passing the extra 0
            // argument. With no photos it posts CommonEvent 21 for another listener to handle.
            if (taskEvent.mFamilyType.equals("HomeFamilySharePopupPage")) {
                if (mAffectionList != null && mAffectionList.size() > 0) {
                    int id = mAffectionList.get(0).id;
                    String birthDay = mAffectionList.get(0).babyBirthday;
                    sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .getFamilyPhotoDetails(id, mFamilyBranchId), familyPhotoDetailBean -> {
                        StatsReportHelper.reportCountEvent(getContext(), "Click_Affection", "亲情空间详情");
                        AffectionDetailsFragment.launch(getContext(), familyPhotoDetailBean, birthDay, 0);
                    });
                } else {
                    EventBus.getDefault().post(new CommonEvent(21));
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both arrow animations are built before the header exists, so the first filter click can
        // rotate the arrow at once.
        buildShowArrowAnima();
        buildDismissArrowAnima();
        loadViewForListView(getRecyclerView());
    }

    private void loadViewForListView(RecyclerView recyclerView) {
        // The recycler's parent is given only for layout params; the header is not attached there
        // but added to the adapter at the end of this method.
        mHeadView = getLayoutInflater().inflate(R.layout.fragment_home_head, (ViewGroup) recyclerView.getParent(), false);
        mIvBg = mHeadView.findViewById(R.id.iv_bg);
        mBabyinfoLayout = mHeadView.findViewById(R.id.babyinfo_layout);
        mTvInvitation = mHeadView.findViewById(R.id.tv_invitation);
        mIvBabyPic = mHeadView.findViewById(R.id.iv_baby_pic);
        mTvBabyName = mHeadView.findViewById(R.id.tv_baby_name);
        mTvBabyBirthday = mHeadView.findViewById(R.id.tv_baby_birthday);
        mIvProgress = mHeadView.findViewById(R.id.iv_progress);
        mTvScreen = mHeadView.findViewById(R.id.tv_screen);
        mIvArraw = mHeadView.findViewById(R.id.iv_arraw);
        mHalobtnInvitation = mHeadView.findViewById(R.id.halobtn_invitation);
        mHalobtnOpen = mHeadView.findViewById(R.id.halobtn_open);
        mLossNum = mHeadView.findViewById(R.id.loss_num);
        mInvitationPopu = mHeadView.findViewById(R.id.invitation_popu);
        mBtnBg = mHeadView.findViewById(R.id.btn_bg);
        mTvLostErvice = mHeadView.findViewById(R.id.tv_lost_ervice);
        mLayoutProgress = mHeadView.findViewById(R.id.layout_current_progress);
        mLayoutArchives = mHeadView.findViewById(R.id.layout_archives);
        mTvCurrentProgress = mHeadView.findViewById(R.id.tv_current_progress);
        mTvHintContent = mHeadView.findViewById(R.id.tv_hint_content);
        mHalobtnText = mHeadView.findViewById(R.id.halobtn_text);
        mRemindLayout = mHeadView.findViewById(R.id.remind_layout);
        mRemindContent = mHeadView.findViewById(R.id.remind_content);
        mIvEmind = mHeadView.findViewById(R.id.iv_emind);
        mBabyinfoView = mHeadView.findViewById(R.id.babyinfo_view);
        mNoBabyView = mHeadView.findViewById(R.id.no_baby_view);
        mLayoutNoLogin = mHeadView.findViewById(R.id.layout_no_login);
        // Stretches the not-logged-in layout to the full screen height so it fills the page when
        // it is shown inside the header.
        ViewGroup.LayoutParams fl = mLayoutNoLogin.getLayoutParams();
        fl.height = ScreenUtils.getScreenHeight(getContext());
        mLayoutNoLogin.setLayoutParams(fl);

        // The last argument to loadGif is 0 here; the safety index gifs below pass 1.
        GlideUtils.loadGif(getContext(), R.drawable.icon_btn_gif, mBtnBg, 0);
        mBabyinfoLayout.setOnClickListener(this);
        mHalobtnInvitation.setOnClickListener(this);
        mLayoutArchives.setOnClickListener(this);
        mHalobtnOpen.setOnClickListener(this);
        mTvScreen.setOnClickListener(this);
        mIvArraw.setOnClickListener(this);

        // This lambda replaces any earlier listener on the add-baby button. Member status 2 shows
        // the binding dialog; any other status opens AddBabyFragment with request code 18.
        mHeadView.findViewById(R.id.halobtn_addbaby).setOnClickListener(view -> {
            StatsReportHelper.reportCountEvent(getContext(), "Click_Add_Baby", "首页添加宝贝");
            executeUITask(() -> SessionHelper.getLoginUser(getContext()), user -> {
                if (user.getMemberStatus() != 2) {
                    AddBabyFragment.launch(getActivity(), 18);
                } else {
                    AppUtils.showBindingDialog(getContext(), HomePageFragment.this);
                }
            }, null);
        });
        // Removing the old header first keeps a second call, such as the one from setData, from
        // stacking two headers.
        if (mAffectionAdapter.haveHeaderView()) {
            mAffectionAdapter.removeHeaderView();
        }
        mAffectionAdapter.addHeaderView(mHeadView);
    }

    //是否显示弹窗
    private void showUnlossService() {
        // Shows the service count bubble at most once per calendar day and at most twice in all,
        // since the frequency is kept in preferences, and only while pointer is below 20.
        String nowDate = DateTimeUtils.getDate();
        int frequency = AppPreferences.getUnlossBubbleFrequency(getContext());
        if (mBabyBean.pointer < 20) {
            // Example: frequency 0 on a new day shows the bubble and stores 1; the next new day
            // stores 2, and from then on the check fails for good.
            if (!nowDate.equals(AppPreferences.getUnlossDate(getContext())) && frequency < 2) {
                // The date and count are saved before the request, so a failed request still uses
                // up that day's showing.
                AppPreferences.setUnlossDate(getContext(), DateTimeUtils.getDate());
                AppPreferences.setUnlossBubbleFrequency(getContext(), ++frequency);
                sendRequest(RetrofitClient.get().getService(ArchivesService.class).getChildrenDnaCount(0),
                        integer -> {
                            String tip = "已经有 " + integer + " 个家庭为孩子开启了此服务";
                            // The prefix before the number is four characters long, so the span
                            // from 4 to 4 plus the digit count covers the number; for 1234 that is
                            // characters 4 to 8.
                            ViewUtils.changeTextColor(mLossNum, tip, Color.YELLOW, 4, String.valueOf(integer).length() + 4);
                            AnimatorUtil.showViewAnimation(mLossNum, 0, 1.05f, 3, true);
                            Observable.interval(0, 1, TimeUnit.SECONDS).compose(tObservable -> tObservable.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())).take(8).subscribe(aLong -> {
                                if (aLong == 7) {
                                    AnimatorUtil.showViewAnimation(mLossNum, 1.05f, 0, 3, false);
                                }
                            });
                        }, error -> {
                            defaultRetrofitErrorHandle(error);
                        });
            }
        }
    }

    //我的安全指数(宝贝已创建)
    private void setMyPointer() {
        // Status 3 always shows the open button, and only pointers 35, 70 and 55 get text; any
        // other pointer keeps whatever text was set before.
        if (mBabyBean.status == 3) {
            mLayoutArchives.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mHalobtnOpen.setVisibility(View.VISIBLE);
            switch (mBabyBean.pointer) {
                case 35:
                    // A lagTime of 0 on pointer 35 reads as expiring today; pointers 70 and 55
                    // print the day count even when it is 0.
                    if (mBabyBean.lagTime == 0) {
                        mTvHintContent.setText("此服务将于今天过期，请联系客服续约");
                    } else {
                        mTvHintContent.setText("此服务将于" + mBabyBean.lagTime + "天后过期，请联系客服续约");
                    }

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_13, mIvProgress, 1);

                    mHalobtnText.setText("立即续约");
                    break;
                case 70:
                    mTvHintContent.setText("此服务将于" + mBabyBean.lagTime + "天后过期，请联系客服续约");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_11, mIvProgress, 1);

                    mHalobtnText.setText("立即续约");
                    break;
                case 55:
                    mTvHintContent.setText("此服务将于" + mBabyBean.lagTime + "天后过期，请联系客服续约");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_12, mIvProgress, 1);

                    mHalobtnText.setText("立即续约");
                    break;
            }
            mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sad, 0);
        } else {
            mLayoutArchives.setVisibility(View.VISIBLE);
            // Pointers 10, 17, 91 and 100 need an action, so they show the button; every other
            // pointer shows the progress line instead.
            if (mBabyBean.pointer == 10 || mBabyBean.pointer == 17 || mBabyBean.pointer == 91 || mBabyBean.pointer == 100) {
                mLayoutProgress.setVisibility(View.GONE);
                mHalobtnOpen.setVisibility(View.VISIBLE);
            } else {
                mLayoutProgress.setVisibility(View.VISIBLE);
                mHalobtnOpen.setVisibility(View.GONE);
            }
            long serviceTime = AppPreferences.getServiceTime(getContext());
            switch (mBabyBean.pointer) {
                case 10:
                    mTvHintContent.setText("为了宝贝的安全，请为他开启此服务");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_1, mIvProgress, 1);

                    if (mBabyBean.isCreated() && !AppPreferences.isShowHomeGuide(getContext())) {
                        // 7*24*60*60*1000 is 604,800,000 ms, which fits in an int. The promo
                        // dialog shows only on tab 0, and only when it was never closed
                        // (serviceTime 0) or was last closed over a week ago.
                        if (MainFragment.getCurrentTab() == 0 && (System.currentTimeMillis() - serviceTime > 7 * 24 * 60 * 60 * 1000 || serviceTime == 0)) {
                            showImgDialog(mBabyBean);
                        }
                    }
                    mHalobtnText.setText("去开启");
                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sad, 0);
                    break;
                case 17:
                    mTvHintContent.setText("继续完成此服务宝贝将更加安全");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_2, mIvProgress, 1);

                    mHalobtnText.setText("去开启");
                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sad, 0);
                    break;
                case 20:
                    // From here to pointer 85 the cases set the progress line, which the
                    // visibility check above made visible, and leave the button text untouched.
                    mTvCurrentProgress.setText("等待来电审核");
                    mTvHintContent.setText("您也可拨打400-000-0000主动审核");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_3, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sad, 0);
                    break;
                case 26:
                    mTvCurrentProgress.setText("审核已通过");
                    mTvHintContent.setText("已安排样本采集包的邮寄");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_4, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sad, 0);
                    break;
                case 31:
                    mTvCurrentProgress.setText("采集包寄送中");
                    mTvHintContent.setText("请保持手机畅通，便于快递与您联系");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_5, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sad, 0);
                    break;
                case 53:
                    mTvCurrentProgress.setText("毛发样本采集准备中");
                    mTvHintContent.setText("请您尽快完成毛发样本采集相关工作");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_6, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_sorry, 0);
                    break;
                case 60:
                    mTvCurrentProgress.setText("平台已通知快递上门取件");
                    mTvHintContent.setText("请确保毛发样本与服务协议一同寄回");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_7, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_joyful, 0);
                    break;
                case 85:
                    mTvCurrentProgress.setText("样本回奇中");
                    mTvHintContent.setText("快递运送中，请耐心等待，防丢服务即将开启");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_8, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_joyful, 0);
                    break;
                case 91:
                    mTvHintContent.setText("宝贝距100%安全还差一点点哦");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_9, mIvProgress, 1);

                    mHalobtnText.setText("去完善");
                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_joyful, 0);
                    break;
                case 100:
                    mTvHintContent.setText("恭喜您！\n宝贝防丢服务已开启");

                    mHalobtnText.setText("知道了");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_10, mIvProgress, 1);

                    mTvLostErvice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baby_happy, 0);
                    break;
            }
        }

        // After the normal display, status 5 with dnaStatus 12 also runs setPointer, which shows
        // the remind image and hides the archives layout again.
        if (mBabyBean.status == 5 && mBabyBean.dnaStatus == 12) {
            setPointer();
        }
    }


    //显示宝贝安全指数提醒
    private void setPointer() {
        // Used for babies that are not created by this user, and for pointer 100 once it is
        // acknowledged. It draws into the remind image view rather than the progress view.
        mIvEmind.setVisibility(View.VISIBLE);
        // With dnaStatus 12 the archives card is hidden. Pointers other than 10, 35, 70, 55 and
        // 100 leave the remind image visible with its previous content.
        if (mBabyBean.dnaStatus == 12) {

            mLayoutArchives.setVisibility(View.GONE);
            switch (mBabyBean.pointer) {
                case 10:
                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_1, mIvEmind, 1);
                    break;
                case 35:
                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_13, mIvEmind, 1);
                    break;
                case 70:
                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_11, mIvEmind, 1);
                    break;
                case 55:
                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_12, mIvEmind, 1);
                    break;

                 case 100:
                    showOtherProgress("恭喜您！宝贝防丢服务已开启！");
                    GlideUtils.loadGif(getContext(), R.drawable.safety_remind_index_5, mIvEmind, 0);
                    break;
            }
        } else {
            switch (mBabyBean.pointer) {
                case 10:
                    // superAdmin is inserted into the message for pointers 10 and 17.
                    showOtherProgress("快告诉" + mBabyBean.superAdmin + "提高宝贝安全指数");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_1, mIvEmind, 1);
                    break;
                case 17:
                    showOtherProgress("快告诉" + mBabyBean.superAdmin + "提高宝贝安全指数");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_2, mIvEmind, 1);
                    break;
                case 20:
                    showOtherProgress("已经提交申请，静候佳音！");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_3, mIvEmind, 1);
                    break;
                case 26:
                    showOtherProgress("宝贝安全指数在逐渐升高！");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_4, mIvEmind, 1);
                    break;
                case 31:
                    showOtherProgress("宝贝安全指数在逐渐升高！");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_5, mIvEmind, 1);
                    break;
                case 60:
                    showOtherProgress("宝贝安全指数在逐渐升高！");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_7, mIvEmind, 1);
                    break;
                case 85:
                    showOtherProgress("宝贝安全指数在逐渐升高！");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_8, mIvEmind, 1);
                    break;

                case 100:
                    showOtherProgress("恭喜您！宝贝防丢服务已开启！");

                    GlideUtils.loadGif(getContext(), R.drawable.safety_index_10, mIvEmind, 1);
                    break;

                // In this branch an unknown pointer hides the remind image entirely.
                default:
                    mIvEmind.setVisibility(View.GONE);
                    break;
            }
        }
    }

    //动画提示
    private void showOtherProgress(String str) {
        // The text is always updated, but the bubble animates only once until isRemind is set true
        // again; it grows, then shrinks on the eighth tick, about seven seconds later.
        mRemindContent.setText(str);
        if (!isRemind) {
            return;
        }
        AnimatorUtil.showViewAnimation(mRemindLayout, 0, 1.05f, 4, false);
        isRemind = false;
        Observable.interval(0, 1, TimeUnit.SECONDS).compose(tObservable -> tObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())).take(8).subscribe(aLong -> {
            if (aLong == 7) {
                AnimatorUtil.showViewAnimation(mRemindLayout, 1.05f, 0, 4, false);
            }
        });
    }

    //获取家庭成员
    private void getRelation() {
        // Picks one missing relation at random from the baby's notRelation list, so repeated calls
        // can show different family members; an empty or null list falls back to a generic family
        // label.
        if (mBabyBean.notRelation != null && mBabyBean.notRelation.size() > 0) {
            //1爸爸 2妈妈 3爷爷 4奶奶  5外公 6外婆
            Random r = new Random();
            notRelation = mBabyBean.notRelation.get(r.nextInt(mBabyBean.notRelation.size()));
            switch (notRelation) {
                case 1:
                    mInvitationName = "爸爸";
                    break;
                case 2:
                    mInvitationName = "妈妈";
                    break;
                case 3:
                    mInvitationName = "爷爷";
                    break;
                case 4:
                    mInvitationName = "奶奶";
                    break;
                case 5:
                    mInvitationName = "外公";
                    break;
                case 6:
                    mInvitationName = "外婆";
                    break;
            }
        } else {
            mInvitationName = "其他家属";
        }
        String tip = "快去邀请 " + mInvitationName + " 加入,共同关注" + mBabyName + "的成长";
        // The prefix "快去邀请 " is five characters, so the theme colour spans the name; for "爸爸" that
        // is characters 5 to 7.
        ViewUtils.changeTextColor(mTvInvitation, tip, ContextCompat.getColor(getContext(), R.color.common_theme_color), 5, 5 + (mInvitationName.length()));
    }

    /**
     * item的加载
     */
    @Override
    protected void recyclerLoadMore(String lastId, int offset, int pageSize) {
        // Offset 0 means a full refresh: the baby loads first, and getBabyinfo then requests page
        // 0 itself. Other offsets fetch the next page directly with the current ids and filter.
        if (offset == 0) {
            getBabyinfo();
        } else {
            loadMore(offset, pageSize);
        }
    }

    //获取宝贝信息
    private void getBabyinfo() {
        // Does nothing while logged out, so the list is neither reloaded nor cleared in that
        // state.
        if (SessionHelper.isLoggedIn(getContext())) {
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).getShowBaby(mBabyId), babyInfoBean -> {
                long cateTime = AppPreferences.getCateTime(getContext());
                // 24*60*60*1000 is 86,400,000 ms. The permission prompt needs a created baby with
                // a pending allocation, and shows at most once a day per the stored time; it also
                // needs the popup flag and tab 0.
                if (babyInfoBean.isCreated() && babyInfoBean.allowAllocation != null && (System.currentTimeMillis() - cateTime > 24 * 60 * 60 * 1000 || cateTime == 0)) {
                    if (AppConstant.isShowPerfectPopup && MainFragment.getCurrentTab() == 0) {
                        CommonDialog mCommonDialog = new CommonDialog(getContext());
                        mCommonDialog.setCancelable(false);
                        mCommonDialog.setCanceledOnTouchOutside(false);
                        mCommonDialog.setTitle(R.string.alert);
                        mCommonDialog.setMessage(
                                babyInfoBean.name + "的" + babyInfoBean.allowAllocation.named + "已进入家庭组，快去为他授权成为管理员吧！");
                        // Both buttons store the current time, so either choice silences the
                        // prompt for a day. The go button opens permission change for the
                        // allocated member with allow 0.
                        mCommonDialog.setOkBtn(R.string.go_cate, view1 -> {
                            AppPreferences.setCateTime(getContext(), System.currentTimeMillis());
                            FamilyGroupBean familyGroupBean = new FamilyGroupBean();
                            familyGroupBean.allow = 0;
                            familyGroupBean.fid = babyInfoBean.fid;
                            //被分配成员mid
                            familyGroupBean.mid = babyInfoBean.allowAllocation.mId;
                            PermissionsChangeFragment.launch(getContext(), familyGroupBean);
                            mCommonDialog.dismiss();
                        });
                        mCommonDialog.setCancelBtn(R.string.cancel, view1 -> {
                            AppPreferences.setCateTime(getContext(), System.currentTimeMillis());
                            mCommonDialog.dismiss();
                        });
                        mCommonDialog.show();
                    }
                }
                // mFid is taken even when the response reports no baby, so later letter requests
                // use this value.
                mFid = babyInfoBean.fid;
                if (babyInfoBean.id != 0) {
                    // A non-zero id replaces mBabyBean, unlocks the drawer and switches the header
                    // to the baby card before setData fills it.
                    mBabyBean = babyInfoBean;
                    // 宝贝是否存在
                    AppConstant.isNotBaby = false;
                    // 滑动能用
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                    mNowDate = babyInfoBean.nowDate;
                    mFamilyBranchId = babyInfoBean.familyBranchId;

                    mBabyinfoView.setVisibility(View.VISIBLE);
                    mNoBabyView.setVisibility(View.GONE);
                    setData(babyInfoBean);

                    mTitleBar.setLeftImageBar(R.drawable.icon_container, HomePageFragment.this);
                } else {
                    // Id 0 means no baby: the list is emptied, the ad is hidden, the drawer is
                    // locked shut and the header shows the add-baby view.
                    AppConstant.isNotBaby = true;
                    notBaby(mMesNum);
                    mAffectionAdapter.removeAllItem();
                    EventBus.getDefault().post(new HomeShowAdEvent(false));
                    // 宝贝不存在
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    mNoLogin.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    mBabyinfoView.setVisibility(View.GONE);
                    mNoBabyView.setVisibility(View.VISIBLE);
                }
                // The first page is requested only after mFid and mFamilyBranchId are updated, so
                // it uses the ids of the baby just loaded.
                loadMore(0, mCountPerPage);
            }, error -> {
                // Errors whose desc is "请登录" are not reported; errors that are not TaskException
                // are not handled in this callback.
                if (error instanceof TaskException && !"请登录".equals(((TaskException) error).desc)) {
                    defaultRetrofitErrorHandle(error);
                }
            });
        }
    }

    //设置界面数据
    private void setData(BabyInfoBean babyInfo) {
        // Publishes the baby through SlipperyFragment's static field before the header is filled,
        // so that screen reads the same data.
        SlipperyFragment.mBabyInfo = babyInfo;
        mBabyName = babyInfo.name;
        mTitleBar.setTitle(mBabyName);
        mBabyBirthday = babyInfo.birthday;
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + babyInfo.imgUrl, mIvBabyPic);
        mTvBabyName.setText(mBabyName);
        // isUnread true opens the drawer only when the family has unread letters.
        getFamilyLetter(mFid, true);

        if (TextUtils.isEmpty(mNowDate)) {
            mNowDate = DateTimeUtils.formatDate(System.currentTimeMillis());
        }
        AppUtils.setHomeBackGround(this, babyInfo.birthday, mNowDate, mIvBg);

        // 是否创建了
        if (!babyInfo.isCreated()) {
            mTvBabyBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The age text is computed against the server date when present, or the device date set
        // just above.
        mTvBabyBirthday.setText(DateUtil.getBabyAge(babyInfo.birthday, mNowDate));

        // 头部视图不存在时重新加载并滚回顶部
        if (!getRecyclerAdapter().haveHeaderView()) {
            loadViewForListView(getRecyclerView());
            Observable.interval(0, 1, TimeUnit.SECONDS).compose(tObservable -> tObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())) .take(2).subscribe(aLong -> {
                if (aLong == 1) {
                    getRecyclerView().scrollToPosition(0);
                }
            });
        }
        getRelation();
        // A baby not created by this user gets the remind display with the archives card hidden. A
        // created baby gets the full safety index display and may get the service bubble.
        if (!babyInfo.isCreated()) {
            setPointer();
            mLayoutArchives.setVisibility(View.GONE);
        } else {
            mIvEmind.setVisibility(View.GONE);
            setMyPointer();
            //弹窗
            showUnlossService();
        }
    }

    //分页加载亲情照片
    private void loadMore(int offset, int countPerPage) {
        // Uses mFid, mFamilyBranchId, mMonth and mType as they stand when the request is sent, so
        // a change in filter or baby takes effect on the next load.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                .getFamilyPhoto(offset, countPerPage, mFid, mFamilyBranchId, mMonth, mType), plds -> {

            scrollListener();
            // 控制广告显示
            if (plds.dataList.size() > 0 && mBabyBean.pointer < 20 && mBabyBean.isCreated()) {
                EventBus.getDefault().post(new HomeShowAdEvent(false, 2));
            } else {
                AppPreferences.setShowHomeGuide(getContext(), false);
                EventBus.getDefault().post(new HomeShowAdEvent(true));
            }
            // Holds only the latest page, not the whole list, so after paging the TaskEvent
            // handler opens the first photo of the last page fetched.
            mAffectionList = plds.dataList;
            onSuccess(plds);
        }, error -> onFailed(error));

    }

    //点击唤起名片
    private void goToQrCard() {
        // Type 2 ignores the bean and opens the user's QR card once the member and real-name
        // checks pass.
        if (SessionHelper.isLoggedIn(getContext())) {
            setRealName(null, 2);
        } else {
            LoginFragment.launch(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible while logged in with a known family, unread family
        // letters are rechecked and may open the drawer.
        if (SessionHelper.isLoggedIn(getContext()) && isVisibleToUser && mFid != 0) {
            getFamilyLetter(mFid, true);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With no baby the private letter list opens. Otherwise isUnread false opens the
            // drawer as soon as the letters load, whatever the unread count.
            case R.id.left_title_bar:
                if (AppConstant.isNotBaby) {
                    PrivateLetterFragment.launch(getContext());
                } else {
                    getFamilyLetter(mBabyBean.fid, false);
                }
                break;
            case R.id.iv_arraw:
            case R.id.tv_screen:
                // A new popup is created on every click, so isShowing is false and the arrow
                // always turns up; the shared dismiss listener turns it back.
                ScreenPopu screenPopu = new ScreenPopu(getContext());
                screenPopu.setOnDismissListener(onDismissListener);
                if (!screenPopu.isShowing()) {
                    startShowArrowAnima();
                }
                screenPopu.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color)).
                        setShowAnimation(AnimationHelper.asAnimation()
                                .withTranslation(TranslationConfig.FROM_TOP)
                                .toShow()).setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow()).
                        showPopupWindow(v);
                break;
            case R.id.right_title_bar:
                if (SessionHelper.isLoggedIn(getContext())) {
                    showPopu(mTitleBar);
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.babyinfo_layout:
                // 去宝贝详情
                if (mBabyBean.isCreated()) {
                    BabyInfoFragment.launch(getContext(), mBabyBean);
                }
                break;
            case R.id.halobtn_addbaby:
                // The first tap stores the flag as false and posts the add-baby operate letter;
                // every tap then opens login for result with request code 17.
                if ((boolean) AppPreferences.get(getContext(), "first_addbaby", true)) {
                    AppPreferences.put(getContext(), "first_addbaby", false);
                    LetterUtils.postOperateLetter(getContext(), AppConstants.EXTRA_AFFECTION_OPERATE);
                }
                LoginFragment.launchForResult((MainActivity) getContext(), 17);
                break;
            case R.id.halobtn_invitation:
                // Carries the family id, the label chosen by getRelation and its relation code
                // into the invitation dialog.
                RelativesBean relativesBean = new RelativesBean(mBabyBean.fid, mInvitationName, notRelation);
                showInvitationDialog(relativesBean);
                break;
            case R.id.layout_archives:
            case R.id.halobtn_open:

                // Status 3 opens the archive editor with freshly fetched details. Other statuses
                // are routed by pointer, and 10 and 17 both fetch details first.
                if (mBabyBean.status == 3) {
                    showWaitingProgress();
                    sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .getArchivesDetail(mBabyBean.id), archivesDetailBean -> {
                        dismissProgress();
                        ChildrenArchivesEditorFragment.launch(getContext(), archivesDetailBean, false);
                    });
                } else {
                    switch (mBabyBean.pointer) {
                        case 10:
                        case 17:
                            showWaitingProgress();
                            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                    .getArchivesDetail(mBabyBean.id), archivesDetailBean -> {
                                dismissProgress();
                                // With photos and an id number already on file the user is sent to
                                // the no-apply detail screen. Otherwise a new bean is built from
                                // name, birthday, gender, id, features and photos only, and opens
                                // the editor.
                                if (archivesDetailBean.childrenImgs != null && archivesDetailBean.childrenImgs.size() > 0 && !TextUtils.isEmpty(archivesDetailBean.childIdNumber)) {
                                    setRealName(archivesDetailBean, 1);
                                } else {
                                    ArchivesDetailBean archivesDetailBean1 = new ArchivesDetailBean();
                                    archivesDetailBean1.name = archivesDetailBean.name;
                                    archivesDetailBean1.birthday = archivesDetailBean.birthday;
                                    archivesDetailBean1.gender = archivesDetailBean.gender;
                                    archivesDetailBean1.id = archivesDetailBean.id;
                                    archivesDetailBean1.features = archivesDetailBean.features;
                                    if (archivesDetailBean.childrenImgs!=null && archivesDetailBean.childrenImgs.size() > 0) {
                                        archivesDetailBean1.childrenImgs = archivesDetailBean.childrenImgs;
                                    } else {
                                        // An empty list replaces a null or empty photo list, so
                                        // the editor always gets a non-null childrenImgs.
                                        archivesDetailBean1.childrenImgs = new ArrayList<>();
                                    }
                                    StatsReportHelper.reportCountEvent(getContext(), "Click_Open_Lost", "首页开启");
                                    setRealName(archivesDetailBean1, 0);
                                }
                            });
                            break;
                        case 91:
                            AddBabyIdCardFragment.launch(getContext(), mBabyBean);
                            break;
                        case 100:
                            //防丢卡制作 已知晓
                            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                    .upArchivesHasRead(mBabyBean.id), ignored -> {
                                mBabyBean.dnaStatus = 12;
                                setPointer();
                            });
                            break;
                        default:
                            showWaitingProgress();
                            // Any other pointer fetches the setup details and opens that screen
                            // once the request succeeds.
                            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                    .getSetUpInArchives(mBabyBean.id), setUPInBean -> {
                                dismissProgress();
                                SetUpInFragment.launch(getContext(), setUPInBean);
                            });
                            break;
                    }
                }

                break;
        }
    }

    //获取宝贝家庭私信
    public void getFamilyLetter(Long mFid, boolean isUnread) {
        // Every response posts its letter data through ShowBabyChatNumEvent. isUnread true opens
        // the drawer only for a positive unread count; false opens it always.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                .getFamilyLetter(mFid), familyLetterBean -> {
            EventBus.getDefault().post(new ShowBabyChatNumEvent(familyLetterBean));
            if (isUnread) {
                if (familyLetterBean.unreadCount > 0) {
                    mDrawerLayout.openDrawer(GravityCompat.START, true);
                }
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START, true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored. Request code 1 carries a scan result under
        // "qrcode_result", and an empty result is dropped.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //扫描二维码
        if (requestCode == 1) {
            String qrCode = data.getStringExtra("qrcode_result");
            if (TextUtils.isEmpty(qrCode)) {
                return;
            }
            // 展示扫码结果
            AppUtils.showQrcodeResult(qrCode, this);
        }
    }

    /**
     * 邀请家人
     */
    private void showInvitationDialog(RelativesBean relativesBean) {
        // The dialog cannot be closed by back or outside touch, only by its cancel button or by
        // actions inside RelativesDialog.
        RelativesDialog mCommonImgDialog = new RelativesDialog(getContext(), this, relativesBean);
        mCommonImgDialog.setCanceledOnTouchOutside(false);
        mCommonImgDialog.setCancelable(false);
        mCommonImgDialog.setCancelBtn(R.string.cancel, view -> mCommonImgDialog.dismiss());
        mCommonImgDialog.show();
    }

    /**
     * 开启专属服务弹窗*/
    private void showImgDialog(BabyInfoBean babyInfoBean) {

        // Nothing shows while the perfect popup flag is off, and in that case serviceTime is not
        // updated either.
        if (!AppConstant.isShowPerfectPopup) return;

        CommonImgDialog mCommonImgDialog = new CommonImgDialog(getContext());
        mCommonImgDialog.setCanceledOnTouchOutside(false);
        mCommonImgDialog.setCancelable(false);
        mCommonImgDialog.setIvContent(R.drawable.iv_exclusive_service);
        // Both buttons store the current time, which restarts the seven-day wait checked in
        // setMyPointer. Opening passes a bean with basic fields and an empty photo list to the
        // editor.
        mCommonImgDialog.setDialogBtn(R.string.open_immediately, view -> {
            AppPreferences.setServiceTime(getContext(), System.currentTimeMillis());
            ArchivesDetailBean archivesDetailBean = new ArchivesDetailBean();
            archivesDetailBean.name = babyInfoBean.name;
            archivesDetailBean.birthday = babyInfoBean.birthday;
            archivesDetailBean.gender = babyInfoBean.gender;
            archivesDetailBean.id = babyInfoBean.id;
            archivesDetailBean.childrenImgs = new ArrayList<>();
            StatsReportHelper.reportCountEvent(getContext(), "Click_Open_Lost", "弹窗开启");
            setRealName(archivesDetailBean, 0);
        });
        mCommonImgDialog.setClose(view -> {
            AppPreferences.setServiceTime(getContext(), System.currentTimeMillis());
            mCommonImgDialog.dismiss();
        });
        mCommonImgDialog.show();
    }

    private void buildShowArrowAnima() {
        // Built once; later calls keep the existing instance.
        if (null != showArrowAnima) {
            return;
        }
        // Turns 0 to 180 degrees about the view centre over 450 ms; fill-after keeps the arrow
        // flipped while the popup is open.
        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);       //保持在动画结束时的状态
    }

    private void buildDismissArrowAnima() {
        if (null != dismissArrowAnima) {
            return;
        }
        // The reverse turn, 180 back to 0 over the same 450 ms, so the arrow ends in its starting
        // position.
        dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    private void startShowArrowAnima() {
        if (null == mIvArraw) {
            return;
        }
        // clearAnimation stops any half-run turn so the new one starts from its own first frame. A
        // null arrow means no header yet, and nothing is animated.
        mIvArraw.clearAnimation();
        mIvArraw.startAnimation(showArrowAnima);
    }

    private void startDismissArrowAnima() {
        if (null == mIvArraw) {
            return;
        }
        mIvArraw.clearAnimation();
        mIvArraw.startAnimation(dismissArrowAnima);
    }

    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // The arrow turns back as dismissal begins, and the base result is returned unchanged
            // so the popup still closes.
            startDismissArrowAnima();
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
        }
    };

    //校验实名认证后跳转
    private void setRealName(ArchivesDetailBean archivesDetailBean, int type) {
        // Type 0 opens the archive editor, 1 the no-apply detail screen, and 2 the user's QR card.
        // Member status 2 shows the binding dialog first. User status 1 goes straight on; any
        // other status asks the server for real-name status, and a false status shows the
        // real-name dialog with the returned type.
        executeUITask(() -> SessionHelper.getLoginUser(getContext()), user -> {
            if (user.getMemberStatus() != 2) {
                if (user.getStatus() == 1) {
                    switch (type) {
                        case 0:
                            ChildrenArchivesEditorFragment.launch(getContext(), archivesDetailBean, false);
                            break;
                        case 1:
                            NoApplyDetailFragment.launch(getContext(), archivesDetailBean);
                            break;
                        case 2:
                            QrCardFragment.launch(getContext(), user.getMid(), RetrofitClient.BASE_IMG_URL + user.getIcons(), user.getNickName());
                            break;
                    }
                } else {
                    sendRequest(RetrofitClient.get().getService(CommonService.class).getMemberRealNameVoByMid(0), memberRealNameStatusBean -> {
                        if (memberRealNameStatusBean.status) {
                            switch (type) {
                                case 0:
                                    ChildrenArchivesEditorFragment.launch(getContext(), archivesDetailBean, false);
                                    break;
                                case 1:
                                    NoApplyDetailFragment.launch(getContext(), archivesDetailBean);
                                    break;
                                case 2:
                                    QrCardFragment.launch(getContext(), user.getMid(), RetrofitClient.BASE_IMG_URL + user.getIcons(), user.getNickName());
                                    break;
                            }
                        } else {
                            AppUtils.showRealNameDialog(getContext(), this, memberRealNameStatusBean.type);
                        }
                    });
                }
            } else {
                AppUtils.showBindingDialog(getContext(), this);
            }
        }, null);

    }

}
