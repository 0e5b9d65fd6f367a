/*
 * Shows the member's points and level screen. It fills its header, advert and two recommendation
 * tiles from a GradeBean passed in the arguments, then fetches the task list and animates the
 * experience bar. Control runs onViewCreated → initData → getSignTask → getTask → setExperience,
 * and setExperience either shows the upgrade dialog or starts the daily sign-in through userSign.
 * Closing the upgrade dialog posts CommonEvent 5, which reruns initData. mGradeBean is shared,
 * mutable state: bus events, bonus claims and sign-in all write it, and each later step reads it.
 */
package com.evrinix.ccser.user.myview.usergrowth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.ccser.user.myview.UpIntegralEvent;
import com.evrinix.ccser.user.myview.usergrowth.adapter.IntegralTaskAdapter;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralTaskBaen;
import com.evrinix.ccser.user.myview.usergrowth.bean.RecommendBean;
import com.evrinix.ccser.user.myview.usergrowth.dialog.SignInDialog;
import com.evrinix.ccser.user.myview.usergrowth.dialog.UpgradeTipsDialog;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonImgDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.MarqueeTextView;
import com.evrinix.component.views.ProgressBar;

import java.util.ArrayList;

public class UserGradeFragment extends BaseFragment {
    private static final String TAG = "UserGradeFragment";

    /**
     * Message code the progress Handler sends to itself to advance the bar by one unit per
     * message.
     */
    private static final int MSG_CIRCLE = 0x1001;
    /**
     * Bundle keys written by launch and read back in onViewCreated.
     */
    private static final String GRADEBEAN = "gradebean";
    private static final String FOCUS_DOWN = "isfocusdown";

