/*
 * Hosts the app's bottom-tab shell: a ViewPager of four tab fragments under a title indicator, a
 * centre insert button, an end drawer with channel details, and overlays for a bottom advert
 * strip, popup image adverts and reminder bubbles. Event-bus subscriptions made in onCreate drive
 * login follow-ups, location caching, the warning icon, advert visibility, message red dots and
 * the release dialog. Tab changes arrive through onClickTab and onPageSelected, which keep the
 * static mCurrentTab and mLastTab that the advert and dialog logic reads. Views are looked up in
 * the root built by onCreateView, so initView and setAdvertBean depend on onViewCreated having
 * run. Clicks pass through SingleClickAspect before onClickBody acts on them.
 */
package com.evrinix.ccser.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.advert.bean.DialogAdBean;
import com.evrinix.ccser.advert.bean.HomeAdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.HomeGuideDialog;
import com.evrinix.ccser.dialog.InterestDialog;
import com.evrinix.ccser.dialog.NotifyDialog;
import com.evrinix.ccser.dialog.ReleaseDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.HomeShowAdEvent;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.MediaVideoPlayEvent;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.event.ShowWarningGifEvent;
import com.evrinix.ccser.found.ChannelDetailsFragment;
import com.evrinix.ccser.found.view.DrawerLayoutHelper;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PopularizeFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.SetPwdFragment;
import com.evrinix.ccser.user.bean.HotLineBean;
import com.evrinix.ccser.user.letter.event.ChatEvent;
import com.evrinix.ccser.user.letter.event.ChatReadEvent;
import com.evrinix.ccser.user.letter.event.ChatWithdrawEvent;
import com.evrinix.ccser.user.myview.MyFragment;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.CustomRootView;
import com.evrinix.ccser.webkit.ImgWebViewFragment;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.dialog.CommonImgDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.TabFragmentInterface;
import com.evrinix.component.tab.TabIndicatorAdapter;
import com.evrinix.component.tab.TabInfo;
import com.evrinix.component.tab.TitleIndicator;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements TitleIndicator.OnClickTabListener, ViewPager.OnPageChangeListener,
        View.OnClickListener, DrawerLayout.DrawerListener {
    private static final String TAG = MainFragment.class.getSimpleName();
    /**
     * Tab ids double as ViewPager positions and mTabList indices, because onPrepareTabData adds
     * the tabs in this order. AdDialogShow maps an advert type to a tab by subtracting 12, so type
     * 13 targets MAIN_TAB_WARNING.
     */
    public static final int MAIN_TAB_HOME = 0;
    public static final int MAIN_TAB_WARNING = 1;
    public static final int MAIN_TAB_SEARCH = 2;
    public static final int MAIN_TAB_ME = 3;

    //onClick 的切点信息，供 SingleClickAspect 使用
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        // Built once when the class loads; the static part describes execution of the public
        // onClick(View) method and is reused for every join point created in onClick.
        Factory factory = new Factory("MainFragment.java", MainFragment.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.home.MainFragment", "android.view.View", "v", "",
                        "void"), 485);
    }

    /**
     * Static so the static setDrawerLockMode can reach it; it holds the drawer of the most
     * recently created view, and setDrawerLockMode does nothing while it is null.
     */
    public static DrawerLayout mDrawerLayout;
    private TabIndicatorAdapter mTabIndicatorAdapter;
    private AppViewPager mViewPager;
    private MainTitleIndicator mIndicator;

    /**
     * Static so other classes can read the selected tab through getCurrentTab; written by
     * initView, onPageSelected and setCurrentTab.
     */
    public static int mCurrentTab;
    /**
     * Tab that last received onScrollIn; onPageSelected compares it with mCurrentTab so scroll-out
     * and scroll-in callbacks are sent only when the page really changes.
     */
    public static int mLastTab;

    /**
     * Replaced with a new dialog on each successful channel-member response in showReleaseDialog.
     */
    private ReleaseDialog rDialog;
    /**
     * Filled once by onPrepareTabData in initView and shared by the pager adapter, the indicator
     * and every tab lookup below.
     */
    private final List<TabInfo> mTabList = new ArrayList<>();
    private LinearLayout mHomeAdLayout;
    private CommonListItemView mItemHomeAd;
    private ImageView mIvCloseAd;
    private TextView mLookMore;
    private LinearLayout mWarnIcon;
    private ImageView mIvWarnIcon;
    private CustomRootView mCustomRootView;
    private QMUIRadiusImageView2 mGlobalBtn;
    private ImageView mRemindPopu;
    /**
     * Start of the stay on the current tab; starts at fragment construction and is reset on every
     * tab tap in onClickTab.
     */
    private long EXTRA_OPEN_TIME = System.currentTimeMillis();//进页面时间
    /**
     * Holds the length in milliseconds of the stay on the tab just left, not a timestamp;
     * onClickTab logs it when it reaches one whole second.
     */
    private long EXTRA_CLOSE_TIME; //离开页面时间
    /**
     * Source tab sent with the behaviour log; updated at the end of onClickTab.
     */
    private int EXTRA_TAB = MAIN_TAB_HOME;//来源
    /**
     * Null until setAdvertBean runs; onClickTab and homeShowAdEvent check for null before reading
     * it.
     */
    private HomeAdvertBean mAdvertBean;
    /**
     * One image dialog shared by privilege, promoter and tab adverts; created in setAdvertBean,
     * and each show path overwrites its image and click handlers before showing it.
     */
    private CommonImgDialog mImgAdDialog;
    /**
     * Column positions read from the phone-book cursor in setHotLine: column 0 as the display
     * name, column 1 as the number.
     */
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    private static final int PHONES_NUMBER_INDEX = 1;
    private TextView mPopuExpress;
    /**
     * 864000000 ms is 10 × 86,400,000 ms per day; notifySetting waits at least this long between
     * notification prompts.
     */
    public static final long MONTH_DATE_TIME = 864000000L;//10天

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //登录成功
        subscribeEvent(LoginSuccessEvent.class, event -> {
            //获取消息通知
            getMediaInfoTotal();
            // A first-ad bean of type 2 goes to the shared image dialog as a privilege ad and any
            // other type to the promoter flow; with no bean, initValidation checks whether a
            // first-login promoter must set a password.
            if (event.mFirstAdBean != null) {
                if (event.mFirstAdBean.type == 2) {
                    showAdDialog(event.mFirstAdBean.firstAdBean, true);
                } else {
                    showPromotersAd(event.mFirstAdBean.firstAdBean);
                }
            } else {
                initValidation();
            }
        });
        //定位成功
        subscribeEvent(GuardianLocationEvent.class, event -> {
            location(event);
        });
        //预警中
        subscribeEvent(ShowWarningGifEvent.class, event -> {
            showWarningGifEvent(event);
        });
        //首页广告展示
        subscribeEvent(HomeShowAdEvent.class, event -> {
            homeShowAdEvent(event);
        });
        //消息通知
        subscribeEvent(MsgRemindEvent.class, event -> {
            // One count drives the red dot on both the Me and Home tabs; showNotify shows a dot
            // only for counts above zero.
            showNotify(MAIN_TAB_ME, event.msgNum);
            showNotify(MAIN_TAB_HOME, event.msgNum);
        });
        subscribeEvent(CommonEvent.class, event -> {
            // Type 21 opens the release dialog and type 29 shows the one-time express tip; other
            // types are ignored here.
            if (event.mType == 21) {
                showReleaseDialog();
            } else if (event.mType == 29) {
                showPopuExpress();
            }
        });
        //刷新聊天红点
        subscribeEvent(ChatEvent.class, event -> {
            // Each chat event only refetches the message total, which posts a MsgRemindEvent that
            // lands in the handler above and refreshes the dots.
            getMediaInfoTotal();
        });
        //刷新聊天红点
        subscribeEvent(ChatReadEvent.class, event -> {
            getMediaInfoTotal();
        });
        //刷新聊天红点
        subscribeEvent(ChatWithdrawEvent.class, event -> {
            getMediaInfoTotal();
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //缓存layout
        mCustomRootView = new CustomRootView(getContext(), this, R.layout.fragment_main);
        // The global button comes from the custom root rather than the layout lookup;
        // setCurrentTab and onClickTab toggle it per tab.
        mGlobalBtn = mCustomRootView.getGlobalBtn();
        return mCustomRootView;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // The static drawer reference is refreshed on every view creation.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        DrawerLayoutHelper.INSTANCE.setDrawerEdgeFullScreen(getActivity(), mDrawerLayout);
        // The channel-details fragment and the drawer listener are attached only if the network is
        // up at view creation; offline, nothing is placed in end_container and the onDrawer
        // callbacks are never registered.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.end_container, Fragment.instantiate(getContext(), ChannelDetailsFragment.class.getName()), ChannelDetailsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            mDrawerLayout.setDrawerListener(this);
        }
        // The drawer starts locked closed so it cannot be swiped open; onClickTab locks it again
        // on every tab other than MAIN_TAB_SEARCH.
        setDrawerLockMode(true);
        initView();
        // Covers a user already logged in when the view is built; later logins reach
        // initValidation through the LoginSuccessEvent handler.
        initValidation();
    }

    private void initView() {
        // Fills mTabList and returns the starting tab, MAIN_TAB_HOME.
        mCurrentTab = onPrepareTabData(mTabList);
        mTabIndicatorAdapter = new TabIndicatorAdapter(getFragmentManager(), mTabList);
        mViewPager = findViewById(R.id.home_pager);
        mViewPager.setAdapter(mTabIndicatorAdapter);
        // With four tabs the limit is 3, so every tab fragment stays alive once created and keeps
        // its state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTabList.size() - 1);
        mViewPager.setViewTouchMode(true);

        mIndicator = findViewById(R.id.home_indicator);
        mIndicator.init(mCurrentTab, mTabList, mViewPager);
        mIndicator.setOnClickTabListener(this);
        mIndicator.setSmoothScroll(false);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(mCurrentTab, false);

        mWarnIcon = findViewById(R.id.warn_icon);
        mIvWarnIcon = findViewById(R.id.iv_icon);
        mHomeAdLayout = findViewById(R.id.home_ad_layout);
        mItemHomeAd = findViewById(R.id.item_home_ad);
        mIvCloseAd = findViewById(R.id.iv_close_ad);
        mLookMore = findViewById(R.id.look_more);
        ViewUtils.setTextViewFlags(mLookMore);

        mRemindPopu = findViewById(R.id.remind_popu);
        mPopuExpress = findViewById(R.id.tv_popu_express);
        mIvCloseAd.setOnClickListener(this);
        mLookMore.setOnClickListener(this);
        mHomeAdLayout.setOnClickListener(this);

        // Null here; a subclass can override getInitMessage to supply a message that is sent once
        // the first tab has been shown.
        Message message = getInitMessage();
        // Posted so it runs after the pager has laid out and created its fragments; the starting
        // tab gets its onScrollIn here and mLastTab is set so later selections compare against it.
        mViewPager.post(() -> {
            TabInfo tab = mTabList.get(mCurrentTab);
            mLastTab = mCurrentTab;
            Fragment f = tab.getFragment();
            if ((f != null) && (f instanceof TabFragmentInterface)) {
                TabFragmentInterface ii = (TabFragmentInterface) f;
                ii.onScrollIn(tab.isFirstLoad());
                // Clearing the flag makes later scroll-ins pass false, letting a tab tell its
                // first appearance from the rest.
                tab.setFirstLoad(false);
            }
            if (message != null) {
                message.sendToTarget();
            }
        });

        // One tenth of the screen width despite the name, e.g. 108 px on a 1080 px screen; it
        // becomes the right margin of tab 1 and the left margin of tab 2, opening a gap in the
        // middle of the indicator for the insert button.
        int halfWidth = DensityUtils.getScreenWidth(getContext()) / 10;
        View textView1 = mIndicator.getChildAt(1);
        View textView2 = mIndicator.getChildAt(2);
        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) textView1.getLayoutParams();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
        params1.leftMargin = params0.rightMargin = halfWidth;

        RelativeLayout indicatorParent = (RelativeLayout) mIndicator.getParent();
        // Inflated against the parent for its layout params but not attached, then added by hand
        // with bottom and centre rules so it sits over the gap.
        HaloButton button = (HaloButton) LayoutInflater.from(indicatorParent.getContext()).inflate(R.layout.main_table_insert_button, indicatorParent, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParent.addView(button, params);
        // Unless its id matches one of the advert views, a tap reaches the default branch of
        // onClickBody: login when logged out, else the release dialog.
        button.setOnClickListener(this);

        // Loads message counts for the tab dots at startup.
        getMediaInfoTotal();

        //每秒计时（随页面视图结束）
        executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS).take(11), aLong -> {
                    // interval emits 0 to 10 at one-second steps and take(11) ends after the tick
                    // valued 10; tick 2 requests a location and tick 10 tries the warning bubble.
                    if (aLong == 2) {//两秒定位
                        GuardianLocationProvider.getInstance().requestLocation(1);
                    } else if (aLong == 10) {//10秒气泡
                        showWarnBubble();
                    }
                }, null);
    }

    /**
     * 初始化tab
     *
     * @param list
     */
    private int onPrepareTabData(List<TabInfo> list) {
        // The order of these adds must match the MAIN_TAB_* values, since those values are used as
        // indices into this list.
        list.add(new TabInfo(MAIN_TAB_HOME, "首页", R.drawable.indicator_home, HomePageFragment.class));
        list.add(new TabInfo(MAIN_TAB_WARNING, "预警", R.drawable.indicator_warning, WarningFragment.class));
        list.add(new TabInfo(MAIN_TAB_SEARCH, "发现", R.drawable.indicator_search, FoundFragment.class));
        list.add(new TabInfo(MAIN_TAB_ME, "我的", R.drawable.indicator_me, MyFragment.class));
        return MAIN_TAB_HOME;
    }


    public void showReleaseDialog() {
        // Returns when detached, since the permission request needs an activity.
        if (getActivity() == null) {
            return;
        }
        // Storage permission must be granted before the channel members are fetched for the
        // release dialog.
        XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                sendRequest(RetrofitClient.get().getService(MediaService.class).getChannelMember(0), channelBeans -> {
                    // Mode 0 when opened from the Home tab, 1 from any other tab.
                    if (MainFragment.getCurrentTab() == MainFragment.MAIN_TAB_HOME) {
                        rDialog = new ReleaseDialog(getContext(), getActivity(), 0, channelBeans);
                    } else {
                        rDialog = new ReleaseDialog(getContext(), getActivity(), 1, channelBeans);
                    }
                    // The cancel button dismisses the dialog held in rDialog at the time of the
                    // tap.
                    rDialog.setCancelBtn(view -> {
                        rDialog.dismiss();
                    });
                    rDialog.show();
                });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user chose not to be asked again, so only the system
                // settings page can grant it; otherwise a short toast is shown.
                if (never) {
                    CommonDialog mPermissionDialog = new CommonDialog(getContext());
                    mPermissionDialog.setTitle(R.string.alert);
                    mPermissionDialog.setMessage("请前往设置获取相册权限");
                    mPermissionDialog.setOkBtn(R.string.my_setting, view -> {
                        XXPermissions.startPermissionActivity(getContext(), permissions);
                    });
                    mPermissionDialog.setCancelBtn(R.string.cancel, v -> {
                        mPermissionDialog.dismiss();
                    });
                    mPermissionDialog.show();
                } else {
                    ActivityUIHelper.toast("获取权限失败", getContext());
                }
            }
        });
    }


    public void setAdvertBean(HomeAdvertBean advertBean) {
        // Kept so later tab taps can show tab adverts; the view fields used below are only set
        // once initView has run.
        mAdvertBean = advertBean;

        //设置首页下拉广告
        if (mAdvertBean.homePageDropdown != null) {
            BaseHomeFragment.setmDropdownAdvert(mAdvertBean.homePageDropdown);
        }

        // A new shared image dialog is made on every call, replacing any earlier one.
        mImgAdDialog = new CommonImgDialog(getContext());
        if (advertBean.isStartAd) {
            AdvertUtils.goAdDetails(getContext(), this, advertBean.startAdvert, false);
        }
        //设置底部广告
        if (mAdvertBean.homeAdvert != null) {
            // The bottom strip is filled only after the show-count update succeeds.
            sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(mAdvertBean.homeAdvert.advertisingId), o -> {
                mItemHomeAd.setBackgroundResource(R.drawable.common_top_transparent_white);
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mAdvertBean.homeAdvert.resourcesUrl, mItemHomeAd.getLeftImageView());
                mItemHomeAd.setText(TextUtils.isEmpty(mAdvertBean.homeAdvert.enterpriseName) ? "" : mAdvertBean.homeAdvert.enterpriseName);
                mItemHomeAd.setDetailText(mAdvertBean.homeAdvert.slogan);
            });
        }

        // The strip slides in only on the Home tab, for a logged-in user, with a bottom advert
        // present and isNotBaby false; the translation from 300 to 0 animates it into place.
        if (getCurrentTab() == 0 && SessionHelper.isLoggedIn(getContext()) && mAdvertBean.homeAdvert != null
                && !AppConstant.isNotBaby) {
            mHomeAdLayout.setVisibility(View.VISIBLE);
            AnimatorUtil.viewTranslation(mHomeAdLayout, 300, 0);
        }

        //首次给用户发特权用户优惠卷弹窗
        if (advertBean.privilege != null) {
            showAdDialog(advertBean.privilege, true);
        } else if (advertBean.promotersAd != null) {
            //推广人员 开通会员引导弹窗
            showPromotersAd(advertBean.promotersAd);
        } else {
            if (advertBean.dialogAdBean != null && advertBean.dialogAdBean.size() > 0) {
                AdDialogShow(advertBean);
            }
        }
    }

    private void AdDialogShow(HomeAdvertBean advertBean) {
        //展示当前页面的弹窗广告
        for (DialogAdBean dialogAdBean : advertBean.dialogAdBean) {
            // Advert types are offset by 12 from tab ids, so type 12 is Home, 13 Warning, 14 Found
            // and 15 Me; only adverts still marked isShow for the current tab are handled, each
            // with its own requests.
            if (getCurrentTab() == (dialogAdBean.type - 12) && dialogAdBean.isShow) {
                int type = dialogAdBean.type - 12;
                // The show count is updated first and the advert is displayed only when that
                // request succeeds.
                sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(dialogAdBean.id), o -> {
                    // Full-screen adverts open as a web-page fragment; with a positive frequency
                    // and a logged-in user a view is recorded and isShow cleared, so later tab
                    // visits skip it.
                    if (dialogAdBean.isScreen()) {
                        if (dialogAdBean.frequency > 0 && SessionHelper.isLoggedIn(getActivity())) {
                            sendRequest(RetrofitClient.get().getService(CommonService.class).addAdvertRecord(dialogAdBean.id),
                                    o1 -> dialogAdBean.isShow = false);
                        }
                        ImgWebViewFragment.launch(getContext(), dialogAdBean, type);
                    } else {
                        showAdDialog(dialogAdBean, false);
                    }
                });
            }
        }
    }

    private void showAdDialog(final DialogAdBean dialogAdBean, boolean isPrivilege) {
        // Not cancellable, so the dialog closes only through its close or image handlers, which
        // run the record requests.
        mImgAdDialog.setCanceledOnTouchOutside(false);
        mImgAdDialog.setCancelable(false);
        mImgAdDialog.setAdImg(RetrofitClient.BASE_IMG_URL + dialogAdBean.resourcesUrl);
        mImgAdDialog.setIvClick(view -> {
            //点击了图片统计
            switch (getCurrentTab()) {
                case MAIN_TAB_HOME:
                    StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "首页广告");
                    break;
                case MAIN_TAB_WARNING:
                    StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "预警页面广告");
                    break;
                case MAIN_TAB_SEARCH:
                    StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "发现页面广告");
                    break;
                case MAIN_TAB_ME:
                    StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "我的页面广告");
                    break;
            }
            //埋点被点击到
            if (dialogAdBean.frequency > 0 && SessionHelper.isLoggedIn(getActivity())) {
                sendRequest(RetrofitClient.get().getService(CommonService.class).addAdvertRecord(dialogAdBean.id),
                        o -> dialogAdBean.isShow = false);
            }
            //处理的是尊享优惠卷广告
            if (isPrivilege) {
                // Clears the privilege flag on the stored advert bean, not on dialogAdBean.
                mAdvertBean.isShowPrivilege = false;
            }
            // Dialog beans carry their key in id, so it is copied into advertisingId before the
            // bean is passed to goAdDetails.
            dialogAdBean.advertisingId = dialogAdBean.id;
            AdvertUtils.goAdDetails(getContext(), this, dialogAdBean, false);
            //拥有跳转请求 关闭弹窗
            if (dialogAdBean.landingPageType != 0) {
                mImgAdDialog.dismiss();
            }
        });
        mImgAdDialog.setClose(view -> {
            //关闭弹窗
            if (dialogAdBean.frequency > 0 && SessionHelper.isLoggedIn(getActivity())) {
                //展示1次取消广告
                sendRequest(RetrofitClient.get().getService(CommonService.class).addAdvertRecord(dialogAdBean.id),
                        o -> dialogAdBean.isShow = false);
            }
            mImgAdDialog.dismiss();
        });
        // Avoids a second show of a dialog already on screen; its image and handlers have still
        // been replaced above.
        if (!mImgAdDialog.isShowing()) {
            mImgAdDialog.show();
        }
    }

    /**
     * 推广人员 开通会员引导弹窗
     */
    private void showPromotersAd(DialogAdBean dialogAdBean) {
        // Uses the same shared dialog; a tap on the image opens PopularizeFragment with
        // memberStartCount passed as extra_type.
        mImgAdDialog.setCanceledOnTouchOutside(false);
        mImgAdDialog.setCancelable(false);
        mImgAdDialog.setAdImg(RetrofitClient.BASE_IMG_URL + dialogAdBean.resourcesUrl);
        mImgAdDialog.setIvClick(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_type", dialogAdBean.memberStartCount);
            Jumper.launch(this, PopularizeFragment.class, bundle);
            mImgAdDialog.dismiss();
        });
        mImgAdDialog.setClose(view -> {
            mImgAdDialog.dismiss();
        });
        if (!mImgAdDialog.isShowing()) {
            mImgAdDialog.show();
        }
    }

    /**
     * Click handling that runs only when SingleClickAspect lets the click proceed, reached through
     * the closure run method.
     */
    static final void onClickBody(MainFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_close_ad:
                // The global flag set here keeps onClickTab and homeShowAdEvent from showing the
                // strip again.
                AppConstant.isHomeADShow = false;
                AnimatorUtil.viewTranslation(fragment.mHomeAdLayout, 0, 300);
                break;
            case R.id.look_more:
            case R.id.home_ad_layout:
                StatsReportHelper.reportCountEvent(fragment.getContext(), "click_ad_num", "首页底部广告");
                // Both the look-more link and the strip open the bottom advert.
                AdvertUtils.goAdDetails(fragment.getContext(), fragment, fragment.mAdvertBean.homeAdvert, false);
                break;
            default:
                // Any other view, such as the insert button, needs a logged-in user before the
                // release dialog opens.
                if (!SessionHelper.isLoggedIn(fragment.getContext())) {
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                fragment.showReleaseDialog();
                break;
        }
    }

    //点击经 SingleClickAspect 防重复点击后再执行 onClickBody
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Builds the join point for this call from the shared static part; the aspect's around
            // advice decides whether to proceed, and proceeding runs
            // MainFragment$OnClickClosure.run, which calls onClickBody with these same three
            // values.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MainFragment$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice escape unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }


    public static int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Switches tab from code: stores the tab, hides overlays as the target tab requires, then
     * moves the indicator without smooth scroll; when the indicator is not built yet only the tab
     * is stored.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mIndicator != null) {
            switch (currentTab) {
                case MAIN_TAB_WARNING:
                    //当预警弹窗展示时
                    if (AppConstant.isEmergencyWarn) {
                        AnimatorUtil.viewTranslation(mHomeAdLayout, 0, 300);
                        mHomeAdLayout.setVisibility(View.INVISIBLE);
                        if (mImgAdDialog != null && mImgAdDialog.isShowing()) {
                            mImgAdDialog.dismiss();
                        }
                    }
                    break;
                case MAIN_TAB_SEARCH:
                    //将底部广告消失
                    AnimatorUtil.viewTranslation(mHomeAdLayout, 0, 300);
                    mHomeAdLayout.setVisibility(View.INVISIBLE);
                    //隐藏开通会员弹窗
                    if (mImgAdDialog != null && mImgAdDialog.isShowing()) {
                        mImgAdDialog.dismiss();
                    }

                    mGlobalBtn.setVisibility(View.GONE);
                    mRemindPopu.setVisibility(View.GONE);
                    // Tells video players to resume for the Found tab.
                    EventBus.getDefault().post(new MediaVideoPlayEvent(1, true));
                    mGlobalBtn.setVisibility(View.GONE);
                    mRemindPopu.setVisibility(View.GONE);
                    break;
                case MAIN_TAB_ME:
                    mGlobalBtn.setVisibility(View.GONE);
                    mRemindPopu.setVisibility(View.GONE);
                    break;
                default:
                    mGlobalBtn.setVisibility(View.VISIBLE);
                    break;
            }
            mIndicator.setCurrentTab(mCurrentTab, false);
        }
    }

    @Override
    public void onClickTab(int currentTab) {
        switch (currentTab) {
            case MAIN_TAB_HOME:
                //显示右下角按钮
                mGlobalBtn.setVisibility(View.VISIBLE);
                // Time spent on the previous tab, e.g. opened at 10,000 ms and tapped at 25,500 ms
                // gives 15,500 ms, logged below as 15 seconds.
                EXTRA_CLOSE_TIME = System.currentTimeMillis() - EXTRA_OPEN_TIME;
                EXTRA_OPEN_TIME = System.currentTimeMillis();
                getMediaInfoTotal();
                //判断登录成否在显示广告
                if (mAdvertBean != null && mAdvertBean.homeAdvert != null && SessionHelper.isLoggedIn(getContext())
                        && !AppConstant.isNotBaby) {
                    // The strip comes back only if the user has not closed it with the close
                    // button.
                    if (AppConstant.isHomeADShow) {
                        mHomeAdLayout.setVisibility(View.VISIBLE);
                        AnimatorUtil.viewTranslation(mHomeAdLayout, 300, 0);
                    }
                }
                break;
            case MAIN_TAB_WARNING:
                mGlobalBtn.setVisibility(View.VISIBLE);
                EXTRA_CLOSE_TIME = System.currentTimeMillis() - EXTRA_OPEN_TIME;
                EXTRA_OPEN_TIME = System.currentTimeMillis();
                //将底部广告消失
                AnimatorUtil.viewTranslation(mHomeAdLayout, 0, 300);
                mHomeAdLayout.setVisibility(View.INVISIBLE);
                //预警页面方法
                AnimatorUtil.amplificationAnimator(mIvWarnIcon);
                // While the warning gif is showing, video is paused and the drawer stays locked.
                if (mWarnIcon.getVisibility() == View.VISIBLE) {
                    mGlobalBtn.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MediaVideoPlayEvent(1, false));
                    setDrawerLockMode(true);
                }
                //判断是否需要告知用户打开消息通知
                notifySetting();
                //请求定位
                getContacts();
                break;
            case MAIN_TAB_SEARCH:
                mGlobalBtn.setVisibility(View.GONE);
                mRemindPopu.setVisibility(View.GONE);
                EXTRA_CLOSE_TIME = System.currentTimeMillis() - EXTRA_OPEN_TIME;
                EXTRA_OPEN_TIME = System.currentTimeMillis();
                //将底部广告消失
                AnimatorUtil.viewTranslation(mHomeAdLayout, 0, 300);
                mHomeAdLayout.setVisibility(View.INVISIBLE);

                //活动展示量
                if (!TextUtils.isEmpty(AppConstant.activityShowId)) {
                    // Counts an activity impression when an activity id is set; errors are
                    // ignored.
                    sendRequest(RetrofitClient.get().getService(MediaService.class).updateShowAmount(AppConstant.activityShowId), o -> {
                        StatsReportHelper.reportCountEvent(getContext(),
                                "click_activity_num",
                                "活动展示量");
                    }, e -> {
                    });
                }

                if (SessionHelper.isLoggedIn(getContext())) {
                    //显示是否需要标签弹窗
                    SetLabel();
                }

                break;
            case MAIN_TAB_ME:
                mGlobalBtn.setVisibility(View.GONE);
                mRemindPopu.setVisibility(View.GONE);
                EXTRA_CLOSE_TIME = System.currentTimeMillis() - EXTRA_OPEN_TIME;
                EXTRA_OPEN_TIME = System.currentTimeMillis();
                // Posts a CommonEvent of type 5 for other subscribers when the Me tab is tapped.
                EventBus.getDefault().post(new CommonEvent(5));
                //将底部广告消失
                AnimatorUtil.viewTranslation(mHomeAdLayout, 0, 300);
                mHomeAdLayout.setVisibility(View.INVISIBLE);
                getMediaInfoTotal();
                break;
        }
        // Integer division means stays under 1000 ms are not logged.
        if (((EXTRA_CLOSE_TIME / 1000) > 0)) {
            //添加行为日志
            sendRequest(RetrofitClient.get().getService(CommonService.class).addMemberBehaviourLog(EXTRA_TAB, currentTab, 1, 80,
                    EXTRA_CLOSE_TIME / 1000 + "", "Stay_Time_s"));
        }

        // Plays the enlarge animation on the tapped tab's title.
        AnimatorUtil.amplificationAnimator(mIndicator.getTitleView(currentTab));

        //拥有tab广告时
        if (mAdvertBean != null && mAdvertBean.dialogAdBean != null && mAdvertBean.dialogAdBean.size() > 0) {
            //预警弹窗展示时不弹广告
            if (AppConstant.isEmergencyWarn && currentTab == 1) {
                // Returning here also skips the video and drawer steps and the EXTRA_TAB update
                // below.
                return;
            }

            AdDialogShow(mAdvertBean);
        }

        //发现页面时播放
        if (currentTab == 2) {
            // The Found tab plays video; every other tab stops it and relocks the drawer.
            EventBus.getDefault().post(new MediaVideoPlayEvent(1, true));
        } else {
            //取消显示视频
            EventBus.getDefault().post(new MediaVideoPlayEvent(1, false));
            //防止在发现中打开抽屉锁死
            setDrawerLockMode(true);
        }
        //定义来源tab
        EXTRA_TAB = currentTab;
    }

    /***
     * 是否需要弹窗标签设置
     */
    private void SetLabel() {
        // Needs the global popup flag and the stored label preference; only a user with empty
        // labels gets the interest dialog.
        if (!AppConstant.isShowPerfectPopup) {
            return;
        }

        if (AppPreferences.isLabelSetShow(getContext())) {
            // Callers reach this only for a logged-in user, so a login user is expected here.
            DBUser user = SessionHelper.getLoginUser(getContext());
            if (TextUtils.isEmpty(user.getLabels())) {
                sendRequest(RetrofitClient.get().getService(CommonService.class).getMediaLabel(0), label -> {
                    InterestDialog interestDialog = new InterestDialog(getContext(), this, label, null);
                    interestDialog.setOkBtn(view -> {
                        interestDialog.setUserLeabl();
                    });
                    interestDialog.show();
                });
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Every scroll frame notifies each created tab fragment, not only the visible one.
        for (int pos = 0; pos < mTabList.size(); pos++) {
            TabInfo tab = mTabList.get(pos);
            Fragment f = tab.getFragment();
            if ((f != null) && (f instanceof TabFragmentInterface)) {
                TabFragmentInterface ii = (TabFragmentInterface) f;
                ii.onScrolled();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        if (mLastTab != mCurrentTab) {
            // The bounds check keeps an unset or stale static value from indexing outside the
            // list.
            if ((mLastTab >= 0) && (mLastTab < mTabList.size())) {
                TabInfo tab = mTabList.get(mLastTab);
                Fragment f = tab.getFragment();
                if ((f != null) && (f instanceof TabFragmentInterface)) {
                    TabFragmentInterface ii = (TabFragmentInterface) f;
                    ii.onScrollOut();
                }
            }
        }
        if (mCurrentTab != mLastTab) {
            TabInfo tab = mTabList.get(mCurrentTab);
            Fragment f = tab.getFragment();
            if ((f != null) && (f instanceof TabFragmentInterface)) {
                TabFragmentInterface ii = (TabFragmentInterface) f;
                ii.onScrollIn(tab.isFirstLoad());
                tab.setFirstLoad(false);
            }
        }
        // Recorded last so the next selection compares against the page just shown.
        mLastTab = mCurrentTab;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //获取消息推送
    private void getMediaInfoTotal() {
        // Skipped for logged-out users; the result is posted as a MsgRemindEvent and errors are
        // ignored.
        if (SessionHelper.isLoggedIn(getContext())) {
            sendRequest(RetrofitClient.get().getService(CommonService.class).getMediaInfo(0),
                    info -> EventBus.getDefault().post(new MsgRemindEvent(info)), e -> {
            });
        }
    }

    //更新tab上的消息红点
    public void showNotify(int position, int counts) {
        // The position is both the tab id and the indicator child index; any positive count shows
        // a dot.
        mIndicator.updateChildTips(position, counts > 0);
    }

    @Override
    protected boolean callBackStack() {
        // Back presses go to the current tab fragment first; false when that fragment does not
        // handle back.
        TabInfo tab = mTabList.get(mCurrentTab);
        Fragment f = tab.getFragment();
        if ((f != null) && (f instanceof TabFragmentInterface)) {
            TabFragmentInterface ii = (TabFragmentInterface) f;
            return ii.onBackPressed();
        }
        return false;
    }

    protected Message getInitMessage() {
        // Returns no start-up message here.
        return null;
    }

    private void initValidation() {
        if (SessionHelper.isLoggedIn(getContext())) {//登陆状态
            // Loads the user through executeUITask; a memberStatus of 3 opens the set-password
            // page, with request code 25 for extension users so onActivityResult receives its
            // result, and a plain launch otherwise.
            executeUITask(() -> {
                return SessionHelper.getLoginUser(getContext());
            }, user -> {
                if (user.getMemberStatus() == 3) { //推广人员初次登录
                    if (AppPreferences.isExtensionUser(getContext())) {
                        SetPwdFragment.launch(this, 25);
                    } else {
                        SetPwdFragment.launch(getContext(), null, null);
                    }
                }
            }, null);
        }
    }


    private void showWarningGifEvent(ShowWarningGifEvent event) {
        // Shows and plays the warning gif while a warning is active and hides the icon otherwise.
        if (event.isShow) {
            mWarnIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadGif(getContext(), R.drawable.indicator_warning_gif, mIvWarnIcon, 0);
        } else {
            mWarnIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 判断开通通知弹窗
     */
    private void notifySetting() {
        long time = AppPreferences.getNotifySettingTime(getContext());
        boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();//true启用 false禁用
        if (!enabled) {
            // A stored time of 0 means never prompted; otherwise the prompt waits more than ten
            // days. The time is saved before the dialog shows, so a dismissed dialog still counts.
            if (System.currentTimeMillis() - time > MONTH_DATE_TIME || time == 0) {
                //显示开通通知
                AppPreferences.setNotifySettingTime(getContext(), System.currentTimeMillis());
                NotifyDialog notifyDialog = new NotifyDialog(getContext());
                notifyDialog.show();
            }
        }
    }


    private void location(GuardianLocationEvent event) {
        // Keeps the last non-null location; a null event or location leaves it unchanged.
        if (event != null) {
            GuardianLocation location = event.getLocation();
            if (location != null) {
                mLocation = location;
            }
        }
    }

    /**
     * Last location received from location events; null until the first one arrives.
     */
    public GuardianLocation mLocation;

    private void homeShowAdEvent(HomeShowAdEvent event) {
        // The strip is shown only on the Home tab, with a bottom advert, no pending home guide and
        // the strip not closed by the user; in every other case it is hidden.
        if (event.isShow && mAdvertBean != null && mAdvertBean.homeAdvert != null && getCurrentTab() == MAIN_TAB_HOME &&
                !AppPreferences.isShowHomeGuide(getContext()) && AppConstant.isHomeADShow) {
            mHomeAdLayout.setVisibility(View.VISIBLE);
            AnimatorUtil.viewTranslation(mHomeAdLayout, 300, 0);
        } else {
            mHomeAdLayout.setVisibility(View.INVISIBLE);
            AnimatorUtil.viewTranslation(mHomeAdLayout, 0, 300);
        }

        //显示引导页
        if (event.isShow && getCurrentTab() == MAIN_TAB_HOME && AppPreferences.isShowHomeGuide(getContext())
                && HomePageFragment.mBabyBean != null && HomePageFragment.mBabyBean.isCreated()) {
            // The guide needs the home-guide preference and a created baby record, and a pending
            // guide keeps the strip hidden above, so the two never show together.
            HomeGuideDialog homeGuideDialog = new HomeGuideDialog(getContext(), event.showPosition);
            //基本设定
            homeGuideDialog.setCanceledOnTouchOutside(false);
            homeGuideDialog.setCancelable(false);
            homeGuideDialog.show();
        }
    }

    public boolean onBackPressed() {
        // Order matters: full-screen video players exit first, then an open end drawer closes;
        // false means the press was not consumed.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        if (GSYVideoADManager.backFromWindowFull(getContext())) {
            return true;
        }
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END, true);
            return true;
        }
        return false;
    }

    /**
     * 请求定位权限并定位
     */
    private void getContacts() {
        // A location request is made in both callbacks, so it runs whether the permission is
        // granted or denied.
        XXPermissions.with(getActivity()).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                GuardianLocationProvider.getInstance().requestLocation(1);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                GuardianLocationProvider.getInstance().requestLocation(1);
            }
        });
    }

    //检查通讯录中是否已有该热线
    private boolean setHotLine(HotLineBean data) {
        // Returns false when any contact matches the hotline by cleaned number or by name, saving
        // in preferences that it need not be saved; returns true otherwise, including when no
        // cursor is available.
        Cursor cursor = AppUtils.getCursorPhoneBook(getContext());
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Strips whitespace, a +86 prefix and dashes, so "+86 138-0000-0000" compares
                    // as "13800000000".
                    String number = cursor.getString(PHONES_NUMBER_INDEX).replaceAll("[\\s]+|(\\+86)|-", "");
                    String name = cursor.getString(PHONES_DISPLAY_NAME_INDEX);
                    if (number.equals(data.value) || name.equals(data.name)) {
                        //已经存在 不保存
                        AppPreferences.setSaveHotLine(getContext(), false);
                        return false;
                    }
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }


    private void showWarnBubble() {
        // The bubble is skipped on the Me and Found tabs.
        if (getCurrentTab() == MAIN_TAB_ME) {
            return;
        } else {
            if (getCurrentTab() == MAIN_TAB_SEARCH) {
                return;
            }
        }
        if (getCurrentTab() != MAIN_TAB_SEARCH) {
            //提示
            String currentDate = DateTimeUtils.getDate();
            int frequency = AppPreferences.getWarnBubbleFrequency(getContext());
            int frequencyAll = AppPreferences.getWarnBubbleFrequencyAll(getContext());
            // Shows only when the stored date differs from today, frequency is at most 2 and
            // frequencyAll at most 3; saving the date limits it to once a day, and if frequency
            // starts at 0 it stops after three showings.
            if (!currentDate.equals(AppPreferences.getCurrentDate(getContext()))
                    && frequency <= 2 && frequencyAll <= 3 && getCurrentTab() != MAIN_TAB_SEARCH) {
                AppPreferences.setCurrentDate(getContext(), DateTimeUtils.getDate());
                AppPreferences.setWarnBubbleFrequency(getContext(), frequency + 1);
                AnimatorUtil.showViewAnimation(mRemindPopu, 0, 1.05f, 2, true);
                //每秒计时
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(upstream -> {
                            return upstream.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread());
                        })
                        .take(8)
                        .subscribe(aLong -> {
                            if (aLong == 7) {//7秒后隐藏
                                AnimatorUtil.showViewAnimation(mRemindPopu, 1.05f, 0, 2, true);
                            }
                        });
            }
        }
    }

    private void showPopuExpress() {
        //只展示一次
        if (!AppPreferences.isPopuExpress(getContext())) {
            AppPreferences.setPopuExpress(getContext(), true);
            AnimatorUtil.showViewAnimation(mPopuExpress, 0, 1.05f, 2, true);
            //每秒计时
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(upstream -> {
                        return upstream.subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread());
                    })
                    .take(8)
                    .subscribe(aLong -> {
                        if (aLong == 7) {//7秒后隐藏
                            AnimatorUtil.showViewAnimation(mPopuExpress, 1.05f, 0, 2, true);
                        }
                    });
        }
    }


    /**
     * 设置抽屉锁模式
     */
    public static void setDrawerLockMode(boolean enabled) {
        // Does nothing before a drawer exists.
        if (mDrawerLayout == null) {
            return;
        }
        if (enabled) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    //抽屉布局监听
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Child 0 is the main content; it moves left by drawer width times offset, e.g. a 300 px
        // drawer at 0.5 shifts it by −150 px, so the content follows the end drawer.
        View mContent = mDrawerLayout.getChildAt(0);
        //内容布局水平位移
        mContent.setTranslationX(-(int) (drawerView.getWidth() * slideOffset));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        EventBus.getDefault().post(new MediaVideoPlayEvent(2, true));
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        EventBus.getDefault().post(new MediaVideoPlayEvent(1, true));
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 25:
                // Request 25 comes from the SetPwdFragment launch in initValidation; the result
                // carries a HomeAdvertBean under extension.data, and its promoter ad is shown in
                // the shared dialog just as in showPromotersAd.
                HomeAdvertBean advertBean = data.getExtras().getParcelable("extension.data");
                if (SessionHelper.isLoggedIn(getContext())) {
                    if (advertBean.promotersAd != null) {
                        mImgAdDialog.setCanceledOnTouchOutside(false);
                        mImgAdDialog.setCancelable(false);
                        mImgAdDialog.setAdImg(RetrofitClient.BASE_IMG_URL + advertBean.promotersAd.resourcesUrl);
                        mImgAdDialog.setIvClick(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_type", advertBean.promotersAd.memberStartCount);
                            Jumper.launch(this, PopularizeFragment.class, bundle);
                            mImgAdDialog.dismiss();
                        });
                        mImgAdDialog.setClose(view -> {
                            mImgAdDialog.dismiss();
                        });
                        if (!mImgAdDialog.isShowing()) {
                            mImgAdDialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
