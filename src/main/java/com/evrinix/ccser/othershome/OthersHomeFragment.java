/*
 * Shows another user's profile: a header with avatar, nickname, remark, level and signature, tab
 * pages for posts, guard items and, for most users, follows and fans, plus follow, chat and share
 * actions. Either launch overload packs the user bean and flags into a Bundle and starts the host
 * activity. onViewCreated reads that Bundle, builds the tabs and pager, and then calls initData,
 * first checking whether the logged-in user owns the profile if a session exists. Clicks pass
 * through SingleClickAspect before onClick_aroundBody0 acts on them. Follow changes go out through
 * addMemberFollow and come back as UserFollowEvent posts that followEvent applies to the button
 * and fans count.
 */
package com.evrinix.ccser.othershome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.dialog.ShareUserDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.SetRemarksEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MyMediaFragment;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.GuardianFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.component.tab.TabFragmentInterface;
import com.evrinix.component.tab.TabIndicatorAdapter;
import com.evrinix.component.tab.TabInfo;
import com.evrinix.component.tab.TitleIndicator;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OthersHomeFragment extends BaseFragment implements TitleIndicator.OnClickTabListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG = OthersHomeFragment.class.getSimpleName();

    /**
     * Bundle keys written by the launch overloads and read back in onViewCreated; a key an
     * overload does not write reads back as false or 0.
     */
    private static final String INITMINEBEAN = "initMineBean";
    private static final String ISPUSH = "isPush";
    private static final String ISADDFOLLOW = "isAddFollow";
    private static final String POSITION = "position";

    /**
     * Tab indices matching the TabInfo ids in createTabs; only the fans index is read here, and
     * that tab exists only when the profile mid is not 10000.
     */
    private static final int PERSONAL_CENTER_MEDIA = 0;
    private static final int PERSONAL_CENTER_WARN = 1;
    private static final int PERSONAL_CENTER_FOCUS = 2;
    private static final int PERSONAL_CENTER_FANS = 3;

    /**
     * Built once in the static initializer; onClick combines it with the fragment and view to make
     * a fresh join point on every click.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart;

    private LinearLayout mFollowLayout;
    private TextView mFollowNum;
    private TextView mTvFocus;
    private TextView mTvMembeRemark;
    private TextView mTvNick;
    private SimpleTitleIndicator mIndicator;
    private AppViewPager mViewPager;
    private TabIndicatorAdapter mTabIndicatorAdapter;
    /**
     * Filled once by createTabs; the page listener callbacks index into it by page number.
     */
    private final List<TabInfo> mTabList = new ArrayList<>();
    /**
     * mCurrentTab and mLastTab both start at 0, and onPageSelected compares them to decide which
     * tab fragments to notify.
     */
    private int mCurrentTab;
    private int mLastTab;
    private ImageButton mIbBack;
    private ImageButton mIbMore;
    private ImageView mIvHead;
    private TextView mTvQian;
    private TextView mTvLevel;

    private InitMineBean mInitMine;
    private boolean isFollow;
    private TextView mTvInteractive;
    private LinearLayout mFocusLayout;
    private LinearLayout mFsLayout;
    private TextView mFsNum;
    /**
     * Static and public, assigned by each launch before the fragment exists, so it holds the mid
     * of the most recently launched profile and is not restored from the Bundle.
     */
    public static int mHisMid = 0;
    private boolean isPush;
    private boolean isAddFollow;
    /**
     * Set only after the login-user lookup in onViewCreated finds a matching mid; initData reads
     * it to skip the interactive reminder and the automatic follow.
     */
    private boolean isMe;
    private RelativeLayout mRlTop;
    /**
     * -1 sends addMemberFollow through MediaUtils, and any other value goes through addUserFollow
     * with that position.
     */
    private int mPosition;
    private TextView mInteractiveRemind;
    /**
     * Number of upcoming UserFollowEvents that followEvent must drop; addUserFollow raises it just
     * before posting its own pair of events.
     */
    private int mSkipFollowEvents;

    static {
        initJoinPoints();
    }

    /**
     * 为 onClick 的切面准备连接点信息
     */
    private static void initJoinPoints() {
        // The signature passed to makeSJP describes the execution of onClick(View) on this class,
        // so the join point matches the method that the aspect wraps.
        Factory factory = new Factory("OthersHomeFragment.java", OthersHomeFragment.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.othershome.OthersHomeFragment",
                        "android.view.View", "view", "", "void"), 319);
    }

    /**
     * Follow-oriented entry point: passing isAddFollow as true makes initData follow the user at
     * once, unless they are already followed or own the profile. ISPUSH is not written here, so
     * isPush reads as false.
     */
    public static void launch(Context context, InitMineBean bean, int position, boolean isAddFollow) {
        Bundle args = new Bundle();
        mHisMid = bean.mid;
        args.putParcelable(INITMINEBEAN, bean);
        args.putBoolean(ISADDFOLLOW, isAddFollow);
        args.putInt(POSITION, position);
        Intent intent = CommonFragmentActivity.createIntent(context, "OthersHomeFragment", args, OthersHomeFragment.class);
        context.startActivity(intent);
    }

    /**
     * Push-oriented entry point: POSITION and ISADDFOLLOW are not written, so mPosition reads as 0
     * and isAddFollow as false. A true isPush clears MediaUtils state in initData, and back then
     * opens MainActivity.
     */
    public static void launch(Context context, InitMineBean bean, boolean isPush) {
        Bundle args = new Bundle();
        mHisMid = bean.mid;
        args.putBoolean(ISPUSH, isPush);
        args.putParcelable(INITMINEBEAN, bean);
        Intent intent = CommonFragmentActivity.createIntent(context, "OthersHomeFragment", args, OthersHomeFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, but the handlers use mTvFocus, mIndicator, mTvMembeRemark and
        // mInitMine, which are assigned only in onViewCreated.
        subscribeEvent(UserFollowEvent.class, event -> followEvent(event));
        subscribeEvent(SetRemarksEvent.class, event -> {
            // The remark label is shown only when the new remark differs from the nickname; this
            // handler never hides it again.
            if (!event.userRemark.equals(mInitMine.nickName)) {
                mTvMembeRemark.setVisibility(View.VISIBLE);
                mTvMembeRemark.setText("备注：" + event.userRemark);
            }
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        StatusBarUtil.setStatusBar(getContext(), findViewById(R.id.rl_top));

        // Both launch overloads always put the bean, so getArguments is expected to be non-null
        // and to hold it.
        mInitMine = getArguments().getParcelable(INITMINEBEAN);
        isPush = getArguments().getBoolean(ISPUSH);
        isAddFollow = getArguments().getBoolean(ISADDFOLLOW);
        mPosition = getArguments().getInt(POSITION);

        mRlTop = rootView.findViewById(R.id.rl_top);
        mIbBack = rootView.findViewById(R.id.ib_back);
        mIbMore = rootView.findViewById(R.id.ib_more);
        mIvHead = rootView.findViewById(R.id.iv_head);
        mTvNick = rootView.findViewById(R.id.tv_nick);
        mTvMembeRemark = rootView.findViewById(R.id.tv_membe_remark);
        mTvQian = rootView.findViewById(R.id.tv_qian);
        mTvLevel = rootView.findViewById(R.id.tv_level);
        mTvFocus = rootView.findViewById(R.id.tv_focus);
        mTvInteractive = rootView.findViewById(R.id.tv_interactive);
        mInteractiveRemind = rootView.findViewById(R.id.interactive_remind);
        mFocusLayout = rootView.findViewById(R.id.focus_layout);
        mIndicator = rootView.findViewById(R.id.pagerindicator);
        mViewPager = rootView.findViewById(R.id.vp_repair_list);
        mFollowLayout = rootView.findViewById(R.id.follow_layout);
        mFsLayout = rootView.findViewById(R.id.fs_layout);
        mFollowNum = rootView.findViewById(R.id.follow_num);
        mFsNum = rootView.findViewById(R.id.fs_num);
        // This must run after mInitMine is read and the header views are found, because createTabs
        // reads the counts and may change view visibility. It returns 0, so the pager starts on
        // the first tab.
        mCurrentTab = createTabs(mTabList);
        mTabIndicatorAdapter = new TabIndicatorAdapter(getFragmentManager(), mTabList);
        mViewPager.setViewTouchMode(false);
        mIndicator.init(mCurrentTab, mTabList, mViewPager);
        mIndicator.setSmoothScroll(false);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(mCurrentTab, false);
        mViewPager.setAdapter(mTabIndicatorAdapter);
        // Keeps every tab page alive beside the visible one: four tabs give a limit of 3, and the
        // two-tab layout for mid 10000 gives 1.
        mViewPager.setOffscreenPageLimit(mTabList.size() - 1);

        mIbBack.setOnClickListener(this);
        mIbMore.setOnClickListener(this);
        mTvFocus.setOnClickListener(this);
        mTvInteractive.setOnClickListener(this);

        // initData is deferred until the login user has been loaded, so isMe is settled before the
        // reminder and automatic-follow checks read it.
        if (SessionHelper.isLoggedIn(getContext())) {
            executeUITask(() -> {
                return SessionHelper.getLoginUser(getContext());
            }, user -> {
                if (mInitMine.mid == user.getMid()) {
                    isMe = true;
                    mFocusLayout.setVisibility(View.GONE);
                }
                initData();
            }, null);
        } else {
            initData();
        }
    }

    private void initData() {
        // The reminder animates only while the stored flag is unset and the profile is not the
        // viewer's own; the flag is set right after, so it plays once.
        if (!AppPreferences.isInteractiveRemind(getContext()) && !isMe) {
            AnimatorUtil.showViewAnimation(mInteractiveRemind, 0f, 1.05f, 2, true);
            // interval starts at 0 and ticks once a second, and take(8) ends the stream after
            // values 0 to 7. Value 7 arrives about seven seconds in and triggers the hide
            // animation.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()))
                    .take(8)
                    .subscribe(aLong -> {
                        if (aLong == 8 - 1) {
                            AnimatorUtil.showViewAnimation(mInteractiveRemind, 1.05f, 0f, 2, false);
                        }
                    });
            AppPreferences.setInteractiveRemind(getContext(), true);
        }
        int curHour = DateTimeUtils.curHour();
        // Hours 7 through 18 choose the first background, and hours 19 through 6 choose the
        // second. For example, 18:59 uses the first and 19:00 the second.
        if (curHour >= 7 && curHour < 19) {
            mRlTop.setBackgroundResource(R.drawable.bg_tab4_top_1);
        } else {
            mRlTop.setBackgroundResource(R.drawable.bg_tab4_top_2);
        }
        if (!TextUtils.isEmpty(mInitMine.icons)) {
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mInitMine.icons, mIvHead);
        }
        // Automatic follow for the follow-oriented launch; this goes through the same request as
        // tapping the button, so the result returns through followEvent.
        if (isAddFollow && mInitMine.isFollow != 1 && !isMe) {
            addMemberFollow();
        }
        // Only isFollow equal to 1 counts as followed; any other value shows the follow prompt.
        if (mInitMine.isFollow == 1) {
            isFollow = true;
            mTvFocus.setText("取消关注");
        } else {
            isFollow = false;
            mTvFocus.setText("+ 关注");
        }
        mTvLevel.setText("Lv " + mInitMine.level);
        if (TextUtils.isEmpty(mInitMine.sign)) {
            mTvQian.setText("签名：这个人有点懒什么都没写");
        } else {
            mTvQian.setText("签名：" + mInitMine.sign);
        }
        mTvNick.setText(mInitMine.nickName);
        if (!TextUtils.isEmpty(mInitMine.memberRemark)) {
            mTvMembeRemark.setVisibility(View.VISIBLE);
            mTvMembeRemark.setText("备注：" + mInitMine.memberRemark);
        }
        // gender 1 selects one sex icon, and every other value, including 0, selects the other.
        if (mInitMine.gender == 1) {
            mTvNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
        } else {
            mTvNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
        }

        // When the profile was opened from a push, the static media fields in MediaUtils are reset
        // so that no earlier media screen state carries over.
        if (isPush) {
            MediaUtils.mediaBean = null;
            MediaUtils.posi = 0;
            MediaUtils.isLocalRefresh = false;
        }
    }

    /**
     * Keeps the follow button and local fans count in step with follow changes. The count is
     * adjusted by one per follow change, not refetched.
     */
    private void followEvent(UserFollowEvent event) {
        // Each pending skip swallows one event. After addUserFollow posts its pair, the count
        // drops from 1 to 0 on the first event and the second is applied.
        if (mSkipFollowEvents > 0) {
            mSkipFollowEvents--;
            return;
        }
        // The count changes by one locally, so it can drift if several events arrive for one real
        // change that is not covered by a skip.
        if (event.isFollow) {
            mTvFocus.setText("已关注");
            isFollow = true;
            mInitMine.fsCount++;
        } else {
            mTvFocus.setText("+ 关注");
            isFollow = false;
            mInitMine.fsCount--;
        }
        // The mid 10000 profile has no fans tab, because createTabs adds only two tabs for it, so
        // index 3 is left alone there.
        if (mInitMine.mid != 10000) {
            mIndicator.getNumView(PERSONAL_CENTER_FANS).setText(mInitMine.fsCount + "");
        }
    }

    /**
     * 创建标签页
     */
    private int createTabs(List<TabInfo> list) {
        // Each tab carries its count text from AppUtils.changeDouble alongside its title and the
        // page fragment class.
        list.add(new TabInfo(0, "发布", AppUtils.changeDouble(mInitMine.mediaCount), MyMediaFragment.class));
        list.add(new TabInfo(1, "守护", AppUtils.changeDouble(mInitMine.warningCollectCount), GuardianFragment.class));
        // For mid 10000 the follow and fans counts move into header layouts, the follow button is
        // hidden and the indicator is set to half mode, and only two tabs are added.
        if (mInitMine.mid == 10000) {
            mIndicator.setHalf(true);
            mFollowLayout.setVisibility(View.VISIBLE);
            mFsLayout.setVisibility(View.VISIBLE);
            mTvFocus.setVisibility(View.GONE);
            mFollowNum.setText(AppUtils.changeDouble(mInitMine.followCount));
            mFsNum.setText(AppUtils.changeDouble(mInitMine.fsCount));
        } else {
            list.add(new TabInfo(2, "关注", AppUtils.changeDouble(mInitMine.followCount), OthersFocusFragment.class));
            list.add(new TabInfo(3, "粉丝", AppUtils.changeDouble(mInitMine.fsCount), OthersFansFragment.class));
        }
        return 0;
    }

    /**
     * Static, with the fragment passed in, because the closure calls it with the values stored in
     * its state array. A return inside a case ends the click early, for example when login is
     * required.
     */
    static final void onClick_aroundBody0(OthersHomeFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.ib_back:
                fragment.getActivity().finish();
                break;
            case R.id.ib_more:
                // Sharing needs a session; otherwise the login screen opens and nothing is
                // fetched. The share dialog opens only after the member share request succeeds.
                if (!SessionHelper.isLoggedIn(fragment.getActivity())) {
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getMemberShare(fragment.mInitMine.mid), bean -> {
                    new ShareUserDialog(fragment.getContext(), fragment, bean, fragment.mInitMine.mid, 2, fragment.mInitMine.isFollow).show();
                });
                break;
            case R.id.tv_focus:
                // Unfollowing asks for confirmation first and is refused outright for mid 10000.
                // Following calls addMemberFollow directly, since the same request serves both
                // directions and the response reports the resulting state.
                if (fragment.isFollow) {
                    if (fragment.mInitMine.mid == 10000) {
                        ActivityUIHelper.toast("不可取消关注该关注人", fragment.getContext());
                        return;
                    }
                    CommonDialog dialog = new CommonDialog(fragment.getContext());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitle(R.string.alert);
                    dialog.setMessage("您确定不再关注此人?");
                    dialog.setOkBtn(R.string.ok, v1 -> {
                        fragment.addMemberFollow();
                    });
                    dialog.setCancelBtn(R.string.cancel, v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                } else {
                    fragment.addMemberFollow();
                }
                break;
            case R.id.tv_interactive:
                if (!SessionHelper.isLoggedIn(fragment.getContext())) {
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                if (fragment.mInitMine.mid == 10000) {
                    // For mid 10000 this opens the client chat keyed by the logged-in user's id
                    // narrowed to int; for other profiles it opens a chat with the profile's mid.
                    ClientChatRoomFragment.launch(fragment.getContext(), new Long(SessionHelper.getLoginUserId()).intValue());
                } else {
                    ChatRoomFragment.launch(fragment.getContext(), fragment.mInitMine.mid);
                }
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // 点击经 SingleClickAspect 过滤后再执行 onClick_aroundBody0
        try {
            // The fragment is both this and the target, and the view is the argument. The state
            // order must match the casts in OthersHomeFragment$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect decides whether the closure's run is invoked, so a filtered click never
            // reaches onClick_aroundBody0.
            aspect.aroundJoinPoint(new OthersHomeFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws is rethrown as-is, including checked throwables, rather
            // than wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onClickTab(int index) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Every scroll callback notifies each tab whose fragment exists and implements
        // TabFragmentInterface; tabs whose fragment has not been created yet are skipped.
        for (int j = 0; j < mTabList.size(); j++) {
            TabInfo tab = mTabList.get(j);
            if (tab.getFragment() != null && tab.getFragment() instanceof TabFragmentInterface) {
                TabFragmentInterface fg = (TabFragmentInterface) tab.getFragment();
                fg.onScrolled();
            }
        }
    }

    @Override
    public void onPageSelected(int page) {
        mCurrentTab = page;
        // The range check guards mLastTab before indexing, so the tab being left receives
        // onScrollOut.
        if (mLastTab != mCurrentTab) {
            // 离开上一个item
            if (mLastTab >= 0 && mLastTab < mTabList.size()) {
                TabInfo tab = mTabList.get(mLastTab);
                if (tab.getFragment() != null && tab.getFragment() instanceof TabFragmentInterface) {
                    TabFragmentInterface fg = (TabFragmentInterface) tab.getFragment();
                    fg.onScrollOut();
                }
            }
        }
        // The newly shown tab receives onScrollIn with its first-load flag, which is then cleared.
        // Selecting tab 1 for the first time passes true, and later visits pass false.
        if (mCurrentTab != mLastTab) {
            // 预加载处理
            TabInfo tab = mTabList.get(mCurrentTab);
            if (tab.getFragment() != null && tab.getFragment() instanceof TabFragmentInterface) {
                TabFragmentInterface fg = (TabFragmentInterface) tab.getFragment();
                fg.onScrollIn(tab.isFirstLoad());
                tab.setFirstLoad(false);
            }
        }
        // Recording the page here lets the next selection know which tab to notify with
        // onScrollOut.
        mLastTab = mCurrentTab;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onBackStack() {
        // Opened from a push, the app may have nothing beneath this screen, so MainActivity is
        // started before finishing; returning true reports that back was handled.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
        return true;
    }

    /**
     * 切换对该用户的关注状态
     */
    private void addMemberFollow() {
        // The push launch never writes POSITION, so mPosition is 0 there and this takes the
        // addUserFollow(0) branch; only an explicit -1 reaches MediaUtils.
        if (mPosition != -1) {
            addUserFollow(mPosition);
        } else {
            MediaUtils.addMemberFollow(getContext(), this, mInitMine.mid, mInitMine.mediaId, 0);
        }
    }

    private void addUserFollow(int position) {
        // The progress indicator is dismissed in the success callback; the error path hands the
        // failure to defaultRetrofitErrorHandle.
        showWaitingProgress();
        // On success, two UserFollowEvents are posted here, the type this fragment subscribes to
        // in onCreate; one is skipped, so the button and fans count update once through followEvent.
        sendRequest(RetrofitClient.get().getService(CommonService.class).addUserFollow(mInitMine.mid, mInitMine.mediaId), bean -> {
            dismissProgress();
            EventBus.getDefault().post(new CommonEvent(5));
            // The skip is counted before either post, so it is already in place when followEvent
            // receives the first of the two events.
            mSkipFollowEvents++;
            EventBus.getDefault().post(new UserFollowEvent(mInitMine.mid, 0, bean.isFollow));
            // The second event carries the launch position together with the new follow state.
            EventBus.getDefault().post(new UserFollowEvent(position, bean.isFollow));
            // After a new follow, a grouping dialog opens; tapping add swaps the group list for a
            // name field and shows the keyboard, and the cancel button skips grouping.
            if (bean.isFollow) {
                // 关注
                GroupDialog dialog = new GroupDialog(getContext(), this, AppUtils.combinedGroup(bean.listGroup), mInitMine.mid);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setAddGroupType(2);
                dialog.getTvAdd().setOnClickListener(view -> {
                    dialog.getLayoutGroup().setVisibility(View.GONE);
                    dialog.getEtGroupName().setVisibility(View.VISIBLE);
                    IMEUtils.showSoftInput(dialog.getEtGroupName());
                });
                dialog.setCancelBtn("暂不分组", v1 -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        }, e -> {
            defaultRetrofitErrorHandle(e);
        });
    }

}
