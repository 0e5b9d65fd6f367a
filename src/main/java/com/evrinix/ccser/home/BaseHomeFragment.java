/*
 * Runs a home screen built on a pull-to-refresh list. A two-level refresh header opens a
 * second-floor view, the title bar fades and swaps icons as the list scrolls, and a logged-out
 * panel or the list is shown depending on the session. When a dropdown advert is set, the first
 * view creation runs a peek: after two seconds it loads the advert image, slides the list down 525
 * pixels, and slides it back about two seconds after that slide ends. The static mBabyBean and
 * mDropdownAdvert are shared by all instances. Subscriptions made in onCreate close the drawer,
 * reload the login state, and feed or close the second floor. recyclerLoadMore is empty, so list
 * data only arrives through the public onSuccess and onFailed.
 */
package com.evrinix.ccser.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.affection.SlipperyFragment;
import com.evrinix.ccser.affection.adapter.AffectionAdapter;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.HomeShowAdEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.home.bean.InfoTotalBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.popumenu.QrPopup;
import com.evrinix.ccser.second.SecondFloorView;
import com.evrinix.ccser.second.event.CloseSecondEvent;
import com.evrinix.ccser.second.event.SetSecondWarnEvent;
import com.evrinix.ccser.user.MsgFragment;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.header.SimpleMultiPurposeListener;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.qrcode.QrcodeScannerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 首页
 */
public class BaseHomeFragment extends PullToRefreshRecyclerFragment implements View.OnClickListener {
    /**
     * Shared across instances; the scroll listener reads its imgUrl for the title head, and
     * onFailed reads its pointer to choose which ad event to post.
     */
    public static BabyInfoBean mBabyBean = new BabyInfoBean();
    /**
     * When non-null, opening the second floor loads a web page at its AdUrl instead of the three
     * sections, and showSecond runs the peek using its resourcesUrl image.
     */
    public static AdvertBean mDropdownAdvert;
    /**
     * Gates showSecond. It is cleared inside the peek countdown only after showSecond has been
     * called there, so that call still goes through.
     */
    public boolean isFirst = true;
    //第二视图
    @BindView(R.id.second_floor)
    ImageView mFloorImg;
    @BindView(R.id.titlebar)
    AppTitleBar mTitleBar;
    @BindView(R.id.second_floor_content)
    FrameLayout mSecondFloorContent;
    @BindView(R.id.halobtn_addbaby)
    HaloButton mHalobtnAddbaby;
    @BindView(R.id.layout_no_login)
    RelativeLayout mNoLogin;
    @BindView(R.id.head_layout)
    TwoLevelHeader mHeadLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    //title右侧
    protected View mRightViewBar;
    protected TextView mRightBarText;
    protected View mRightBar;
    protected ImageButton mRightTitleBar;
    //title左侧
    protected TextView mLeftBarText;

    protected ImageView mRightTips;

    protected AffectionAdapter mAffectionAdapter;
    /**
     * Scroll distance in pixels (100 dp) over which the title bar goes from transparent to fully
     * coloured.
     */
    protected float mDistance;
    /**
     * Copied onto every loaded photo item and into the placeholder item in onFailed; nothing in
     * this class assigns it.
     */
    protected String mBabyBirthday;
    /**
     * Message counts for the popup and the private-letter label; wherever it is still null, an
     * empty InfoTotalBean is used instead.
     */
    protected InfoTotalBean mMesNum;
    protected QrPopup mQrPopup;
    private ObjectAnimator mOpenAnimator;
    private ObjectAnimator mOutAnimator;
    /**
     * The three-tick countdown that ends the peek; it is disposed by a header drag or by
     * onDestroyView.
     */
    private Disposable mAnimatorHandler;
    /**
     * Holds the delayed peek start, so onDestroyView can drop it before it runs.
     */
    private final Handler mPeekHandler = new Handler();
    private SecondFloorView mSecondFloorView;
    private LinearLayoutManager mLinearLayoutManager;

