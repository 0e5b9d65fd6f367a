/*
 * Hosts a two-page ViewPager under a title bar holding two tab labels: the around page is at index
 * 0 and the channel page at index 1, and it opens on the channel page. Tapping the label of the
 * current page checks login, requests that page's group list and shows it in a popup anchored to
 * the title bar. Tapping the other label switches pages. isChannel and isAround track the current
 * page and are set both by the click path and by onPageSelected. The popup's dismiss listener
 * undoes the title styling that setFoundGroup applies. Every click goes through SingleClickAspect,
 * which reaches onClick_aroundBody0 through FoundFragment$AjcClosure1.
 */
package com.evrinix.ccser.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.CommonHandler;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.FoundShowItemEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.MediaVideoPlayEvent;
import com.evrinix.ccser.found.AroundNewFragment;
import com.evrinix.ccser.found.ChannelTrillFragment;
import com.evrinix.ccser.found.bean.MediaGroupBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.popumenu.GroupPopup;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.search.SearchFragment;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.praiseview.PraiseButton;
import com.evrinix.component.utils.StatusBarUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import razerdp.basepopup.BasePopupWindow;

public class FoundFragment extends BaseFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, CommonHandler.MessageHandler {
    private static final String TAG = "FoundFragment";

    /**
     * Describes the onClick execution and is filled in once during class initialisation; onClick
     * builds a fresh join point from it on every tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ViewPager mViewPager;
    private TextView mTvAround;     //周边
    private TextView mTvChannel;    //频道
    private TextView mSearchText;   //搜索
    private RelativeLayout mLayoutTitle;

    private View mAroundView;
    private View mChannelView;
    private ImageView mIvAroundArrow;
    private ImageView mIvChannelArrow;

    /**
     * Static so that showPraise can run without an instance; it holds the button from the most
     * recently created view.
     */
    public static PraiseButton mPraiseBtn; //点赞按钮

    /**
     * These indices must match the cases in ShieldingAdapter.getItem and onPageSelected; 0 is the
     * around page and 1 the channel page.
     */
    public static final int SEARCH_TAB_SURROUND = 0; //周边
    public static final int SEARCH_TAB_CHANNEL = 1; //频道

    /**
     * Static and shared by all instances. onCreate replaces it each time, and setUserVisibleHint
     * creates one if it runs first.
     */
    public static Handler mHandler;

    /**
     * After any page change or tab switch, exactly one of these is true. They start on channel to
     * match the initial page, because no page-selected callback reports that first page.
     */
    private boolean isChannel = true;
    private boolean isAround = false;
    /**
     * These act as guards, so a repeated tap while a group request is pending starts no second
     * request. They are set back to true on the login redirect, on the response and on a failed
     * request.
     */
    private boolean isCheckChannel = true;
    private boolean isCheckAround = true;
    /**
     * Makes the delayed play-list load in setUserVisibleHint happen only the first time the
     * fragment becomes visible.
     */
    private boolean isRefresh = false;

    /**
     * Replaced by a new popup on every successful group response.
     */
    private GroupPopup mGroupPopup;
    /**
     * Cached page fragments, created lazily by ShieldingAdapter.getItem.
     */
    private ChannelTrillFragment mChannelFragment;
    private AroundNewFragment mAroundFragment;

    static {
        ajc$preClinit();
    }

