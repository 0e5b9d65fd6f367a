/*
 * Builds the "mine" tab: a title bar with avatar, nickname, unread-message badge and an animated
 * sign-in button above a RecyclerView of ProgramBean rows. Loading runs as a chain. getMine reads
 * the logged-in DBUser off the UI thread and adds a header row, getInitMine replaces that row with
 * the server profile, and setData appends the server's function rows plus an optional advert row.
 * mProgramList is the adapter's backing list across these steps. Event subscriptions made in
 * onCreate restart the chain, refresh the message badge or trigger the profile-completion prompt.
 */
package com.evrinix.ccser.user.myview;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.event.PerfectEvent;
import com.evrinix.ccser.home.bean.InfoTotalBean;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.popumenu.PerfectPopup;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.MsgFragment;
import com.evrinix.ccser.user.SetFragment;
import com.evrinix.ccser.user.myview.adapter.MyRecyclerAdapter;
import com.evrinix.ccser.user.myview.adapter.UserInfoHolder;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.user.myview.bean.MyFunctionBean;
import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 【我的】Fragment<br/>
 *
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.rv_recycler)
    RecyclerView mMeRecycler;

    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;

    @BindView(R.id.user_name)
    TextView mUserName;

    /**
     * Compact info bar, shown only after the list scrolls past this bar's own height.
     */
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;

    @BindView(R.id.ib_signin)
    ImageView mIbSignin;

    private MyRecyclerAdapter mRecyclerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Latest profile, first built from the local user and then replaced by the server answer;
     * setData reads its level and adverts.
     */
    private InitMineBean mInitMineBean;
    /**
     * Latest unread counts from MsgRemindEvent; null until the first event, in which case the
     * message button fetches counts itself.
     */
    private InfoTotalBean mInfoTotalBean;
    private String mNickName;
    /**
     * Advert row content, rebuilt from mInitMineBean.advertList on each setData call.
     */
    private ArrayList<MyFunctionBean> mActivityList;
    /**
     * Rows handed to the adapter: index 0 holds the header (item type 0), followed by the function
     * rows and the advert row.
     */
    private ArrayList<ProgramBean> mProgramList;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These handlers use mRecyclerAdapter and mProgramList, which are created in
        // onViewCreated, so they rely on the view existing when an event arrives. On login the
        // list is emptied so that getMine re-adds the header and reloads everything.
        subscribeEvent(LoginSuccessEvent.class, (LoginSuccessEvent event) -> {
            mRecyclerAdapter.removeAllItem();
            mProgramList.clear();
            getMine();
        });

        subscribeEvent(MsgRemindEvent.class, (MsgRemindEvent event)->{

            mInfoTotalBean = event.infoTotal;

            // Badge text follows the count: 42 shows "42" and 150 shows "99+", while zero or less
            // hides the badge.
            if (mInfoTotalBean.getMyMsgCount() > 0) {
                mTvMsg.setVisibility(View.VISIBLE);
                if (mInfoTotalBean.getMyMsgCount() > 999) {
                    mTvMsg.setText("999");
                } else if (mInfoTotalBean.getMyMsgCount() > 99) {
                    mTvMsg.setText("99+");
                } else {
                    mTvMsg.setText(mInfoTotalBean.getMyMsgCount() + "");
                }
            } else {
                mTvMsg.setVisibility(View.GONE);
            }
            // The header holder is taken from the first attached child's tag, so the countdown
            // only updates while a child is laid out.
            if (mInfoTotalBean != null && mMeRecycler.getChildAt(0) != null) {
                UserInfoHolder userInfoHolder = (UserInfoHolder) mMeRecycler.getChildAt(0).getTag();
                if (userInfoHolder != null) {
                    userInfoHolder.updateCountDown(mInfoTotalBean.privateLetterInfo);
                }
            }
        });

        subscribeEvent(CommonEvent.class, (CommonEvent event) -> {
            // Only type 5 reloads the profile; other CommonEvent types are ignored here.
            if (event.mType == 5) {
                getMine();
            }
        });

        subscribeEvent(PerfectEvent.class, (PerfectEvent event) -> {
            perfect();
        });


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        StatusBarUtil.setStatusBar(getContext(), mTitleLayout);
        // The drawable set here must be an AnimationDrawable, because the next lines cast it and
        // start it.
        mIbSignin.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.signin_icon));

        final AnimationDrawable animDraw = (AnimationDrawable) mIbSignin.getDrawable();
        animDraw.start();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMeRecycler.setLayoutManager(mLinearLayoutManager);
        mMeRecycler.setHasFixedSize(true);
        mMeRecycler.setItemAnimator(new DefaultItemAnimator());
        // Recomputed on every scroll, so the info bar toggles whenever the estimate crosses
        // mInfoLayout's measured height.
        mMeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getScollYDistance()>mInfoLayout.getMeasuredHeight()){
                    mInfoLayout.setVisibility(View.VISIBLE);
                }else {
                    mInfoLayout.setVisibility(View.GONE);
                }
            }
        });
        mProgramList = new ArrayList<>();

        mRecyclerAdapter = new MyRecyclerAdapter(getContext());
        mRecyclerAdapter.setFragment(this);
        mMeRecycler.setAdapter(mRecyclerAdapter);
    }

    /**
     * Estimates the vertical scroll offset by assuming every row is as tall as the first visible
     * one. Example: first visible position 2, height 300, top -50 gives 2*300 - (-50) = 650.
     * Returns 0 when no view is found for that position.
     */
    public long getScollYDistance() {
       int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView =  mLinearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView==null)return 0;
        int itemHeight = firstVisiableChildView.getHeight();
        return (position ) * itemHeight - firstVisiableChildView.getTop();
    }

    private void getMine() {
        // Read before the background task starts, so the later profile request uses the id that
        // was current when loading began.
        long userId = SessionHelper.getLoginUserId();
        executeUITask(()->  SessionHelper.getLoginUser(getContext()), (DBUser dbUser) -> {
            mInitMineBean = new InitMineBean();
            // Names longer than 8 characters are cut to 8 plus an ellipsis, e.g. "abcdefghij"
            // becomes "abcdefgh…"; getNickName must be non-null.
            if (dbUser.getNickName().length() > 8) {
                mNickName = dbUser.getNickName().substring(0, 8) + "…";
            } else {
                mNickName = dbUser.getNickName();
            }
            ImageLoader.get().loadImage(mIvHead, RetrofitClient.BASE_IMG_URL + dbUser.getIcons());
            mUserName.setText(mNickName);
            // Keeps the private-letter info from a MsgRemindEvent that may have arrived before
            // this load.
            if (mInfoTotalBean!=null){
                mInitMineBean.letterNum = mInfoTotalBean.privateLetterInfo;
            }
            mInitMineBean.icons = dbUser.getIcons();
            mInitMineBean.nickName =mNickName;
            mInitMineBean.sign = dbUser.getSign();
            // The header row is only added when the adapter is empty, so repeated calls, such as
            // from CommonEvent type 5, do not stack headers.
            if (mRecyclerAdapter.getItemCount()==0){
                mProgramList.add(new ProgramBean(0, mInitMineBean));
                mRecyclerAdapter.addItems(mProgramList);
            }
            // The network answer replaces the header, so it is asked for once the header is there.
            getInitMine(userId);
        }, null);
    }

    /**
     * Stores rank above 2 as the volunteer flag, along with the extension-user flag and the level,
     * in preferences. It then truncates the name as getMine does and rebinds the visible header
     * directly.
     */
    private void getInitMine(long userId) {
        sendRequest(RetrofitClient.get().getService(UserService.class)
                .getInitMine(userId), (InitMineBean initMineBean) -> {

            AppPreferences.setVolunteers(getContext(), initMineBean.rank > 2);
            AppPreferences.setExtensionUser(getContext(), initMineBean.isExtensionUser);
            AppPreferences.put(getContext(), "userlevel", initMineBean.level);
            if (initMineBean.nickName.length() > 8) {
                initMineBean.nickName = initMineBean.nickName.substring(0, 8) + "…";
            }
            if (mInfoTotalBean!=null){
                initMineBean.letterNum = mInfoTotalBean.privateLetterInfo;
            }
            mInitMineBean = initMineBean;
            if (mMeRecycler.getChildAt(0) != null) {
                UserInfoHolder userInfoHolder = (UserInfoHolder) mMeRecycler.getChildAt(0).getTag();
                if (userInfoHolder != null) {
                    userInfoHolder.bindData(mInitMineBean);
                }
            }
            // Fewer than 2 rows means only the header exists, so it is swapped for the server
            // profile and the function list is fetched; later calls only rebind the header.
            // remove(0) needs the header row that getMine added.
            if (mProgramList.size()<2){
                mProgramList.remove(0);
                mProgramList.add(0, new ProgramBean(0, mInitMineBean));
                setData();
            }
        }, null);
    }

    /**
     * Item types follow server order as position + 1, with the header at 0, and type 2 is kept for
     * the advert row. Example with adverts: the first server item gets 1, the advert row 2 and the
     * second server item 3. Without adverts, no row has type 2.
     */
    private void setData() {
        sendRequest(RetrofitClient.get()
                .getService(UserService.class)
                .getFunction(0), (List<ProgramBean> list) -> {

            for (int i = 0; i < list.size(); i++) {
                int index = i + 1;
                ProgramBean programBean = list.get(i);
                if (index == 2) {
                    // The advert row is inserted just before the second server item, and only when
                    // the profile carries at least one advert.
                    if (mInitMineBean.advertList != null && mInitMineBean.advertList.size() > 0) {
                        mActivityList = new ArrayList<>();
                        for (AdvertBean advertBean : mInitMineBean.advertList) {
                            mActivityList.add(new MyFunctionBean(advertBean));
                        }
                        ProgramBean programBean1 = new ProgramBean(index);
                        programBean1.listProgram = mActivityList;
                        mProgramList.add(programBean1);
                    }
                    index+=1;
                }
                programBean.itemType = index;
                // Every function row gets a copy of the profile level.
                programBean.level = mInitMineBean.level;
                mProgramList.add(programBean);
            }
            // setData only runs when mProgramList holds just the header, so replacing all items
            // yields the header plus the fresh rows.
            mRecyclerAdapter.replaceAllItems(mProgramList);
        });
    }

    @OnClick({R.id.ib_signin, R.id.ib_msg, R.id.ib_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_signin:
                // The sign-in button opens the grade page with freshly fetched grade info.
                sendRequest(RetrofitClient.get()
                        .getService(UserService.class)
                        .getGradeInfo(0), (GradeBean gradeBean) -> {

                    UserGradeFragment.launch(getContext(), gradeBean);
                });
                break;
            case R.id.ib_msg:
                // Uses cached counts when a MsgRemindEvent has arrived; otherwise it fetches them
                // first, and a failed fetch opens nothing.
                if (mInfoTotalBean != null) {
                    MsgFragment.launch(getContext(), mInfoTotalBean);
                } else {
                    sendRequest(RetrofitClient.get()
                            .getService(CommonService.class)
                            .getMediaInfo(0), (InfoTotalBean infoTotalBean) -> {
                        MsgFragment.launch(getContext(), infoTotalBean);
                    }, error -> {
                    });
                }
                break;
            case R.id.ib_set:
                SetFragment.launch(getContext());
                break;
        }
    }

    /**
     * Does nothing unless AppConstant.isShowPerfectPopup is set, and shows at most one prompt per
     * call, with the WeChat notice taking precedence over the profile popup.
     */
    private void perfect() {
        if (!AppConstant.isShowPerfectPopup) return;
        // Today's date, compared with the date the notice was last shown so that it appears at
        // most once per date.
        String date = DateTimeUtils.getDate();
        executeUITask(()->  SessionHelper.getLoginUser(getContext()), (DBUser dbUser) -> {
            // A wxBind that is empty or "1" skips the notice; any other value shows it if it was
            // not already shown on this date, and the date is recorded before showing.
            if (!TextUtils.isEmpty(dbUser.getWxBind()) && !"1".equals(dbUser.getWxBind())
                    && !date.equals(AppPreferences.getWechatDate(getContext()))) {
                AppPreferences.setWechatDate(getContext(), DateTimeUtils.getDate());
                AppUtils.showNoticeDialog(getContext(), false);
            } else if ((dbUser.getPhone() == 0 || TextUtils.isEmpty(dbUser.getLabels())) && !UserPreferences.getPerfect(getContext())) {
                PerfectPopup popup = new PerfectPopup(getContext());
                popup.showPopupWindow();
            }
        }, null);
    }

}