    public static void setmDropdownAdvert(AdvertBean mDropdownAdvert) {
        BaseHomeFragment.mDropdownAdvert = mDropdownAdvert;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These handlers use views bound in onViewCreated, so they depend on the events arriving
        // while the view exists.
        subscribeEvent(CommonEvent.class, event -> {
            /*抽屉*/
            if (event.mType == 17) {
                mDrawerLayout.closeDrawer(Gravity.START, true);
            }
        });
        // Logging out re-runs initdata, which switches to the logged-out layout.
        subscribeEvent(LoginOutEvent.class, event -> initdata());
        subscribeEvent(SetSecondWarnEvent.class, event -> {
            // Only warnings that are not the user's own are passed to the second floor.
            if (!event.mCurrentWarn.isMyWarning)
                mSecondFloorView.getSecondWarn(event.mWarnList);
        });
        subscribeEvent(CloseSecondEvent.class, event -> mHeadLayout.finishTwoLevel());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Looked up again by id after binding; both resolve the same view id.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        //添加左侧滑落
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.start_container, Fragment.instantiate(getContext(), SlipperyFragment.class.getName()), SlipperyFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        // Inflated once here and reused by initdata and the scroll listener, which only swap its
        // image and re-attach it.
        mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_right_img_tip, null);
        mRightTitleBar = mRightViewBar.findViewById(R.id.right_title_bar);
        mRightTitleBar.setImageResource(R.drawable.icon_main_msg);
        mRightTips = mRightViewBar.findViewById(R.id.iv_tips);
        /**距离=100dp*/
        mDistance = getResources().getDisplayMetrics().density * 100;
        //二楼高度
        mHeadLayout.setFloorRate(1.4f);
        /**添加第二视图*/
        mSecondFloorView = new SecondFloorView(getContext(), this);
        // The second floor stays in this container; it is faded in and out through the container's
        // alpha.
        mSecondFloorContent.addView(mSecondFloorView.getView());
        //recyclerview的布局管理器
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // getScollYDistance relies on this LinearLayoutManager to find the first visible item.
        getRecyclerView().setLayoutManager(mLinearLayoutManager);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // On opening the second floor, the content fades in over 2 s, the global flag is set, and
        // an event hides the home ad. The floor then shows either the advert's web page or the
        // find, know and want-see sections. Returning true lets the header expand into the
        // second-floor state.
        mHeadLayout.setOnTwoLevelListener((RefreshLayout refreshLayout) -> {
            mSecondFloorContent.animate().alpha(1).setDuration(2000);
            AppConstant.isShowSecond = true;
            EventBus.getDefault().post(new HomeShowAdEvent(false));
            if (mDropdownAdvert != null) {
                mSecondFloorView.setWebUrl(mDropdownAdvert.AdUrl);
                mSecondFloorView.setSecondWeb();
            } else {
                mSecondFloorView.getSecondFind();
                mSecondFloorView.getSecondKnow();
                mSecondFloorView.getSecondWantSee();
            }
            return true;//true将会展开二楼状态 false关闭刷新
        });
        mRefreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // A drag cancels the pending countdown and puts the list back at once, so the timed
                // slide-back does not run while the user moves the header.
                if (mAnimatorHandler != null && !mAnimatorHandler.isDisposed()) {
                    mAnimatorHandler.dispose();
                    getRecyclerView().setTranslationY(0);
                }
                // 顶部渐渐隐藏 上拉渐渐显示
                float min = Math.min(percent, 1);
                // Alpha is 1 minus the pull percent capped at 1 (0.4 gives 0.6, 1.5 gives 0). In
                // the bar's translation its height cancels out, so the bar moves down by the
                // offset. The floor image moves by the offset minus its own height plus the bar's
                // height. Both are capped so they stay within the refresh layout's height.
                mTitleBar.setAlpha(1 - min);
                // 移动导航栏 使其仍然处于顶部
                mTitleBar.setTranslationY(Math.min(offset - mTitleBar.getHeight() + mTitleBar.getHeight(), mRefreshLayout.getLayout().getHeight() - mTitleBar.getHeight()));
                // 移动图片到底部
                mFloorImg.setTranslationY(Math.min(offset - mFloorImg.getHeight() + mTitleBar.getHeight(), mRefreshLayout.getLayout().getHeight() - mFloorImg.getHeight()));
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Leaving TwoLevel fades the floor out over 1 s. Leaving TwoLevelFinish clears the
                // web cache and ends the web view's lifecycle, so the next opening loads afresh.
                if (oldState == RefreshState.TwoLevel) {
                    mSecondFloorContent.animate().alpha(0).setDuration(1000);
                } else if (oldState == RefreshState.TwoLevelFinish) {
                    if (mSecondFloorView.getAgentWeb() != null) {
                        mSecondFloorView.getAgentWeb().clearWebCache();
                        mSecondFloorView.getAgentWeb().getWebLifeCycle().onDestroy();
                    }
                }
            }
        });
        mHalobtnAddbaby.setOnClickListener(this);
        // Runs last, once the header and refresh listeners are in place.
        showSecond();
    }

    /**
     * Does nothing after the first peek or without an advert. Example for the image position: an
     * image 300 px high under a 50 px bar gets translation 275, so its bottom sits at 575 px,
     * which is the list's 525 px slide plus the bar.
     */
    protected void showSecond() {
        if (!isFirst) return;
        if (mDropdownAdvert != null) {
            mPeekHandler.postDelayed(() -> {
                ImageLoader.get().loadImage(mFloorImg, RetrofitClient.BASE_IMG_URL + mDropdownAdvert.resourcesUrl);
                mFloorImg.setTranslationY(525 - mFloorImg.getHeight() + mTitleBar.getHeight());
                viewTranslation(getRecyclerView());
            }, 2000);
        }
    }

    @Override
    public void onDestroyView() {
        // The peek (its delayed start, slide and countdown) ends with the view: run on, it loaded the
        // ad into the destroyed activity's floor.
        mPeekHandler.removeCallbacksAndMessages(null);
        // Listeners are removed first because cancel() also delivers onAnimationEnd, which would
        // start the countdown on a destroyed view.
        if (mOpenAnimator != null) {
            mOpenAnimator.removeAllListeners();
            mOpenAnimator.cancel();
        }
        // Stops the countdown so it can't call showSecond or slide the list back after the view is
        // gone.
        if (mAnimatorHandler != null) {
            mAnimatorHandler.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 平移的方式
     */
    private void viewTranslation(View view) {
        //隐藏图片
        mOpenAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 525);
        // Slides the view from 0 to 525 px over 300 ms. The countdown starts only when this slide
        // ends.
        mOpenAnimator.setDuration(300);
        mOpenAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The interval emits 0, 1 and 2 at 0, 1 and 2 seconds, and take(3) ends it after
                // that. On count 2 the list slides back from 525 to 0 over 300 ms. Ticks are made
                // on a new thread and handled on the main thread because they touch views.
                mAnimatorHandler = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread()))
                        .take(3)//最大计数3秒
                        .subscribe((Long count) -> {
                            //倒数计数
                            if (count == 2) {
                                // showSecond is called while isFirst is still true, so it
                                // schedules another delayed peek; clearing the flag afterwards
                                // makes any later call return at once.
                                if (mDropdownAdvert != null) {
                                    showSecond();
                                    isFirst = false;
                                }
                                mOutAnimator = ObjectAnimator.ofFloat(view, "translationY", 525, 0);
                                mOutAnimator.setDuration(300);
                                mOutAnimator.start();
                            }
                        });
            }
        });
        mOpenAnimator.start();
    }


    /**
     * 设置是否登录，社区title
     */
    @Override
    protected void initdata() {
        // The base setup runs before the title and layout are chosen from the session.
        super.initdata();
        // Logged out: the drawer is locked closed, the no-login panel replaces the list, and the
        // title is cleared to a transparent bar with a text right view and no left bar or back
        // button. isNotBaby set here also steers the scroll listener and onFailed.
        if (!SessionHelper.isLoggedIn(getContext())) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mNoLogin.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mTitleBar.setTitleHid(View.GONE);
            mTitleBar.setTitleHeadHid(View.GONE);
            // Alpha 0 of the same colour the scroll listener fades in.
            mTitleBar.setBackgroundColor(Color.argb(0, 0xFF, 0x9C, 0));
            //右侧
            mRightBar = View.inflate(getContext(), R.layout.title_bar_txt_tip, null);
            mRightBarText = mRightBar.findViewById(R.id.title_bar_tv);
            mRightBarText.setText("登录");
            mRightBarText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_theme_color));
            mTitleBar.setRightViewBar(mRightBar, this);
            mTitleBar.removeLeftBar();
            mTitleBar.hideBack();
            AppConstant.isNotBaby = true;
        } else {
            // Logged in: the drawer is unlocked, the list is shown, the title head is cleared, and
            // the container icon goes left with the shared message icon view on the right.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            AppConstant.isNotBaby = false;
            mNoLogin.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mTitleBar.setTitleHid(View.GONE);
            mTitleBar.setTitleHead(null);
            //左侧
            mTitleBar.setLeftImageBar(R.drawable.icon_container, this);
            //右侧
            mRightTitleBar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_msg));
            mTitleBar.setRightViewBar(mRightViewBar, this);
        }

    }

    @Override
    protected BaseRecyclerAdapter createRecyclerAdapter() {
        // Kept in a field and given a reference back to this fragment.
        mAffectionAdapter = new AffectionAdapter(getContext());
        mAffectionAdapter.setFragment(this);
        return mAffectionAdapter;
    }

    /**
     * Empty body: neither refresh nor load-more fetches anything in this class.
     */
    @Override
    protected void recyclerLoadMore(String url, int page, int pageSize) {
    }

    @Override
    protected void recyclerRefresh(int page) {
        // Passes a null url, page 0, and the refresh page number in the pageSize slot.
        recyclerLoadMore(null, 0, page);
    }

    /**
     * Stamps mBabyBirthday on every item before handing the page to the base list handling.
     */
    public void onSuccess(PageListDtoStatic<AffectionPhotoBean> plds) {
        for (AffectionPhotoBean affectionPhotoBean : plds.dataList) {
            affectionPhotoBean.babyBirthday = mBabyBirthday;
        }
        onLoadSuccess(plds);
    }

    public void onFailed(Throwable exp) {
        // Only a TaskException with the fixed no-data description is treated as an empty result;
        // every other failure goes to onLoadFailed.
        if (exp instanceof TaskException && "暂无数据".equals(((TaskException) exp).desc)) {
            // Adds another scroll listener each time this path runs.
            scrollListener();
            PageListDtoStatic<AffectionPhotoBean> plds = new PageListDtoStatic<>();
            AffectionPhotoBean affectionPhotoBean;
            ArrayList<AffectionPhotoBean> beans = new ArrayList<>();
            // With a baby set, the page holds one placeholder item carrying the current epoch
            // seconds and the birthday; otherwise the page is empty.
            if (!AppConstant.isNotBaby) {
                affectionPhotoBean = new AffectionPhotoBean(System.currentTimeMillis() / 1000, mBabyBirthday, true);
                beans.add(affectionPhotoBean);
            }
            // Marked as the last page, so no further load-more follows.
            plds.isLastPage = true;
            plds.dataList = beans;
            onLoadSuccess(plds);
            getRecyclerAdapter().notifyDataSetChanged();
            // The ad event sent depends on whether pointer is below 20.
            if (mBabyBean.pointer < 20) {
                EventBus.getDefault().post(new HomeShowAdEvent(false, 1));
            } else {
                EventBus.getDefault().post(new HomeShowAdEvent(true, 3));
            }
        } else {
            onLoadFailed(exp);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, any open second floor is closed. The null check covers a hint that arrives
        // before the views are bound.
        if (!isVisibleToUser) {
            if (mHeadLayout != null)
                mHeadLayout.finishTwoLevel();
        }
    }

    /**
     * Divides the current scroll by mDistance and acts only while the ratio is at most 1; past 100
     * dp the bar keeps its last look.
     */
    public void scrollListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /**滑动的距离*/
                float distance = getScollYDistance();
                float scollYDistance = distance / mDistance;
                /**0-1透明度*/
                float percent = 1f;
                if (scollYDistance <= 1f) {
                    // Example: 50 dp scrolled gives a ratio of 0.5, so alpha is 127 after
                    // truncation.
                    float offset = scollYDistance * percent * 255;
                    /**透明度*/
                    int alpha = (int) offset;
                    int color = Color.argb(alpha, 0xFF, 0x9C, 0);
                    // At the top (alpha 0), baby users get a clear bar, no title head and light
                    // icons. Otherwise they get the coloured bar with the baby's head image and
                    // black icons. Users without a baby always get the private-letter layout.
                    if (alpha == 0) {
                        if (!AppConstant.isNotBaby) {
                            mTitleBar.setBackgroundColor(color);
                            mTitleBar.setTitleHid(View.GONE);
                            mTitleBar.setTitleHead(null);
                            mRightTitleBar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_msg));
                            //左侧
                            mTitleBar.setLeftImageBar(R.drawable.icon_container, BaseHomeFragment.this);
                        } else {
                            notBaby(mMesNum == null ? new InfoTotalBean() : mMesNum);
                        }
                    } else if (!AppConstant.isNotBaby) {
                        mTitleBar.setBackgroundColor(color);
                        mTitleBar.setTitleHid(View.VISIBLE);
                        mTitleBar.setTitleHead(RetrofitClient.BASE_IMG_URL + mBabyBean.imgUrl);
                        mRightTitleBar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_msg_black));
                        //左侧
                        mTitleBar.setLeftImageBar(R.drawable.icon_container_black, BaseHomeFragment.this);
                    } else {
                        notBaby(mMesNum == null ? new InfoTotalBean() : mMesNum);
                    }
                    // The right view is re-attached on every scroll event inside the range.
                    mTitleBar.setRightViewBar(mRightViewBar, BaseHomeFragment.this);
                }
            }
        });
    }

    /**
     * Builds a fresh left view each call. The letter label shows a count only when
     * privateLetterInfo is positive (3 gives the three-message text); otherwise it shows the plain
     * label.
     */
    public void notBaby(InfoTotalBean mesNum) {
        mTitleBar.setTitleHid(View.GONE);
        mTitleBar.setTitleHeadHid(View.GONE);
        View leftView = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        leftView.findViewById(R.id.title_bar_tv).setVisibility(View.GONE);
        mLeftBarText = leftView.findViewById(R.id.tv_letter);
        mLeftBarText.setVisibility(View.VISIBLE);
        mLeftBarText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_me_letter, 0, 0, 0);
        mLeftBarText.setText("\t私信\t\t");
        mLeftBarText.setTextColor(getContext().getResources().getColor(R.color.common_theme_color));
        mLeftBarText.setBackgroundResource(R.drawable.me_letter_bg);
        if (mesNum != null && mesNum.privateLetterInfo > 0) {
            if (mLeftBarText != null)
                mLeftBarText.setText("\t" + mesNum.privateLetterInfo + "条私信\t\t");
        }
        mTitleBar.setLeftViewBar(leftView, this);
        mTitleBar.hideBack();
    }

    /**
     * 动态获取滑动的距离。 注意，不是滑动的总距离
     */
    public long getScollYDistance() {
        // Estimates scroll as position times the first visible item's height minus its top,
        // assuming items share that height. Example: position 2, height 300 and top -40 give 640.
        // It returns 0 when no first child view is found, such as on an empty list.
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) return 0;
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * Clicks from the add-baby button and the title-bar views end here and do nothing in this
     * class.
     */
    @Override
    public void onClick(View view) {

    }

    protected void showPopu(View view) {
        // Acts as a toggle: a second call while the popup is showing just dismisses it.
        if (mQrPopup != null && mQrPopup.isShowing()) {
            mQrPopup.dismiss();
            return;
        }
        // A new popup is built on each opening, carrying the current message counts.
        mQrPopup = new QrPopup(getContext(), mMesNum == null ? new InfoTotalBean() : mMesNum);
        mQrPopup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color))
                .setPopupWindowFullScreen(false)
                .setShowAnimation(AnimationHelper.asAnimation()
                        .withTranslation(TranslationConfig.FROM_TOP)
                        .toShow())
                .setDismissAnimation(AnimationHelper.asAnimation()
                        .withTranslation(TranslationConfig.TO_TOP)
                        .toShow());
        //扫一扫
        mQrPopup.getTvSao().setOnClickListener((View v) -> {
            mQrPopup.dismiss();
            // Opens the QR scanner with request code 1.
            QrcodeScannerFragment.launch(BaseHomeFragment.this, 1);
        });
        //消息
        mQrPopup.getMsgLayout().setOnClickListener((View view1) -> {
            if (SessionHelper.isLoggedIn(getContext())) {
                // Fetches media info and opens the message screen with it; a failed fetch is
                // ignored. A logged-out user is sent to login instead.
                sendRequest(RetrofitClient.get().getService(CommonService.class).getMediaInfo(0), MediaInfoBean -> MsgFragment.launch(getContext(), MediaInfoBean), exp -> {
                });
            } else LoginFragment.launch(getActivity());
            mQrPopup.dismiss();
        });
        //私信
        mQrPopup.getLayoutLetter().setOnClickListener(view1 -> {
            // Logged-out users are sent to login instead of the private letters.
            if (SessionHelper.isLoggedIn(getContext()))
                PrivateLetterFragment.launch(getContext());
            else LoginFragment.launch(getActivity());
            mQrPopup.dismiss();
        });
        mQrPopup.showPopupWindow(view);
    }
}