    @BindView(R.id.tv_integral_num)
    TextView mTvIntegralNum;
    @BindView(R.id.tv_grade)
    CommonButton mTvGrade;
    @BindView(R.id.rectProgressBar)
    ProgressBar mRectProgressBar;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.continuity_sign_tv)
    MarqueeTextView mSignTv;
    @BindView(R.id.advert_img)
    ImageView mAdvertImg;
    @BindView(R.id.integral_task_recycler)
    RecyclerView mIntegralTaskRecycler;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.shop_content)
    TextView mShopContent;
    @BindView(R.id.shop_layout)
    RelativeLayout mShopLayout;
    @BindView(R.id.recommend_name)
    TextView mRecommendName;
    @BindView(R.id.recommend_content)
    TextView mRecommendContent;
    @BindView(R.id.live_layout)
    RelativeLayout mLiveLayout;
    @BindView(R.id.tab_layout)
    LinearLayout mTabLayout;
    @BindView(R.id.grade_scroll)
    ScrollView mGradeScroll;
    @BindView(R.id.grade_layout)
    RelativeLayout mGradeLayout;

    /**
     * Working copy of the grade data. Point and experience changes are applied to it in place
     * rather than refetched.
     */
    private GradeBean mGradeBean;
    private Handler progressHandler;
    /**
     * Value the bar animation has reached; setExperience resets it to 0 on every call.
     */
    private int mProgress;
    private AppTitleBar mTitleBar;
    /**
     * isFocusDown is a one-shot request to scroll to the task list. isUpGrade records whether
     * experience had reached the threshold when initData ran, and decides whether type-3 tasks are
     * kept. isUpgrade comes from a type-3 task's isOver and picks the sign text.
     */
    private boolean isFocusDown, isUpGrade, isUpgrade;
    private String mShopUrl, mRecommendUrl;
    private ArrayList<IntegralTaskBaen> mIntegralList;
    private IntegralTaskAdapter mIntegralTaskAdapter;
    /**
     * Level last saved under "userlevel" in preferences; a server level above it triggers the
     * upgrade dialog.
     */
    private int mUserLevel;
    /**
     * Static, so shared by every instance; onViewCreated resets both to false and onResume reads
     * them.
     */
    public static boolean isNotify = false, isUpSignTask = false;


    /**
     * Opens the screen without scrolling down to the tasks.
     */
    public static void launch(Context context, GradeBean gradeBean) {
        launch(context, gradeBean, false);
    }

    /**
     * Packs the bean and scroll flag into a Bundle and hosts this fragment in a
     * TitleBarFragmentActivity with a fixed title.
     */
    public static void launch(Context context, GradeBean gradeBean, boolean isfocusdown) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(GRADEBEAN, gradeBean);
        bundle.putBoolean(FOCUS_DOWN, isfocusdown);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "积分达人", bundle, UserGradeFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exchange subtracts the points and any other change adds them, while experience is
        // always added. Example: integral 100 with a 30-point exchange becomes 70, or 130 when it
        // is not an exchange.
        subscribeEvent(UpIntegralEvent.class, event -> {
            mGradeBean.integral = event.isExchange ? mGradeBean.integral - event.exchangeBean.integral : mGradeBean.integral + event.exchangeBean.integral;
            mGradeBean.currentExperience += event.exchangeBean.experience;
            mTvIntegralNum.setText(mGradeBean.integral + "");
            // Example: currentExperience 480 + 30 = 510 against experience 500 at level 3 below
            // maxLevel 10 fetches fresh grade info for the new level; otherwise the local bean is
            // reanimated.
            if (mGradeBean.currentExperience >= mGradeBean.experience && mGradeBean.level < mGradeBean.maxLevel) {
                sendRequest(RetrofitClient.get()
                                .getService(UserService.class)
                                .getGradeInfo(0),
                        response -> setExperience(response));
            } else {
                setExperience(mGradeBean);
            }
        });
        subscribeEvent(CommonEvent.class, event -> {
            // Type 5 reloads the whole screen and is also posted when the upgrade dialog closes;
            // types 6 and 31 reload only the task list.
            if (event.mType == 5) {
                initData();
            } else if (event.mType == 6 || event.mType == 31) {
                getSignTask();
            }
        });
        subscribeEvent(CommonEvent.class, event -> {
        });
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_usergrade;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mTitleBar = getTitleBar();
        isNotify = false;
        isUpSignTask = false;
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_theme_color));
        mTitleBar.getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_integral_rule, 0);
        // Tapping the title, which carries a rule icon on its right, opens the points explanation.
        mTitleBar.getTitleView().setOnClickListener(v -> AppUtils.getProfile(getContext(), this, "积分说明", AppConstants.EXTRA_INSTRUCTIONS));
        // The GradeBean must be present in the arguments, because initData reads its fields
        // without a null check.
        mGradeBean = getArguments().getParcelable(GRADEBEAN);
        isFocusDown = getArguments().getBoolean(FOCUS_DOWN);
        // Defaults to 0, so on a first visit any level of 1 or more takes the upgrade-dialog path
        // in setExperience.
        mUserLevel = (int) AppPreferences.get(getContext(), "userlevel", 0);
        mRectProgressBar.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));//文字颜色
        mRectProgressBar.setBgColor(ContextCompat.getColor(getContext(), R.color.common_white_alpha_20));
        mRectProgressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.white));
        initData();
    }

    private void initData() {
        // The avatar path from the logged-in user is appended to BASE_IMG_URL and loaded as a
        // circular image.
        executeUITask(() -> SessionHelper.getLoginUser(getContext()), data -> {
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.getIcons(), mIvHead);
        }, null);
        mTvIntegralNum.setText(mGradeBean.integral + "");
        mSignTv.setText("已连续签到" + mGradeBean.continuousDay + "天,继续加油~");
        mTvEarnings.setText("昨日收益：" + mGradeBean.yesterdayIntegral + "积分");
        if (mGradeBean.advert != null) {
            mAdvertImg.setVisibility(View.VISIBLE);
            ImageLoader.get().loadImage(mAdvertImg, RetrofitClient.BASE_IMG_URL + mGradeBean.advert.resourcesUrl, ContextCompat.getDrawable(getContext(), R.drawable.icon_loading), DiskCacheStrategyEnum.AUTOMATIC);
            AnimatorUtil.showRepeatBtn(mAdvertImg);
        }
        // Entry 0 of listModule feeds the shop tile and entry 1 the live tile. A null entry hides
        // its tile with INVISIBLE, which keeps its space, while a null or empty list removes the
        // whole tab row with GONE.
        if (mGradeBean.listModule != null && mGradeBean.listModule.size() > 0) {
            RecommendBean shopBean = mGradeBean.listModule.get(0);
            if (shopBean != null) {
                mShopUrl = shopBean.content;
                mShopName.setText(shopBean.name);
                mShopContent.setText(shopBean.remark);
                if (!TextUtils.isEmpty(shopBean.imgUrl)) {
                    GlideUtils.loadCompoundDrawables(getContext(), RetrofitClient.BASE_IMG_URL + shopBean.imgUrl, mShopName, Gravity.LEFT);
                }
            } else {
                mShopLayout.setVisibility(View.INVISIBLE);
            }
            // With only one module the live tile gets null and is hidden.
            RecommendBean liveBean = mGradeBean.listModule.size() > 1 ? mGradeBean.listModule.get(1) : null;
            if (liveBean != null) {
                mRecommendUrl = liveBean.content;
                mRecommendName.setText(liveBean.name);
                mRecommendContent.setText(liveBean.remark);
                if (!TextUtils.isEmpty(liveBean.imgUrl)) {
                    GlideUtils.loadCompoundDrawables(getContext(), RetrofitClient.BASE_IMG_URL + liveBean.imgUrl, mRecommendName, Gravity.LEFT);
                }
            } else {
                mLiveLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        // Fixed here, before tasks are fetched. Example: 500 of 500 gives true, so upgrade tasks
        // stay in the list.
        isUpGrade = mGradeBean.currentExperience >= mGradeBean.experience;
        getSignTask();
    }


    private void getSignTask() {
        sendRequest(RetrofitClient.get()
                .getService(UserService.class)
                .getMemberTask(0), result -> {
            getTask(result);
        });
    }


    /**
     * Filters or acts on type-3 (upgrade) tasks, installs the list in a fresh adapter, optionally
     * scrolls, then animates experience.
     */
    private void getTask(ArrayList<IntegralTaskBaen> result) {
        mIntegralList = result;
        if (!isUpGrade) {
            // 未达到升级条件时移除升级任务
            for (int i = 0; i < mIntegralList.size(); i++) {
                if (mIntegralList.get(i).type == 3) {
                    mIntegralList.remove(mIntegralList.get(i));
                    // Stepping i back after a removal stops the next element from being skipped.
                    // Example: types [3, 3, 1] lose both 3s.
                    --i;
                }
            }
        } else {
            for (IntegralTaskBaen baen : result) {
                if (baen.type == 3) {
                    // isOver 1 marks the upgrade task as pending, and isOver 2 claims its bonus at
                    // once through Checkin; other values leave isUpgrade unchanged.
                    if (baen.isOver == 1) {
                        isUpgrade = true;
                    } else if (baen.isOver == 2) {
                        isUpgrade = false;
                        AnimatorUtil.showRepeatBtn(mAdvertImg);
                        Checkin(baen);
                    }
                }
            }
        }
        // Vertical scrolling is disabled so the enclosing ScrollView handles all scrolling of the
        // task rows.
        mIntegralTaskRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter receives the isUpGrade flag and a reference to this fragment.
        mIntegralTaskAdapter = new IntegralTaskAdapter(getContext(), isUpGrade);
        mIntegralTaskAdapter.replaceAllItems(mIntegralList);
        mIntegralTaskAdapter.setFragment(this);
        mIntegralTaskRecycler.setAdapter(mIntegralTaskAdapter);
        if (isFocusDown) {
            // Cleared first so later task reloads do not scroll again.
            isFocusDown = false;
            // 滚动到任务列表
            mGradeScroll.post(() -> {
                int yHeight = mGradeLayout.getHeight() + mAdvertImg.getHeight() + mTabLayout.getHeight();
                mGradeScroll.scrollTo(0, yHeight);
            });
        }
        setExperience(mGradeBean);
    }

    /**
     * A successful claim posts a non-exchange UpIntegralEvent, so the onCreate handler adds its
     * points and experience. The task is then marked isOver 3 and type 1 locally, and failures are
     * ignored.
     */
    private void Checkin(IntegralTaskBaen baen) {
        sendRequest(RetrofitClient.get()
                .getService(UserService.class)
                .getTaskBonus(baen.id), result -> {
            EventBus.getDefault().post(new UpIntegralEvent(result, false));
            baen.isOver = 3;
            baen.type = 1;
        }, result -> {
        });
    }

    /**
     * Sets the level label, then either shows the upgrade dialog or signs in, and finally animates
     * the bar from 0 up to currentExperience.
     */
    private void setExperience(GradeBean gradeBean) {
        mTvGrade.setText("Lv." + gradeBean.level);
        // Example: saved level 2 and server level 3 save 3 and show the dialog. Sign-in runs only
        // when no level-up happened and today is not yet signed.
        if (mUserLevel < gradeBean.level) {
            mUserLevel = gradeBean.level;
            AppPreferences.put(getContext(), "userlevel", gradeBean.level);
            UpgradeTipsDialog tipsDialog = new UpgradeTipsDialog(getContext(), mGradeBean);
            mGradeBean.level = gradeBean.level;
            // The new level threshold is stored. Example: 500 needed stays 500.
            mGradeBean.experience = gradeBean.experience;
            tipsDialog.setLevel(mGradeBean.level + "");
            // The reload, and with it signing, waits until the upgrade dialog closes, so the two
            // dialogs never overlap.
            tipsDialog.setOnDismissListener(dialog -> {
                EventBus.getDefault().post(new CommonEvent(5));
            });
            tipsDialog.show();
        } else if (!gradeBean.isTodaySign()) {
            userSign();
        }
        // When no experience remains, e.g. 500 − 520 = −20, the text either urges the upgrade task
        // or shows the streak.
        if (gradeBean.experience - gradeBean.currentExperience <= 0) {
            mSignTv.setText(isUpgrade ? "完成升级任务，提高等级 ！！！" : "已连续签到" + mGradeBean.continuousDay + "天,继续加油~");
        }
        // Bar text reads current over maximum, e.g. "120/500".
        mRectProgressBar.setProgressBarTextGenerator((progress, textProgress, maxProgress) -> textProgress + "/" + maxProgress);
        mRectProgressBar.setMaxProgress(gradeBean.experience);
        mProgress = 0;
        // Each message raises mProgress by 1 and, with zero delay, queues the next. For
        // currentExperience 120 this takes 120 steps, and message 121 sets the exact final value.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                if (what == MSG_CIRCLE) {
                    mProgress++;
                    if (mProgress <= gradeBean.currentExperience) {
                        mRectProgressBar.setProgress(mProgress, false);
                        progressHandler.sendEmptyMessageDelayed(MSG_CIRCLE, 0);
                    } else {
                        mRectProgressBar.setProgress(gradeBean.currentExperience, false);
                    }
                }
            }
        };
        progressHandler.removeMessages(MSG_CIRCLE);
        progressHandler.sendEmptyMessage(MSG_CIRCLE);
    }


    @SingleClick
    @OnClick({R.id.advert_img, R.id.go_points_exchange, R.id.tv_detailed, R.id.continuity_sign_tv, R.id.shop_layout, R.id.live_layout})
    public void onViewClicked(View view) {
        // Dispatches the six bound views named in the OnClick annotation.
        switch (view.getId()) {
            case R.id.go_points_exchange:
                // The points-mall profile is fetched first, because its value forms the web page
                // address.
                sendRequest(RetrofitClient.get()
                                .getService(CommonService.class)
                                .getProfile(AppConstants.INTEGRAL_MALL_URL),
                        response -> onProfileLoaded(response));
                break;
            case R.id.tv_detailed:
                CreditDetailsFragment.launch(getContext());
                break;
            case R.id.advert_img:
                AdvertUtils.goAdDetails(getContext(), this, mGradeBean.advert, false);
                break;
            case R.id.shop_layout:
                // Both tiles open a web page titled with the tile's name, at the URL saved in
                // initData.
                AgentWebFragment.launch(getContext(), mShopName.getText().toString(), mShopUrl);
                break;
            case R.id.live_layout:
                AgentWebFragment.launch(getContext(), mRecommendName.getText().toString(), mRecommendUrl);
                break;
            case R.id.continuity_sign_tv:
                userSign();
                break;
        }
    }

    private void onProfileLoaded(ProfileBean profileBean) throws Exception {
        // The page address is the profile value with "convert" appended.
        AgentWebFragment.launch(getContext(), "积分换经验", profileBean.value + "convert");
    }

    // 签到并弹出签到结果对话框
    private void userSign() {
        // The waiting indicator is dismissed only in the success callback.
        showWaitingProgress();
        sendRequest(RetrofitClient.get()
                .getService(UserService.class)
                .getMemberSign(0), bean -> {
            dismissProgress();
            // Points are added only when the response reports today's sign as counted, but the
            // streak text and the local signed flag are always updated.
            if (bean.isTodaySign) {
                mGradeBean.integral += bean.updateIntegral;
                mTvIntegralNum.setText(mGradeBean.integral + "");
            }
            mSignTv.setText("已连续签到" + bean.continuousDay + "天");
            mGradeBean.isTodaySign = 1;
            // A sign-gift popup, which cannot be cancelled by touch or back, replaces the plain
            // SignInDialog when the server requests it.
            if (bean.isPopupSignGift) {
                CommonImgDialog dialog = new CommonImgDialog(getContext());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setAdImg(RetrofitClient.BASE_IMG_URL + bean.popupSignUrl);
                dialog.setIvClick(view1 -> {
                    // Tapping the gift image opens its link only when one is supplied, and closes
                    // the dialog in both cases.
                    if (!TextUtils.isEmpty(bean.popupSignClickRequestUrl)) {
                        AgentWebFragment.launch(getContext(), "", bean.popupSignClickRequestUrl);
                    }
                    dialog.dismiss();
                });
                dialog.setClose(view1 -> {
                    // Closing saves the bean's level to preferences if it is above the remembered
                    // level.
                    if (mUserLevel < mGradeBean.level) {
                        AppPreferences.put(getContext(), "userlevel", mGradeBean.level);
                    }
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                SignInDialog dialog = new SignInDialog(getContext());
                dialog.getBtnClose().setOnClickListener(view -> {
                    if (mUserLevel < mGradeBean.level) {
                        AppPreferences.put(getContext(), "userlevel", mGradeBean.level);
                    }
                    dialog.dismiss();
                });
                dialog.setData(bean);
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs behaviour code 93 only when notifications are now enabled and isNotify is set; the
        // flag is cleared so the log is sent once.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && isNotify) {
            isNotify = false;
            sendRequest(RetrofitClient.get()
                    .getService(CommonService.class)
                    .addMemberBehaviourLog(0, 0, 0, 93, null, null));
        }
        // isUpSignTask is not cleared here, so the tasks reload on every resume until
        // onViewCreated resets it.
        if (isUpSignTask) {
            getSignTask();
        }
    }
}
