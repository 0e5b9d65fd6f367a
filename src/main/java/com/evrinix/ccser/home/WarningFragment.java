/*
 * Drives the warning tab: a map of nearby helpers, a carousel of nearby missing-child warnings, an
 * emergency card stack, a full-screen animation for the user's own active warnings, and a bottom
 * sheet whose list pages through the clues of one warning. A location fix goes through
 * showMapData, which recentres the map and posts WarningAuditEvent; warningAuditEvent then fetches
 * warnings around mLat/mLon and switches to own-warning or nearby mode. Separately, the map's
 * camera-finish callback reloads helper markers for the visible bounds. Bus handlers set mCurrent,
 * mWarnDetails and mWarnId, and the click handler, the sheet header and loadMore all read them.
 * Marker requests carry the mGen counter, so replies for an older map state are dropped.
 */
package com.evrinix.ccser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.dialog.CancelWarnDialog;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.dialog.WarnFindDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.ShowWarningGifEvent;
import com.evrinix.ccser.event.TaskEvent;
import com.evrinix.ccser.event.WarnBabyChangeEvent;
import com.evrinix.ccser.event.WarnCluesEvent;
import com.evrinix.ccser.event.WarnPromptEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.home.bean.AroundUserBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.second.event.SetSecondWarnEvent;
import com.evrinix.ccser.user.archives.ChildrenArchivesEditorFragment;
import com.evrinix.ccser.user.archives.CompleteArchivesFragment;
import com.evrinix.ccser.user.archives.NoApplyDetailFragment;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.CancelWarnFragment;
import com.evrinix.ccser.warning.ComplaintFragment;
import com.evrinix.ccser.warning.MyWarnDetailsFragment;
import com.evrinix.ccser.warning.ReplyFragment;
import com.evrinix.ccser.warning.WarnCluesListFragment;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.evrinix.ccser.warning.adapter.EmergencyWarnAdapter;
import com.evrinix.ccser.warning.adapter.WarnBabyAdapter;
import com.evrinix.ccser.warning.adapter.WarnDetailsAdapter;
import com.evrinix.ccser.warning.adapter.WarnLostAdapter;
import com.evrinix.ccser.warning.bean.EmergencyWarningBean;
import com.evrinix.ccser.warning.bean.WarnDetailsBean;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.ccser.warning.bean.WarningClueBean;
import com.evrinix.ccser.warning.swipecard.CardConfig;
import com.evrinix.ccser.warning.swipecard.OverLayCardLayoutManager;
import com.evrinix.ccser.warning.swipecard.RenRenCallback;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.UPMarqueeView;
import com.evrinix.component.views.WaterRippleView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base list fragment's ListView is the clue list inside the bottom sheet. The fragment is also
 * the click, scroll and global-layout listener for its own views and for header views it inflates
 * later.
 */