    // AspectJ join point for the @SingleClick advice on onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("FoundFragment.java", FoundFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.home.FoundFragment", "android.view.View",
                        "view", "", "void"), 161);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_found;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This changes the host activity's window, not just this fragment: the keyboard starts
        // hidden and the window pans instead of resizing.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Restores both tab labels to their default texts, replacing any group names that initData
        // loaded.
        subscribeEvent(LoginOutEvent.class, loginOutEvent -> {
            mTvChannel.setText("频道");
            mTvAround.setText("周边");
        });

        // Item 0 is the around page. Locking the drawer and posting the stop-play event here also
        // covers the case where the pager is already on that page, because setCurrentItem then
        // fires no page-selected callback.
        subscribeEvent(FoundShowItemEvent.class, event -> {
            mViewPager.setCurrentItem(event.item);
            if(event.item == 0){
                MainFragment.setDrawerLockMode(true);
                EventBus.getDefault().post(new MediaVideoPlayEvent(1,false));
            }
        });

        mHandler = new CommonHandler(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutTitle = findViewById(R.id.layout_title);
        StatusBarUtil.setStatusBar(getContext(), mLayoutTitle);

        mViewPager = view.findViewById(R.id.vp_repair_list);
        mSearchText = view.findViewById(R.id.et_search);
        mTvChannel = view.findViewById(R.id.tv_channel);
        mTvAround = view.findViewById(R.id.tv_around);
        mChannelView = view.findViewById(R.id.channel_view);
        mAroundView = view.findViewById(R.id.around_view);
        mIvChannelArrow = view.findViewById(R.id.iv_channel_group);
        mIvAroundArrow = view.findViewById(R.id.iv_around_group);
        mPraiseBtn = view.findViewById(R.id.praise_button);

        view.findViewById(R.id.channel_layout).setOnClickListener(this);
        view.findViewById(R.id.around_layout).setOnClickListener(this);

        // Uses the child fragment manager, so both pages are nested inside this fragment and
        // follow its lifecycle.
        mViewPager.setAdapter(new ShieldingAdapter(getChildFragmentManager()));
        // The page change listener is attached after this call, so onPageSelected does not run for
        // the initial page. The field defaults must already describe the channel page.
        mViewPager.setCurrentItem(SEARCH_TAB_CHANNEL);
        mSearchText.setOnClickListener(this);

        mViewPager.setOnPageChangeListener(this);
        initData();
    }

    ///获取默认的Tab标题
    private void initData() {
        // Group type 1 feeds the channel label and type 2 the around label, the same numbers that
        // onClick passes to getGroupList. If nothing is stored, the label keeps its layout text.
        GroupBean bean = AppPreferences.getFoundGroup(getContext(), 1);
        if (bean != null) {
            mTvChannel.setText(bean.name);
        }
        GroupBean bean1 = AppPreferences.getFoundGroup(getContext(), 2);
        if (bean1 != null) {
            mTvAround.setText(bean1.name);
        }
    }

    /**
     * Holds the click handling itself and is reached only through the closure's run method. A tap
     * on the current page's label opens its group list; a tap on the other label only switches
     * pages. For example, on the channel page the first tap on around_layout moves to page 0, and
     * only a second tap requests type 2 groups.
     */
    static final void onClick_aroundBody0(FoundFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.et_search:  //搜索发现页的视频、频道等
                SearchFragment.launch(fragment.getContext());
                break;
            case R.id.channel_layout:  //频道分组
                if (fragment.isChannel) {
                    if (fragment.isCheckChannel) {
                        // The guard is cleared before the request so that taps during the round
                        // trip are ignored; getGroupList sets it back on every exit path.
                        fragment.isCheckChannel = false;
                        fragment.getGroupList(1, fragment.mTvChannel, fragment.mIvChannelArrow);
                    }
                } else {
                    fragment.isChannel = true;
                    fragment.isAround = false;
                    // Switching the page triggers onPageSelected, which sets the flags again and
                    // performs the page's visibility and event side effects.
                    fragment.mViewPager.setCurrentItem(SEARCH_TAB_CHANNEL);
                }
                break;
            case R.id.around_layout: //周边分组
                if (fragment.isAround) {
                    if (fragment.isCheckAround) {
                        fragment.isCheckAround = false;
                        fragment.getGroupList(2, fragment.mTvAround, fragment.mIvAroundArrow);
                    }
                } else {
                    fragment.isAround = true;
                    fragment.isChannel = false;
                    fragment.mViewPager.setCurrentItem(SEARCH_TAB_SURROUND);
                }
                // Posted on every tap of the around label, whether or not a request starts. When
                // the tap switches pages, onPageSelected posts it as well, so it is sent twice.
                EventBus.getDefault().post(new CommonEvent(29));
                break;
        }
    }

    /**
     * Packs this fragment, the view and a new join point into a closure and hands it to the
     * single-click advice. The body in onClick_aroundBody0 runs only if the advice invokes that
     * closure.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new FoundFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ passes any Throwable on unchanged, checked ones included, so nothing gets
            // wrapped.
            throw rethrow$(throwable);
        }
    }


    ///获取频道列表
    private void getGroupList(final int type, final TextView textView, final ImageView imageView) {
        // When logged out, no request will come back to reset the guard, so it is reset here. The
        // current-page flag picks the right guard because onClick calls this only while that
        // page's flag is true.
        if (!SessionHelper.isLoggedIn(getContext())) {
            LoginFragment.launch(getActivity());
            if (isAround) {
                isCheckAround = true;
            } else if (isChannel) {
                isCheckChannel = true;
            }
            return;
        }
        // Exactly one of the two callbacks runs, and both reset the guard for the requested type,
        // so a failed request never leaves the tab stuck.
        sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaGroup(type), response -> {
            // The guard reset follows the requested type, not the page selected now.
            if (type == 2) {
                isCheckAround = true;
            } else {
                isCheckChannel = true;
            }
            setFoundGroup(response, type, textView, imageView);
        }, throwable -> {
            if (type == 2) {
                isCheckAround = true;
            } else {
                isCheckChannel = true;
            }
            // Error reporting is left to the base fragment's default handler; the popup is not
            // shown.
            defaultRetrofitErrorHandle(throwable);
        });
    }

    ///显示/设置频道分组数据
    private void setFoundGroup(MediaGroupBean bean, int type, final TextView textView, ImageView imageView) {
        // A new popup is built for every response, carrying the requested type and the label that
        // was tapped.
        mGroupPopup = new GroupPopup(getActivity(), bean, type, textView);
        mGroupPopup.setOnDismissListener(onDismissListener);
        // Switches the title to its light style (white background, dark text, orange indicators)
        // and rotates the arrow; onDismissListener reverses each of these changes.
        if (!mGroupPopup.isShowing()) {
            startShowArrowAnima(imageView);
            mLayoutTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            mSearchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0);
            mTvChannel.setTextColor(ContextCompat.getColor(getContext(), R.color.common_dark));
            mTvAround.setTextColor(ContextCompat.getColor(getContext(), R.color.common_dark));
            mChannelView.setBackgroundResource(R.drawable.common_ellipse_orange);
            mAroundView.setBackgroundResource(R.drawable.common_ellipse_orange);
        }
        mGroupPopup.showPopupWindow(mLayoutTitle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only on the first time the fragment becomes visible. It relies on the adapter
        // having created mChannelFragment by the time the delayed task runs.
        if (isVisibleToUser && !isRefresh) {
            isRefresh = true;
            if (mHandler == null) {
                mHandler = new CommonHandler(this);
            }
            // After 200 ms the channel page is asked to load play list 1.
            mHandler.postDelayed(() -> mChannelFragment.loadPlayList(1), 200);
        }
    }

    /**
     * Messages are ignored; the handler is used only to post delayed runnables.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * onBeforeDismiss rotates the current page's arrow back. onDismiss restores the transparent
     * title, white text and white indicators, the exact reverse of the styling in setFoundGroup.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            if (isAround) {
                startDismissArrowAnima(mIvAroundArrow);
            } else if (isChannel) {
                startDismissArrowAnima(mIvChannelArrow);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            mLayoutTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
            mSearchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_found, 0, 0, 0);
            mTvChannel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mTvAround.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mChannelView.setBackgroundResource(R.drawable.common_ellipse_white);
            mAroundView.setBackgroundResource(R.drawable.common_ellipse_white);
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows the indicator and arrow only for the new page. Clearing the other arrow's
        // animation drops the rotation that setFillAfter kept, so that arrow starts unrotated next
        // time.
        switch (position) {
            case SEARCH_TAB_CHANNEL:
                isChannel = true;
                isAround = false;
                mLayoutTitle.setVisibility(View.VISIBLE);
                mChannelView.setVisibility(View.VISIBLE);
                mIvChannelArrow.setVisibility(View.VISIBLE);
                mAroundView.setVisibility(View.INVISIBLE);
                mIvAroundArrow.setAnimation(null);
                mIvAroundArrow.setVisibility(View.INVISIBLE);
                // The boolean is true for the channel page and false for the around page; both
                // events use the same first argument, 1.
                EventBus.getDefault().post(new MediaVideoPlayEvent(1,true));
                break;
            case SEARCH_TAB_SURROUND:
                EventBus.getDefault().post(new CommonEvent(29));
                isChannel = false;
                isAround = true;
                mLayoutTitle.setVisibility(View.VISIBLE);
                mAroundView.setVisibility(View.VISIBLE);
                mIvAroundArrow.setVisibility(View.VISIBLE);
                mChannelView.setVisibility(View.INVISIBLE);
                mIvChannelArrow.setAnimation(null);
                mIvChannelArrow.setVisibility(View.INVISIBLE);
                //上报曝光量
                sendRequest(RetrofitClient.get()
                                .getService(MediaService.class)
                                .updateShowAmount(AppConstant.activityShowId),
                        response ->{
                            StatsReportHelper.reportCountEvent(getContext(),"click_activity_num","活动展示量");
                        },
                        throwable -> {

                        });
                // Only the around page locks the drawer here; selecting the channel page leaves
                // the lock mode unchanged.
                MainFragment.setDrawerLockMode(true);
                EventBus.getDefault().post(new MediaVideoPlayEvent(1,false));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Needs onCreate and onViewCreated to have run, since it uses both static fields. The button
     * is shown and animated, then hidden again after 1000 ms.
     */
    public static void showPraise() {
        mPraiseBtn.setVisibility(View.VISIBLE);
        mPraiseBtn.showAnimator();
        mHandler.postDelayed(() -> mPraiseBtn.setVisibility(View.GONE), 1000);
    }

    /**
     * Turns the arrow from 0 to 180 degrees about its centre over 450 ms and holds it there
     * through setFillAfter. Any running rotation is cleared first, so the new one starts from a
     * fresh state.
     */
    private void startShowArrowAnima(ImageView imageView) {
        if (imageView == null) return;
        RotateAnimation showAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimation.setFillAfter(true);
        imageView.clearAnimation();
        imageView.invalidate();
        imageView.startAnimation(showAnimation);
    }

    /**
     * The reverse turn, from 180 back to 0 degrees, with the same timing and pivot.
     */
    private void startDismissArrowAnima(ImageView imageView) {
        if (imageView == null) return;
        RotateAnimation showAnimation = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimation.setFillAfter(true);
        imageView.clearAnimation();
        imageView.invalidate();
        imageView.startAnimation(showAnimation);
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables leave without
     * being declared. The return type only lets callers write throw rethrow$(...); the method
     * itself never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps the two page indices to the cached fragments and always reports a count of 2.
     */
    private class ShieldingAdapter extends FragmentPagerAdapter {
        public ShieldingAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case SEARCH_TAB_SURROUND:
                    // The fragment manager calls getItem only when it holds no fragment for the
                    // position. A restored page is returned without going through here.
                    if (mAroundFragment == null) {
                        mAroundFragment = new AroundNewFragment();
                    }
                    return mAroundFragment;
                case SEARCH_TAB_CHANNEL:
                    if (mChannelFragment == null) {
                        mChannelFragment = new ChannelTrillFragment(mViewPager);
                    }
                    return mChannelFragment;
                default:
                    // Never reached, because getCount limits the positions to 0 and 1.
                    return null;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The item may be a fragment the manager restored rather than the one from getItem.
            // Storing it keeps mChannelFragment pointing at the instance actually on screen.
            Object item = super.instantiateItem(container, position);
            if (position == SEARCH_TAB_CHANNEL) {
                mChannelFragment = (ChannelTrillFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

}