public class WarningFragment extends PullToRefreshListFragment<WarningClueBean> implements View.OnClickListener, AbsListView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "WarningFragment";
    /**
     * Taken from mMapView in onViewCreated. Overlays are cleared before every redraw so markers
     * from earlier states never stack.
     */
    private BaiduMap mWarnMap;
    private MapView mMapView;
    private RadioGroup mGroupLayout;
    private RadioButton mTvGuardian, mTvVolunteersHome;
    private AutoCarouselViewPager mLostPager;
    private ImageButton mIbLocation;
    private View mHeadView;
    private LinearLayout mBasicHeight,mStatisticalLayout;
    private TextView mShareNum,mGuardianNum;
    private RelativeLayout mBehaviorBot;
    private LinearLayout mBehaviorLayout, mItemLayout,mLostLayout;
    private RelativeLayout mRlShare, mRlContact, mRlProvide,mRlComplaint,mBottomsheetTitle,mBehaviorShare,mBehaviorContact,mBehaviorProvide,mBehaviorComplaint, mBehaviorPhoto, mBottomLayout, mEmergencyLayout, mMapLayout, mAnimationLayout, mWarnThreeLayout;
    private ImageView mIvSweep, mIvWarnPic, mIvNationalPic ,mIvWarnType,mIvBehaviorPhoto,mIvPhoto,mIvPrevious, mIvNext;
    private TextView mSpreadDistance,mTvBehaviorPhoto,mTvPhoto,mTvName,mTvAge,mTvShang,mTvTime,mTvTezheng,mTvAddress,mEtDetail;
    private RadioButton mTvVolunteers;
    private CommonButton mCloseWarn, mBtnCloseWarn;
    private WaterRippleView mWaterLauout;
    private UPMarqueeView mSlActivity;
    /**
     * Last warning list returned by getFindWarning in warningAuditEvent; null until the first
     * reply. The TaskEvent handler, showWarnAnimation and the baby adapters read it.
     */
    private ArrayList<WarningBean> mWarnList;
    private RecyclerView mSwitcherLayout, mWranBabyRecycler, mWranThreeRecycler;
    /**
     * Tells the next camera-finish callback to reload markers. showMapData and map drags set it;
     * the callback clears it once it has used it.
     */
    private boolean isChangeMap = false;
    private final List<View> mSlViews = new ArrayList<>();
    private View mViewLine;
    private WarnBabyAdapter mWarnBabyAdapter;
    private WarnLostAdapter mWarnLostAdapter;
    private EmergencyWarnAdapter mAdapter;
    private ItemTouchHelper.Callback callback;
    private ItemTouchHelper itemTouchHelper;
    private CommonListItemView mRlLine,mBehaviorClues;
    /**
     * Screen height in pixels; the sheet's peek height and the level-1 layout height are fractions
     * of it.
     */
    private int mWindowHight;
    /**
     * Scroll threshold in units of mDistance, recomputed by onGlobalLayout whenever the header's
     * basic block is laid out.
     */
    private float headLayoutHeight;
    // 通常固定的覆盖物

    private GuardianLocation mLocation;
    /**
     * Decoded once per fragment instance; updateMapState picks one of these three by mType.
     */
    private final BitmapDescriptor mark_guardian = BitmapDescriptorFactory.fromResource(R.drawable.icon_warning_guardian);
    private final BitmapDescriptor mark_volunteers = BitmapDescriptorFactory.fromResource(R.drawable.icon_warning_volunteers);
    private final BitmapDescriptor mark_volunteers_home = BitmapDescriptorFactory.fromResource(R.drawable.icon_warning_volunteers_home);
    private BitmapDescriptor mDescriptor = null;
    private int mType = 1;// 1:护主,2:志愿者,3:爱心商家
    /**
     * flag gates the marker loop in showCityMark; isMyWarning comes from the last warning reply
     * and suppresses helper markers; isMeWarning says whether mCurrent belongs to the user and
     * picks the detail screen and close button; isThree marks the compact level-1 layout.
     */
    private boolean flag = true, isMyWarning, isMeWarning ,isThree;
    /**
     * Handle of the five-second card timer; cancelTimer disposes it before a new one starts, so at
     * most one runs.
     */
    private Disposable mDisposable;
    protected static int mCurrentFirstVisibleItem;
    /**
     * Static, so every instance of this class shares it with mCurrentFirstVisibleItem. It maps an
     * adapter position to the ItemRecord captured when that row was first visible, and nothing
     * here clears it.
     */
    protected static SparseArray recordSp = new SparseArray(0);
    /**
     * 100dp in pixels. Scroll offsets and the header height are divided by it, so the threshold
     * logic works in these units rather than raw pixels.
     */
    protected float mDistance;
    private  BitmapDescriptor mCurrentMarker;
    /**
     * Generation counter. Each updateMapState call increments it, and marker replies tagged with
     * an older value are discarded.
     */
    private int mGen;
    /**
     * Whether the lost-card layout is on screen. A drag hides it; the timer or a non-gesture
     * camera move brings it back.
     */
    private boolean isShowCard = true;
    private BottomSheetBehavior<RelativeLayout> mBottomSheetBehavior;
    private Animation mSweepAnimation;// 扫光动画
    /**
     * Centre used for warning and marker requests. showMapData sets it from the location fix and
     * showWarnAnimation sets it from a warning's coordinates, so later nearby queries use
     * whichever was set last.
     */
    private double mLon, mLat;
    /**
     * Details shown in the sheet header. warnCluesEvent sets it; for level-1 warnings
     * showWarnAnimation fills in only wid.
     */
    private WarnDetailsBean mWarnDetails;
    /**
     * The selected own warning, or null in nearby mode or after a cancel.
     */
    private WarningBean mCurrent;
    private ArrayList<Image>mImageList;
    /**
     * Zero means no warning has been chosen; loadMore sends no request until warnCluesEvent sets
     * it.
     */
    private int mWarnId;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_warning;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bus event goes to a handler here. Several handlers touch views bound in
        // onViewCreated, so they rely on their events arriving after the view exists.
        subscribeEvent(GuardianLocationEvent.class, event -> location(event));
        subscribeEvent(WarnCluesEvent.class, event -> warnCluesEvent(event));
        subscribeEvent(CommonEvent.class, event -> commonEvent(event));
        subscribeEvent(WarningAuditEvent.class, event -> warningAuditEvent(event));
        subscribeEvent(WarnPromptEvent.class, event -> warnPromptEvent(event));
        subscribeEvent(LoginOutEvent.class, event -> {
            // On logout, a collapsed sheet is dropped to hidden and the carousel resumes. The
            // emergency stack is hidden in every case. The behavior accepts STATE_HIDDEN only
            // while hideable, which is why setHideable(true) comes first.
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBottomSheetBehavior.setHideable(true);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                mLostPager.startAutoPlay(5000);
            }
            mEmergencyLayout.setVisibility(View.GONE);
        });
        subscribeEvent(WarnBabyChangeEvent.class, event -> {
            // Choosing another warning in the baby list makes it current and replays the whole
            // animation setup for it.
            mCurrent = event.warnBean;
            showWarnAnimation(mCurrent);
        });
        subscribeEvent(TaskEvent.class, event -> {
            if (mWarnList == null || mWarnList.size() == 0) {
                return;
            }
            // Picks a random index below the list size; with more than one entry a draw of 0 is
            // moved to 1, so the first entry is then never opened.
            int location = (int) (Math.random() * mWarnList.size());
            if (location == 0 && mWarnList.size() > 1) {
                location += 1;
            }
            int wid = mWarnList.get(location).wid;
            // Only these two page names open a detail screen, and they differ only in the share
            // flag. Any other name does nothing.
            if (event.mFamilyType.equals("WarningCollectPage")) {
                goWarnDetails(wid, false);
            } else if (event.mFamilyType.equals("WarningSharePage")) {
                goWarnDetails(wid, true);
            }
        });
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 屏幕高度
        mWindowHight = ScreenUtils.getScreenHeight(getContext());
        final float densityDpi = getResources().getDisplayMetrics().density;
        // For example, a density of 3.0 gives mDistance = 300 pixels.
        mDistance = densityDpi * 100;
        mBottomLayout = findViewById(R.id.design_bottom_sheet);
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomLayout);
        // The sheet starts hidden. onSuccess opens it only after the first clue page arrives.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Whenever the sheet ends up hidden, by drag or by code, the carousel resumes at
                // 5000 ms. onSuccess stops it when the sheet opens.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mLostPager.startAutoPlay(5000);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        mMapLayout = findViewById(R.id.map_layout);
        StatusBarUtil.setStatusBar(getContext(), mMapLayout);
        mMapView = findViewById(R.id.map_view);
        mGroupLayout = findViewById(R.id.group_layout);
        mTvGuardian = findViewById(R.id.tv_guardian);
        mTvVolunteers = findViewById(R.id.tv_volunteers);
        mTvVolunteersHome = findViewById(R.id.tv_volunteers_home);
        mLostPager = findViewById(R.id.lost_pager);
        mLostPager.setShowSnimation(false);
        mLostLayout = findViewById(R.id.lost_layout);
        mBottomsheetTitle = findViewById(R.id.bottomsheet_title);
        mIvWarnType = findViewById(R.id.iv_warn_type);
        mBehaviorBot = findViewById(R.id.behavior_bot);
        mBehaviorLayout = findViewById(R.id.behavior_layout);
        mBehaviorShare = findViewById(R.id.behavior_share);
        mBehaviorContact = findViewById(R.id.behavior_contact);
        mBehaviorProvide = findViewById(R.id.behavior_provide);
        mBehaviorComplaint = findViewById(R.id.behavior_complaint);
        mBehaviorClues = findViewById(R.id.behavior_clues);
        mBehaviorPhoto = findViewById(R.id.behavior_photo);
        mIvBehaviorPhoto = findViewById(R.id.iv_behavior_photo);
        mTvBehaviorPhoto = findViewById(R.id.tv_behavior_photo);
        mViewLine = findViewById(R.id.view_line);
        mIvPrevious = findViewById(R.id.iv_previous);
        mIvNext = findViewById(R.id.iv_next);
        mEmergencyLayout = findViewById(R.id.emergency_layout);
        mSwitcherLayout = findViewById(R.id.rv_warn);
        mAnimationLayout = findViewById(R.id.animation_layout);
        mWaterLauout = findViewById(R.id.water_layout);
        mCloseWarn = findViewById(R.id.btn_close_warn);
        mSpreadDistance = findViewById(R.id.spread_distance);
        mWranBabyRecycler = findViewById(R.id.wran_baby_recycler);
        mWranThreeRecycler = findViewById(R.id.wran_three_recycler);
        mSlActivity = findViewById(R.id.sl_activity);
        mIvWarnPic = findViewById(R.id.iv_warn_pic);
        mWarnThreeLayout = findViewById(R.id.warn_three_layout);
        mIvNationalPic = findViewById(R.id.iv_national_pic);
        // Only the child at index 1 is hidden, and only when it is an ImageView or ZoomControls;
        // any other child there is left visible.
        View mapChild = mMapView.getChildAt(1);// 隐藏百度logo
        if (mapChild != null && (mapChild instanceof ImageView || mapChild instanceof ZoomControls)) {
            mapChild.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);// 隐藏比例尺
        mMapView.showZoomControls(false);// 隐藏缩放比例控制器
        mWarnMap = mMapView.getMap();
        mWarnMap.setMyLocationEnabled(true);
        mIbLocation = view.findViewById(R.id.ib_location);
        mIbLocation.setOnClickListener(this);
        mTvGuardian.setOnClickListener(this);
        mTvVolunteers.setOnClickListener(this);
        mTvVolunteersHome.setOnClickListener(this);
        mIvPrevious.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        mBehaviorShare.setOnClickListener(this);
        mBehaviorContact.setOnClickListener(this);
        mBehaviorProvide.setOnClickListener(this);
        mBehaviorPhoto.setOnClickListener(this);
        mIvWarnPic.setOnClickListener(this);
        mIvNationalPic.setOnClickListener(this);
        // Must run after mWarnMap is assigned, because it registers the camera listener on it.
        initMap();
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        // Every tap comes through this switch by view id, including header rows added by
        // loadViewForListView and marquee rows built by setView. Cases that read mCurrent or
        // mWarnDetails depend on the bus handlers having set them first.
        switch (v.getId()) {
            case R.id.tv_guardian://护主
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "附近守护者");
                // The new mType takes effect through the chain getLocation → showMapData → camera
                // finish → updateMapState, which picks that type's icon and query.
                mType = 1;
                ActivityUIHelper.toast("显示附近的守护者", getContext());
                getLocation();
                break;
            case R.id.tv_volunteers://志愿者
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "附近志愿者");
                mType = 2;
                ActivityUIHelper.toast("显示附近的志愿者", getContext());
                getLocation();
                break;
            case R.id.tv_volunteers_home:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "附近爱心商家");
                mType = 3;
                ActivityUIHelper.toast("显示附近的爱心商家", getContext());
                getLocation();
                break;
            case R.id.ib_location:
                getLocation();
                break;
            case R.id.iv_warn_pic:
            case R.id.iv_national_pic:
                // Both the full-screen photo and the compact level-1 photo open the detail screen
                // of the current own warning.
                goWarnDetails(mCurrent.id, false);
                break;
            case R.id.iv_next:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "预警卡片左滑");
                // Steps the carousel one page forward or back with animation; the pager handles
                // the page index limits.
                mLostPager.setCurrentItem(mLostPager.getCurrentItem() + 1, true);
                break;
            case R.id.iv_previous:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "预警卡片右滑");
                mLostPager.setCurrentItem(mLostPager.getCurrentItem() - 1, true);
                break;
                //关闭预警
            case R.id.btn_close_warn:
                // The dialog's flag is true when the warning carries a nonzero reward. Confirming
                // opens the cancel screen for mCurrent.id with the CLOSEWARNING mode.
                CancelWarnDialog cancelWarnDialog = new CancelWarnDialog(getContext(), mCurrent.thanksGold == 0 ? false : true);
                cancelWarnDialog.setCanceledOnTouchOutside(false);
                cancelWarnDialog.setCancelable(false);
                cancelWarnDialog.setCancelBtn(v1 -> cancelWarnDialog.dismiss());
                cancelWarnDialog.setOkBtn(v1 -> CancelWarnFragment.launch(getContext(), AppConstant.CLOSEWARNING, mCurrent.id));
                cancelWarnDialog.show();
                break;
            // 头部
            case R.id.rl_share:
            case R.id.behavior_share:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "预警分享");
                // Shares mWarnId, the warning whose clues fill the sheet, not necessarily
                // mCurrent.
                ShareDialog share = new ShareDialog(getContext(), this, mWarnId, 1);
                share.show();
                break;
                //预警联系
            case R.id.rl_contact:
            case R.id.behavior_contact:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "预警联系家长");
                // A contact request needs a session; without one the user is sent to login and no
                // dialog appears. Confirming calls mWarnDetails.phone.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.launch(getActivity());
                    return;
                }
                CommonDialog callKeyDialog = new CommonDialog(getContext());
                callKeyDialog.setTitle(R.string.alert);
                callKeyDialog.setMessage("您确定要索取对方的联系方式吗？");
                callKeyDialog.setOkBtn(R.string.ok, view1 -> {
                    AppUtils.call(getActivity(), getContext(), mWarnDetails.phone);
                });
                callKeyDialog.setCancelBtn(R.string.cancel, view1 -> callKeyDialog.dismiss());
                callKeyDialog.show();
                break;
                // 预警举报
            case R.id.rl_complaint:
            case R.id.behavior_complaint:
                if (SessionHelper.isLoggedIn(getContext())) {
                    ComplaintFragment.launch(getContext(), mWarnId);
                }else {
                    LoginFragment.launch(getActivity());
                }
                break;
                //预警提供线索
            case R.id.rl_provide:
            case R.id.behavior_provide:
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn_Pager", "预警提供线索");
                if (SessionHelper.isLoggedIn(getContext())) {
                    ReplyFragment.launch(getContext(), mWarnId);
                }else {
                    LoginFragment.launch(getActivity());
                }
                break;
                //预警图片
            case R.id.iv_photo:
                // A fresh list is built on each tap. Each relative path gets
                // RetrofitClient.BASE_IMG_URL in front, for example "a.jpg" becomes BASE_IMG_URL +
                // "a.jpg", and the preview opens at the first image.
                mImageList = new ArrayList();
                for (String url:mWarnDetails.imgUrls){
                    url = RetrofitClient.BASE_IMG_URL + url;
                    mImageList.add(new Image(url));
                }
                PreviewActivity.openActivity(getContext(), mImageList, 0, false);
                break;
                //提示收起
            case R.id.bottomsheet_title:
                // A title tap only closes the sheet from the collapsed state. The listener is
                // attached only in non-compact mode by loadViewForListView.
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setHideable(true);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    mLostPager.startAutoPlay(5000);
                }
                break;
            //预警线索
            case R.id.view_clues:
            case R.id.view_guardian_clues:
            case R.id.view_reaponse_clues:
                // All three marquee links from setView open the clue list of the current own
                // warning.
                WarnCluesListFragment.launch(getContext(),mCurrent.id);
                break;
        }
    }
    private void getLocation() {
        // A successful fix goes to showMapData; a failure is only logged, and any other status is
        // ignored.
        GuardianLocationProvider.getInstance().requestLocation(1, (location, error) -> {
            if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                showMapData(location);
            } else if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_FAILED) {
                LogHelper.e(TAG, "定位失败原因: ->" + location.getErrorMsg());
            }
        });
    }
    private void location(GuardianLocationEvent event) {
        // When the event carries no fix or a failed one, warnings are still refetched, using
        // whatever mLat/mLon already hold, which are 0 until a fix or a warning has set them.
        if (event != null) {
            GuardianLocation location = event.getLocation();
            if (location != null && location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                showMapData(location);
            } else {
                EventBus.getDefault().post(new WarningAuditEvent(false));
            }
        }
    }
    private void commonEvent(CommonEvent event){
        // Type 7 rebuilds the carousel from a fresh fetch and type 23 reloads the clue list; other
        // types are ignored.
        if (event.mType == 7){
            sendRequest(RetrofitClient.get().getService(WarningService.class).getFindWarning(mLat, mLon),warnList -> {
                mLostLayout.setVisibility(View.VISIBLE);
                mWarnLostAdapter = new WarnLostAdapter(this,warnList.warnList);
                mLostPager.setAdapter(mWarnLostAdapter);
                mLostPager.startAutoPlay(5000);
            });
        }else if(event.mType == 23){
            triggerRefresh(false);
        }
    }
    /**展示地图数据*/
    private void showMapData(GuardianLocation location) {
        // Stores the fix, clears overlays and moves the camera to zoom 16. isChangeMap makes the
        // camera-finish callback reload markers, and the posted WarningAuditEvent refetches
        // warnings for the new spot.
        mLocation = location;
        mLon = mLocation.getLon();
        mLat = mLocation.getLat();
        LatLng latLng = new LatLng(mLat, mLon);
        isChangeMap = true;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(16);
        mWarnMap.clear();
        mWarnMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        EventBus.getDefault().post(new WarningAuditEvent(false));
    }
    /**地图监听*/
    private void initMap() {
        mWarnMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // 手势拖动
                if (i == 1) {
                    if (isShowCard) {
                        isShowCard = false;
                        timing();
                        //隐藏卡片
                        AnimatorUtil.packUpLostPager(mLostLayout, 0, 260f);
                    } else {
                        // 重新计时
                        timing();
                    }
                    // A drag also drops a collapsed sheet to hidden, so the map is unobstructed.
                    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        mBottomSheetBehavior.setHideable(true);
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        mLostPager.startAutoPlay(5000);
                    }
                    // Ensures the finish callback reloads markers for the dragged-to area.
                    isChangeMap = true;
                } else {
                    // Moves with any other reason, such as the animations from showMapData or
                    // setMapZoom, bring the card back at once if it was hidden.
                    if (!isShowCard) {
                        isShowCard = true;
                        //显示卡片
                        AnimatorUtil.packUpLostPager(mLostLayout, 260f, 0);
                    }
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // No markers are loaded while the user has an own warning. Otherwise the zoom
                // picks the query type: zoom 6 gives type 1 (province aggregates), zoom 12 gives
                // type 2 (city aggregates), and zoom 16, as set by showMapData, gives type 0
                // (individual markers). The toasts appear only when tab 1 is current.
                float nowZoom = mapStatus.zoom;
                flag = false;
                if (isMyWarning) return;
                if (isChangeMap) {
                    isChangeMap = false;
                    mWarnMap.clear();
                    if (nowZoom <= 8) {
                        updateMapState(new LatLng(mLat, mLon), 1);
                        if (MainFragment.getCurrentTab() == 1) {
                            ActivityUIHelper.toast("此地图距离下，仅显示省", getContext());
                        }
                    } else if (nowZoom <= 14) {
                        updateMapState(new LatLng(mLat, mLon), 2);
                        if (MainFragment.getCurrentTab() == 1) {
                            ActivityUIHelper.toast("此地图距离下，仅显示城市", getContext());
                        }
                    } else {
                        updateMapState(new LatLng(mLat, mLon), 0);
                    }
                }
            }
        });
    }
    /**计时器*/
    private void timing() {
        // 重新计时
        cancelTimer();
        // interval emits 0 immediately and then 1, 2, … each second, so tick 5 arrives about five
        // seconds after the start. It disposes the timer and shows the card if it is still hidden.
        // Calling timing() again discards the running count.
        mDisposable = executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS),
                aLong -> {
                    if (aLong == 5) {
                        cancelTimer();
                        if (!isShowCard) {
                            isShowCard = true;
                            //显示卡片
                            AnimatorUtil.packUpLostPager(mLostLayout, 260f, 0);
                        }
                    }
                }, this::defaultRetrofitErrorHandle);
    }
    /**暂停计时器*/
    private void cancelTimer() {
        // Calling this with no timer, or with one already disposed, does nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
    /**根据地图状态显示图标*/
    private void updateMapState(LatLng latLng, int type) {
        // Queries cover the whole visible rectangle, not just the centre. The own-position marker
        // gets zIndex 999 so it sits above the helper and city markers.
        flag = false;
        LatLngBounds bounds = mWarnMap.getMapStatus().bound;
        double northeastLat = bounds.northeast.latitude;
        double northeastLon = bounds.northeast.longitude;
        double southeastLat = bounds.southwest.latitude;
        double southeastLon = bounds.southwest.longitude;
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_tab1_location);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(mCurrentMarker)
                .zIndex(999);
        mWarnMap.addOverlay(option);
        // Each request takes a new generation. If drags issue generations 3 and 4 and the reply
        // for 3 arrives last, the check below discards it.
        final int gen = ++mGen;
        // 参数调整：1，护主；2，志愿者；3，爱心商家
        sendRequest(RetrofitClient.get().getService(CommonService.class).getAroundUser(mType, southeastLon, northeastLon, southeastLat, northeastLat, type), userList -> {
            if (gen != mGen) return;
            // 获取选择的类型
            switch (mType) {
                // An mType outside 1–3 leaves mDescriptor as it was.
                case 1:
                    mDescriptor = mark_guardian;
                    break;
                case 2:
                    mDescriptor = mark_volunteers;
                    break;
                case 3:
                    mDescriptor = mark_volunteers_home;
                    break;
            }
            // Type 0 draws one icon per user. Types 1 and 2 draw named aggregate markers. Request
            // errors are swallowed, so only the own-position marker remains.
            if (type == 0) {
                showUserMark(userList, mDescriptor);
            } else {
                showCityMark(userList);
            }
        }, throwable -> {

        });
    }
    /**显示护主和志愿者图标*/
    private void showUserMark(ArrayList<AroundUserBean> userList, BitmapDescriptor descriptor) {
        // Captures the generation current when the reply arrived. The options are built by the
        // background task and added in one addOverlays call, only if no newer request has started
        // meanwhile.
        final int gen = mGen;
        Observable<List<OverlayOptions>> observable = ObservableHelper.create(() -> {
            List<OverlayOptions> oList = new ArrayList<>();
            for (AroundUserBean bean : userList) {
                oList.add(new MarkerOptions().position(new LatLng(bean.latitude, bean.longitude)).icon(descriptor));
            }
            return oList;
        });
        // 传回数据
        executeBkgTask(observable, o -> { if (gen == mGen) mWarnMap.addOverlays((List<OverlayOptions>) o); },
                throwable -> {
                });
    }
    /**城市出现聚点*/
    private void showCityMark(ArrayList<AroundUserBean> userList) {
        // Each entry gets its own background task. The task inflates map_city_mark, sets the name
        // and a per-mType background, and renders the view into a bitmap. Markers are added one at
        // a time as tasks finish, each only if its generation is still current. Their zIndex of 9
        // keeps them under the own-position marker.
        final int gen = mGen;
        flag = true;
        // The loop runs only while flag stays true. updateMapState and the camera-finish callback
        // clear flag.
        for (int i = 0; (flag) && i < userList.size(); i++) {
            AroundUserBean bean = userList.get(i);
            // 创建一个背景线程，获取图片，然后进行显示
            Observable<MarkerOptions> observable = ObservableHelper.create(() -> {
                // 创建城市标志
                View view = LayoutInflater.from(getContext()).inflate(R.layout.map_city_mark, null);
                TextView tvCityName = view.findViewById(R.id.tv_city_name);
                // 城市名称
                tvCityName.setText(bean.name);
                // 城市背景
                switch (mType) {
                    case 1://护主
                        // mutate gives this marker its own drawable state, so the background
                        // change does not affect other users of the same resource.
                        tvCityName.setBackground(getContext().getResources().getDrawable(R.drawable.map_guardian_city_mark).mutate());
                        break;
                    case 2://志愿者
                        tvCityName.setBackground(getContext().getResources().getDrawable(R.drawable.map_volunteers_city_mark).mutate());
                        break;
                    case 3:
                        tvCityName.setBackground(getContext().getResources().getDrawable(R.drawable.map_volunteers_home_city_mark).mutate());
                }
                LatLng latLng = new LatLng(bean.latitude, bean.longitude);
                return new MarkerOptions().icon(BitmapDescriptorFactory.fromView(view)).position(latLng).zIndex(9);
            });
            executeBkgTask(observable, o -> { if (gen == mGen) mWarnMap.addOverlay((OverlayOptions) o); },
                    throwable -> {
                    });
        }
    }
    /**预警信息详情*/
    private void warnCluesEvent(WarnCluesEvent event){
        // Reached from detail screens and from showWarnAnimation for level-1 warnings (isThree
        // true). It sets the ids, follows the warning when logged in, rebuilds the list header,
        // and refreshes the list; onSuccess then opens the sheet.
        mWarnDetails = event.mWarnDetailsBean;
        isThree =  event.isThree;
        mWarnId = mWarnDetails.wid;
        if (SessionHelper.isLoggedIn(getContext())){
            focusWarn();
        }
        // The previous header is removed before a new one is inflated, so the list never shows two
        // headers after repeated events.
        getListView().removeHeaderView(mHeadView);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadViewForListView(getListView(),isThree);
        triggerRefresh(false);
        setOnScrollListener(this);
    }
    /**关注走失*/
    private void focusWarn(){
        // Adds the warning to the user's followed list. On success it posts CommonEvent(5) and
        // marks mWarnDetails as followed locally, without refetching.
        sendRequest(RetrofitClient.get().getService(WarningService.class).addWarningCollect(mWarnId), o -> {
            EventBus.getDefault().post(new CommonEvent(5));
            mWarnDetails.isCollect = 1;
        });
    }
    private void loadViewForListView(ListView listView,boolean isThree){
        // Inflates a new header on every call. The global-layout listener on mBasicHeight keeps
        // headLayoutHeight in step with the header's measured height.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_warn_clues_head,listView,false);
        mHeadView.findViewById(R.id.ll_bot).setVisibility(View.VISIBLE);
        mItemLayout = mHeadView.findViewById(R.id.item_layout);
        mRlShare = mHeadView.findViewById(R.id.rl_share);
        mRlContact = mHeadView.findViewById(R.id.rl_contact);
        mRlProvide = mHeadView.findViewById(R.id.rl_provide);
        mRlComplaint = mHeadView.findViewById(R.id.rl_complaint);
        mBasicHeight = mHeadView.findViewById(R.id.basic_height);
        mStatisticalLayout = mHeadView.findViewById(R.id.statistical_layout);
        mShareNum = mHeadView.findViewById(R.id.share_num);
        mGuardianNum = mHeadView.findViewById(R.id.tv_guardian_num);
        mBasicHeight.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mIvPhoto = mHeadView.findViewById(R.id.iv_photo);
        mTvPhoto = mHeadView.findViewById(R.id.tv_photo);
        mTvName = mHeadView.findViewById(R.id.tv_name);
        mTvAge = mHeadView.findViewById(R.id.tv_age);
        mTvShang = mHeadView.findViewById(R.id.tv_shang);
        mTvTime = mHeadView.findViewById(R.id.tv_time);
        mTvTezheng = mHeadView.findViewById(R.id.tv_tezheng);
        mTvAddress = mHeadView.findViewById(R.id.tv_address);
        mEtDetail = mHeadView.findViewById(R.id.et_detail);
        mRlLine = mHeadView.findViewById(R.id.rl_xian);
        mBtnCloseWarn = mHeadView.findViewById(R.id.btn_close_warn);
        mRlLine.setBackgroundResource(R.color.white);
        // For the user's own warning, contacting the parent or giving a clue makes no sense, so
        // those rows are hidden.
        if (mWarnDetails.isMe()){
            mRlContact.setVisibility(View.GONE);
            mRlProvide.setVisibility(View.GONE);
        }else {
            mRlContact.setVisibility(View.VISIBLE);
            mRlProvide.setVisibility(View.VISIBLE);
        }
        // Compact mode hides the basic info block and shows share and follower counts taken from
        // mCurrent, so mCurrent must be set. This holds when the call comes from
        // showWarnAnimation. The close button appears only for the user's own warning, and title
        // taps are disabled.
        if (isThree){
            mBasicHeight.setVisibility(View.GONE);
            mStatisticalLayout.setVisibility(View.VISIBLE);
            if (mCurrent.isMe()){
                mBtnCloseWarn.setVisibility(View.VISIBLE);
            }else {
                mBtnCloseWarn.setVisibility(View.GONE);
            }
            mShareNum.setText(AppUtils.changeDouble(mCurrent.shareNum) + "人分享");
            mGuardianNum.setText(AppUtils.changeDouble(mCurrent.warningCollect) + "人守护");
            mBottomsheetTitle.setOnClickListener(null);
        }else {
            mRlComplaint.setOnClickListener(this);
            mBottomsheetTitle.setOnClickListener(this);
        }
        // These header rows reuse the same onClick cases as the matching sheet-bar buttons.
        mBtnCloseWarn.setOnClickListener(this);
        mRlShare.setOnClickListener(this);
        mRlContact.setOnClickListener(this);
        mRlProvide.setOnClickListener(this);
        listView.addHeaderView(mHeadView);
        // Compact mode skips initData because its mWarnDetails holds only wid and has no name,
        // images or status to show.
        if (!isThree){
            initData();
        }
    }
    private void initData(){
        // Status 2 shows the full name and follower count. Status 4 masks the name, blurs the
        // photo, hides the action rows and shows complaint. Any other status masks the name but
        // keeps the actions. A name such as "Lina" becomes "L**", so name must be non-empty, and
        // imgUrls must hold at least one entry.
        if (mWarnDetails.status == 2){
            mTvName.setText(mWarnDetails.name);
            mTvBehaviorPhoto.setText(mWarnDetails.name + "     " + mWarnDetails.age + "岁");
            // The found-style icon is used in compact mode or when logged out; otherwise the
            // being-guarded icon is used.
            if (isThree || !SessionHelper.isLoggedIn(getContext())){
                mIvWarnType.setImageResource(R.drawable.icon_tab1_xunzhao);
            }else {
                mIvWarnType.setImageResource(R.drawable.icon_has_guardian);
            }
            mGuardianNum.setVisibility(View.VISIBLE);
            mGuardianNum.setText(AppUtils.changeDouble(mWarnDetails.collectCount));
        }else if (mWarnDetails.status == 4){
            mTvPhoto.setVisibility(View.GONE);
            mIvWarnType.setImageResource(R.drawable.icon_tab1_yizhao);
            mTvName.setText(mWarnDetails.name.substring(0,1) + "**");
            mTvBehaviorPhoto.setText(mWarnDetails.name.substring(0,1) + "**" + "     " + mWarnDetails.age + "岁");
        }else {
            mIvWarnType.setImageResource(R.drawable.icon_tab1_yizhao);
            mTvName.setText(mWarnDetails.name.substring(0,1) + "**");
            mTvBehaviorPhoto.setText(mWarnDetails.name.substring(0,1) + "**" + "     " + mWarnDetails.age + "岁");
        }
        mTvAge.setText(mWarnDetails.age + "岁");
        if (mWarnDetails.gender == 1){
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        }else {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        if (mWarnDetails.thanksGold == 0){
            mTvShang.setVisibility(View.GONE);
        }else {
            mTvShang.setVisibility(View.VISIBLE);
            mTvShang.setText(ThanksGold.Chu(mWarnDetails.thanksGold + ""));
        }
        // lostTime is turned into a string and described relative to now by FormatUtils.
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mWarnDetails.lostTime + ""));
        mTvTezheng.setText(mWarnDetails.features);
        mTvAddress.setText(mWarnDetails.lostAddress);
        mEtDetail.setText(mWarnDetails.information);
        // For status 4 the photo is blurred and not tappable; for other statuses it loads in full
        // and tapping opens the iv_photo preview in onClick.
        if (mWarnDetails.status == 4){
            GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0), mIvPhoto);
            GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0), mIvBehaviorPhoto);
        }else {
            mIvPhoto.setOnClickListener(this);
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0), mIvPhoto);
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnDetails.imgUrls.get(0), mIvBehaviorPhoto);
        }

        // Status 4 swaps the action rows, both in the header and in the sheet bar, for the
        // complaint row.
        if (mWarnDetails.status == 4){
            mItemLayout.setVisibility(View.GONE);
            mBehaviorLayout.setVisibility(View.GONE);
            mRlComplaint.setVisibility(View.VISIBLE);
            mBehaviorComplaint.setVisibility(View.VISIBLE);
        }else {
            mItemLayout.setVisibility(View.VISIBLE);
            mBehaviorLayout.setVisibility(View.VISIBLE);
            mRlComplaint.setVisibility(View.GONE);
            mBehaviorComplaint.setVisibility(View.GONE);
        }
    }
    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass of the header tree. The threshold is basicHeight − mDistance/2
        // in mDistance units: with basicHeight 900 and mDistance 300 it is 900/300 − 0.5 = 2.5,
        // which onTitleBarColor reaches after 750 pixels of scroll.
        final int basicHeight = mBasicHeight.getMeasuredHeight();
        headLayoutHeight = basicHeight / mDistance - 0.5f;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Dividers are removed and the empty-state text and image hidden, so an empty clue list
        // shows only the header.
        getListView().setDivider(null);
        getEmptyView().setEmptyTextVisibility(View.GONE);
        getEmptyView().setEmptyImageVisibility(View.GONE);
    }
    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarnDetailsAdapter(this);
    }
    @Override
    protected void refresh(int page) {
        // Every refresh asks for the first page with a start of 0.
        loadMore(null, 0, page);
    }
    @Override
    protected void loadMore(String key, int start, int page) {
        // No warning chosen yet, so no request is sent and the list stays unchanged.
        if (mWarnId == 0){
            return;
        }
        // start is passed on so onSuccess can tell a first page from a later one; failures go to
        // the base class's onLoadFailed.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningClue(mWarnId,start,page), baseList -> onSuccess(baseList,start), this::onLoadFailed);
    }
    private void onSuccess(BaseListBean baseList, int start) {
        // The warningClue list is wrapped for the base class. Both list titles show the server
        // total; a total of 12 reads "线索列表  (12)".
        PageListDto<WarningClueBean> pageListData = new PageListDto<>();
        pageListData.dataList = baseList.warningClue;
        String lines = "线索列表" + "  (" + baseList.total + ")";
        mRlLine.setText(lines);
        mBehaviorClues.setText(lines);
        onLoadSuccess(pageListData, baseList.totalPages);
        // The sheet is opened only from hidden, so loading later pages does not reset its height.
        // Integer division runs first: a 2340-pixel screen gives 2340/7 = 334, so 1670 pixels in
        // compact mode and 2004 otherwise.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            if (isThree){
                mBottomSheetBehavior.setPeekHeight(mWindowHight / 7 * 5);
                mBottomLayout.getLayoutParams().height = mWindowHight / 7 * 5;
            }else {
                mBottomSheetBehavior.setPeekHeight(mWindowHight / 7 * 6);
                mBottomLayout.getLayoutParams().height = mWindowHight / 7 * 6;
            }
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mLostPager.stopAutoPlay();
        }
        // The first page jumps back to the top so a new warning's clues start at the header.
        if (start <= 1) {
            setSelection(0);
        }
        // The compact bar stays hidden until scrolling passes the header threshold in
        // onTitleBarColor.
        mBehaviorBot.setVisibility(View.GONE);
        mBehaviorPhoto.setVisibility(View.GONE);
        // On every touch, the sheet is made hideable only when the list is already at its top and
        // the layout is not compact. A downward drag then closes the sheet instead of scrolling.
        // Returning false lets the list handle the touch as usual.
        getListView().setOnTouchListener((v, event) -> {
            mBottomSheetBehavior.setHideable(((ListView) getListView()).canScrollVertically(-1) || isThree ? false : true);
            return false;
        });
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Records the height and top of the current first row under its position, then turns the
        // accumulated offset into the title style. Only rows that have been first visible at some
        // point get a record.
        mCurrentFirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        if (null != firstView) {
            ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecord();
            }
            itemRecord.height = firstView.getHeight();
            itemRecord.top = firstView.getTop();
            recordSp.append(firstVisibleItem, itemRecord);
            int h = getListViewScrollY();
            onTitleBarColor(h);
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    /**头部滚动白色线条显示*/
    private void onTitleBarColor(int h) {
        // Any positive scroll gives the title a white rounded background. Outside compact mode,
        // reaching headLayoutHeight swaps to the compact bar with the small photo and hides the
        // type icon. Falling back below it restores the gray handle. With mDistance 300 and
        // threshold 2.5, h = 600 gives 2.0 (white title, full header) and h = 800 gives 2.67
        // (compact bar).
        final float tabHeight = h / mDistance;
        if (tabHeight>0){
            mBottomsheetTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_top_rounded_white));
        }else {
            mBottomsheetTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        }
        if (tabHeight >= headLayoutHeight && !isThree) {
            mBottomsheetTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
            mViewLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_ellipse_white));
            mBehaviorBot.setVisibility(View.VISIBLE);
            mBehaviorPhoto.setVisibility(View.VISIBLE);
            mIvWarnType.setVisibility(View.GONE);
        } else {
            mViewLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_ellipse_gray));
            mBehaviorBot.setVisibility(View.GONE);
            mBehaviorPhoto.setVisibility(View.GONE);
            if (isThree){
                mIvWarnType.setVisibility(View.GONE);
            }else {
                mIvWarnType.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Sums the recorded heights of all rows above the first visible one, then adds how far that
     * row is scrolled off. With rows 0 and 1 at 600 and 200 pixels and row 2 first visible with
     * top −50, the result is 800 − (−50) = 850. Rows never recorded count as 0.
     */
    protected static int getListViewScrollY() {
        int h = 0;
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            ItemRecord itemRecord = (ItemRecord) recordSp.get(i);
            if (null != itemRecord) {
                h += itemRecord.height;
            }
        }
        ItemRecord itemRecord = (ItemRecord) recordSp.get(mCurrentFirstVisibleItem);
        if (null == itemRecord) {
            // If the current first row has no record yet, a default record with top 0 is used.
            itemRecord = new ItemRecord();
        }
        return h - itemRecord.top;
    }
    private void warningAuditEvent(WarningAuditEvent event) {
        // After a cancel, the current warning is forgotten, the nearby UI is restored and a fresh
        // location is requested, before warnings are refetched.
        if(event.isCancelWarn){
            mCurrent = null;
            getLocation();
            CancelWarn();
        }
        // Uses mLat/mLon as they stand; after showWarnAnimation they hold the last warning's
        // coordinates.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getFindWarning(mLat, mLon),warnList -> {
            isMyWarning = warnList.isMyWarning;
            mWarnList = warnList.warnList;
            // The whole reply is forwarded, so other screens get the same warning list without a
            // second request.
            EventBus.getDefault().post(new SetSecondWarnEvent(warnList));
            // Own-warning mode sets the emergency flag, clears map markers and shows any server
            // reminder through warnPromptEvent.
            if (isMyWarning) {//我的预警
                AppConstant.isEmergencyWarn = true;
                mWarnMap.clear();
                if (warnList.remind != null) {
                    EventBus.getDefault().post(new WarnPromptEvent(warnList.remind.type, warnList.remind.content, warnList.remind.pointer));
                }
                if (mWarnList.size() > 0) {
                    EventBus.getDefault().post(new ShowWarningGifEvent(true));
                    // Keeps the same warning selected across refreshes by matching ids, and falls
                    // back to the first entry if that id is gone. With the previous id 42, the
                    // list [7, 42] keeps 42 and the list [7, 9] selects 7.
                    if (mCurrent != null) {
                        WarningBean previous = mCurrent;
                        mCurrent = mWarnList.get(0);
                        for (WarningBean bean : mWarnList) {
                            if (previous.id == bean.id) {
                                mCurrent = bean;
                            }
                        }
                    } else if (mCurrent == null || mCurrent.id == mCurrent.id) {
                        mCurrent = mWarnList.get(0);
                    }
                    // The nearby widgets are hidden before the animation for mCurrent is set up.
                    mEmergencyLayout.setVisibility(View.GONE);
                    mLostPager.setVisibility(View.GONE);
                    mIbLocation.setVisibility(View.GONE);
                    showWarnAnimation(mCurrent);
                }else {
                    // With an own-warning flag but an empty list, only the baby selector is hidden
                    // and the rest of the screen stays as it was.
                    mWranBabyRecycler.setVisibility(View.GONE);
                }
            } else {//附近的预警
                // Nearby mode drops any selection, stops the own-warning visuals, rebuilds the
                // carousel, hides a collapsed sheet and then asks for emergency warnings.
                mCurrent = null;
                EventBus.getDefault().post(new ShowWarningGifEvent(false));
                mWarnThreeLayout.setVisibility(View.GONE);
                mLostLayout.setVisibility(View.VISIBLE);
                mAnimationLayout.setVisibility(View.GONE);
                mGroupLayout.setVisibility(View.VISIBLE);
                mLostPager.setVisibility(View.VISIBLE);
                mWaterLauout.stop();
                mWarnLostAdapter = new WarnLostAdapter(this,mWarnList);
                mLostPager.setAdapter(mWarnLostAdapter);
                mLostPager.startAutoPlay(5000);
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setHideable(true);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    mLostPager.startAutoPlay(5000);
                }
                // The id carried by the audit event goes along so the server can take that warning
                // into account.
                getEmergencyWarn(event.mWarnId);
            }
        });
    }
    /**
     * Undoes showWarnAnimation's visuals and turns map gestures back on, which levels 0 and 1 had
     * disabled.
     */
    private void CancelWarn(){
        EventBus.getDefault().post(new ShowWarningGifEvent(false));
        mAnimationLayout.setVisibility(View.GONE);
        mGroupLayout.setVisibility(View.VISIBLE);
        mLostLayout.setVisibility(View.VISIBLE);
        mLostPager.setVisibility(View.VISIBLE);
        mWaterLauout.stop();
        mWarnMap.getUiSettings().setAllGesturesEnabled(true);
    }
    private void warnPromptEvent(WarnPromptEvent event) {
        // The dialog cannot be dismissed by an outside tap or back; only the buttons set below
        // close it.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.key_reset_hint_title);
        dialog.setMessage(event.mContent);
        int type = -1;
        // Server prompt codes map to button layouts: 100501 completes a child archive, 100502 is a
        // plain notice, 100503 raises the warning level, and 100504 restarts a finished warning.
        switch (event.mType) {
            case "100501"://完善档案
                type = 0;
                break;
            case "100502"://提示
                type = 1;
                break;
            case "100503"://预警升级
                type = 2;
                break;
            case "100504"://结束预警开启
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                // Fetches the archive setup for event.mId and opens the completion screen. The
                // dialog closes only after that request succeeds.
                dialog.setOkBtn(R.string.cate_btn, view -> {
                    showWaitingProgress();
                    sendRequest(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(event.mId), baseBean -> {
                        dismissProgress();
                        CompleteArchivesFragment.launch(getContext(), baseBean);
                        dialog.dismiss();
                    });
                });
                dialog.setCancelBtn(R.string.no_cate_btn, v -> dialog.dismiss());
                break;
            case 1:
                dialog.setOkBtn(R.string.ok, view -> dialog.dismiss());
                break;
            case 2:
                // Raises the warning level on the server, then posts WarningAuditEvent so the list
                // and animation reload with the new level.
                dialog.setOkBtn(R.string.i_known, view -> sendRequest(RetrofitClient.get().getService(WarningService.class).upWarningLevel(event.mId), aVoid -> {
                    dismissProgress();
                    EventBus.getDefault().post(new WarningAuditEvent(false));
                    dialog.dismiss();
                }));
                break;
            case 3:
                // Fetches the child's archive. With photos it opens the detail screen; without
                // photos it copies name, birthday, gender and id into a new bean with an empty
                // image list and opens the editor for it.
                dialog.setOkBtn(R.string.go_inputting, view -> {
                    showWaitingProgress();
                    sendRequest(RetrofitClient.get().getService(ArchivesService.class).getArchivesDetail(event.mId), archivesMyChild -> {
                        dismissProgress();
                        if (archivesMyChild.childrenImgs != null && archivesMyChild.childrenImgs.size() > 0){
                            NoApplyDetailFragment.launch(getContext(),archivesMyChild);
                        }else {
                            ArchivesDetailBean archivesDetailBean = new ArchivesDetailBean();
                            archivesDetailBean.name = archivesMyChild.name;
                            archivesDetailBean.birthday = archivesMyChild.birthday;
                            archivesDetailBean.gender = archivesMyChild.gender;
                            archivesDetailBean.id = archivesMyChild.id;
                            archivesDetailBean.childrenImgs = new ArrayList<>();
                            StatsReportHelper.reportCountEvent(getContext(),"Click_Open_Lost", "预警结束开启");
                            ChildrenArchivesEditorFragment.launch(getContext(),archivesDetailBean,false);
                        }
                    });
                });
                dialog.setCancelBtn(R.string.no_cate_btn, v -> dialog.dismiss());
                break;
        }
        dialog.show();
    }
    private void showWarnAnimation(WarningBean warningBean) {
        // Recentres the stored coordinates on the warning, restarts the sweep and ripple effects,
        // and shows the close button only for the user's own warning.
        isMeWarning = warningBean.isMe();
        mWarnMap.clear();
        mLon = warningBean.longitude;
        mLat = warningBean.latitude;
        UiSettings settings = mWarnMap.getUiSettings();
        mSweepAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.radar_sweep_loading);
        mIvSweep = findViewById(R.id.iv_sweep);
        mIvSweep.startAnimation(mSweepAnimation); // 开始动画
        StatusBarUtil.setStatusBar(getContext(), mAnimationLayout);
        if (isMeWarning){
            mCloseWarn.setVisibility(View.VISIBLE);
            mCloseWarn.setOnClickListener(this);
        }else {
            mCloseWarn.setVisibility(View.GONE);
        }
        AnimatorUtil.breathingAnimator(findViewById(R.id.animation_bg));
        mWaterLauout.start();
        // Level 1 uses the compact layout, level 0 the full-screen animation, and level 2 returns
        // to the normal interactive map. Any other level gets only the common setup above and
        // below.
        switch (warningBean.level) {
            case 1:
                //设置百度地图交互状态
                settings.setAllGesturesEnabled(false);
                //隐藏地图控件
                mMapView.showZoomControls(false);
                //转场动画
                mWarnThreeLayout.setVisibility(View.VISIBLE);
                mAnimationLayout.setVisibility(View.GONE);
                // The compact layout takes a quarter of the screen; on a 2340-pixel screen, 2340/4
                // × 1 = 585.
                mWarnThreeLayout.getLayoutParams().height = mWindowHight / 4 * 1;
                mWaterLauout.stop();
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL +warningBean.imgUrl,mIvNationalPic);
                // A bean holding only the warning id is enough for warnCluesEvent, which this post
                // reaches, to rebuild the header in compact mode and load the clues.
                mWarnDetails = new WarnDetailsBean();
                mWarnDetails.wid = warningBean.id;
                getListView().removeHeaderView(mHeadView);
                EventBus.getDefault().post(new WarnCluesEvent(mWarnDetails,true));
                getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
                setOnScrollListener(this);
                break;
            case 0:
                //设置百度地图交互状态
                settings.setAllGesturesEnabled(false);
                //隐藏地图控件
                mMapView.showZoomControls(false);
                //转场动画
                mAnimationLayout.setVisibility(View.VISIBLE);
                mWarnThreeLayout.setVisibility(View.GONE);
                mGroupLayout.setVisibility(View.GONE);
                mLostLayout.setVisibility(View.GONE);
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + warningBean.imgUrl, mIvWarnPic);// 放大卡片
                // pushDistance is formatted to one decimal, then parsed and concatenated again:
                // 12.345 gives "12.3", so the label reads "12.3公里".
                mSpreadDistance.setText(ParseUtil.parseDouble(new DecimalFormat("#0.0").format(warningBean.pushDistance)) + "公里");
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED || mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setHideable(true);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    mLostPager.startAutoPlay(5000);
                }
                // The zoom follows pushDistance, so the whole push radius fits on screen.
                setMapZoom(warningBean.pushDistance);
                break;
            case 2:
                EventBus.getDefault().post(new ShowWarningGifEvent(false));
                mAnimationLayout.setVisibility(View.GONE);
                mGroupLayout.setVisibility(View.VISIBLE);
                mLostLayout.setVisibility(View.VISIBLE);
                mWaterLauout.stop();
                settings.setAllGesturesEnabled(true);
                mMapView.showZoomControls(true);
                break;
        }
        // The selector appears only when there is more than one warning: a five-column grid in
        // compact mode, a vertical list otherwise. It reads mWarnList, which warningAuditEvent
        // sets.
        if (mWarnList.size() > 1) {
            if (warningBean.level == 1) {
                mWranThreeRecycler.setVisibility(View.VISIBLE);
                mWranThreeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
                mWarnBabyAdapter = new WarnBabyAdapter(this, mWarnList);
                mWranThreeRecycler.setAdapter(mWarnBabyAdapter);
            } else {
                mWranBabyRecycler.setVisibility(View.VISIBLE);
                mWranBabyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                mWarnBabyAdapter = new WarnBabyAdapter(this, mWarnList);
                mWranBabyRecycler.setAdapter(mWarnBabyAdapter);
            }
        }else {
            mWranBabyRecycler.setVisibility(View.GONE);
            mWranThreeRecycler.setVisibility(View.GONE);
        }
        // When face comparison is not yet done and undergoTime is strictly between 172800000 and
        // 259200000, a 100502 notice is posted. warnPromptEvent shows it as a plain dialog, and it
        // appears again on each call while the value stays in that range.
        if (!warningBean.warningComparison) {//人脸比对
            if (warningBean.undergoTime > 172800000L && warningBean.undergoTime < 259200000L) {
                EventBus.getDefault().post(new WarnPromptEvent("100502", "儿童" + warningBean.name + "因走失时长已超过48小时，已被系统自动录入“全国失踪儿童数据库”，本平台将通过人脸识别与比对核查技术协助您持续进行寻找！如孩子已经找回，请“关闭预警”。", warningBean.id));
            }
        }
        setView();
    }
    /** 设置滚动提示 */
    private void setView() {
        // The marquee is rebuilt from scratch each time, with three rows for the follower,
        // response and clue counts of mCurrent, so mCurrent must be non-null. Each row's link goes
        // through onClick to the clue list.
        mSlViews.clear();
        RelativeLayout bannerSkLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.scoll_guardian_item, null);
        TextView tvSkClues = bannerSkLayout.findViewById(R.id.view_guardian_clues);
        TextView tvSkNum =  bannerSkLayout.findViewById(R.id.tv_guardian_num);
        ViewUtils.setTextViewFlags(tvSkClues);
        tvSkClues.setOnClickListener(this);
        tvSkNum.setText("已有" + AppUtils.changeDouble(mCurrent.warningCollect) + "人守护");
        mSlViews.add(bannerSkLayout);

        RelativeLayout bannerYbLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.scoll_response_item, null);
        TextView tvYbClues = bannerYbLayout.findViewById(R.id.view_reaponse_clues);
        TextView tvYbNum=  bannerYbLayout.findViewById(R.id.tv_reaponse_num);
        ViewUtils.setTextViewFlags(tvYbClues);
        tvYbClues.setOnClickListener(this);
        tvYbNum.setText("已有" + AppUtils.changeDouble(mCurrent.responseMember) + "人响应");
        mSlViews.add(bannerYbLayout);

        RelativeLayout bannerXsLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.scoll_clues_item, null);
        TextView tvXsClues = bannerXsLayout.findViewById(R.id.view_clues);
        TextView tvXsNum = bannerXsLayout.findViewById(R.id.tv_clues_num);
        ViewUtils.setTextViewFlags(tvXsClues);
        tvXsClues.setOnClickListener(this);
        tvXsNum.setText("已有" + AppUtils.changeDouble(mCurrent.warningClues) + "人提供线索");
        mSlViews.add(bannerXsLayout);

        mSlActivity.setViews(mSlViews);
    }
    @Override
    public void onDestroy() {
        // The map view gets its own destroy call so it can release its map resources; the
        // animation references are dropped as well.
        super.onDestroy();
        mSweepAnimation = null;
        mIvSweep = null;
        mMapView.onDestroy();
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The pull-down gesture is disabled; the list reloads only through triggerRefresh.
        return false;
    }
    private void getEmergencyWarn(int warnId) {
        // Province and city come from mLocation, so without a location fix no request is sent and
        // the emergency stack keeps its state.
        if (mLocation != null) {
            sendRequest(RetrofitClient.get().getService(WarningService.class).getEmergencyWarning(mLon, mLat, warnId, mLocation.getProvince(), mLocation.getCity()),
                    emergencyWarningBean -> showViewSwitcher(emergencyWarningBean));
        }
    }
    private void showViewSwitcher(EmergencyWarningBean emergencyWarningBean) {
        // A non-empty list switches to emergency mode; an empty one hides the stack.
        if (emergencyWarningBean.warnList.size() > 0) {
            AppConstant.isEmergencyWarn = true;
            // Detaching the previous helper first stops an earlier callback from still driving
            // swipes after the adapter is replaced.
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            if (SessionHelper.isLoggedIn(getContext())){
                // When logged in, MainActivity is started with the tab extra 1.
                Intent mainIntent = new Intent(getContext(), MainActivity.class);
                mainIntent.putExtra("tab",1);
                getContext().startActivity(mainIntent);
            }
            EventBus.getDefault().post(new ShowWarningGifEvent(true));
            mLostLayout.setVisibility(View.GONE);
            mGroupLayout.setVisibility(View.GONE);
            mEmergencyLayout.setVisibility(View.VISIBLE);
            mSwitcherLayout.setLayoutManager(new OverLayCardLayoutManager());
            mAdapter = new EmergencyWarnAdapter(getContext(), this, emergencyWarningBean.warnList, emergencyWarningBean.advertBean);
            mSwitcherLayout.setAdapter(mAdapter);
            CardConfig.initConfig(getContext());
            // The callback is built with a different constructor when the stack holds a single
            // card.
            if (mAdapter.getDataList().size() > 1) {
                callback = new RenRenCallback(mSwitcherLayout, mAdapter, mAdapter.getDataList());
            } else {
                callback = new RenRenCallback(mSwitcherLayout, 0, mAdapter, mAdapter.getDataList());
            }
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mSwitcherLayout);
        } else {
            EventBus.getDefault().post(new ShowWarningGifEvent(false));
            mEmergencyLayout.setVisibility(View.GONE);
            // An empty list shows the found-notice dialog only when isNoticeWarn is set and tab 1
            // is current.
            if (AppConstant.isNoticeWarn && MainFragment.getCurrentTab() == 1) {
                WarnFindDialog warnFindDialog = new WarnFindDialog(getContext());
                warnFindDialog.setCancelable(true);
                warnFindDialog.setCanceledOnTouchOutside(false);
                warnFindDialog.GoneThankLayout();
                warnFindDialog.show();
            }
        }
    }

    /**
     * The parameter hides the field mDistance, so the scroll divisor is left unchanged. The ranges
     * pick a zoom: 450 gives 5, 150 gives 10, 50 gives 13, 20 gives 15, and anything under 15,
     * including 0 or a negative value, gives 16.
     */
    private void setMapZoom(double mDistance) {
        LatLng latLng = new LatLng(mLat, mLon);
        MapStatus.Builder builder = new MapStatus.Builder();
        if (mDistance >= 400) {
            builder.target(latLng).zoom(5.0f);
        } else if (mDistance >= 100 && mDistance < 400) {
            builder.target(latLng).zoom(10.0f);
        } else if (mDistance >= 40 && mDistance < 100) {
            builder.target(latLng).zoom(13.0f);
        } else if (mDistance >= 15 && mDistance < 40) {
            builder.target(latLng).zoom(15.0f);
        } else {
            builder.target(latLng).zoom(16.0f);
        }
        mWarnMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
    private void goWarnDetails(int wid, boolean isShare) {
        // Fetches the warning again by id. isMeWarning, set by the last showWarnAnimation, decides
        // whether the owner's screen or the public detail screen opens with the share flag.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningById(wid), warnList -> {
            if (isMeWarning) {
                MyWarnDetailsFragment.launch(getContext(), warnList);
            } else {
                WarnDetailsFragment.launch(getContext(), warnList, isShare);
            }
        },this::defaultRetrofitErrorHandle);
    }
    /**
     * Height and top offset of a row as captured when it was last the first visible row; both are
     * 0 until onScroll fills them.
     */
    protected static class ItemRecord {
        int height = 0;
        int top = 0;
    }
}
