/*
 * Shows the signed-in user's profile header (avatar, sign, nickname, level, gender icon and four
 * counters) above an eight-entry menu, and opens other screens from taps on either. Profile data
 * arrives two ways. refreshUserInfo reads the cached mine record through asyncCall.
 * refreshMineInfo runs on an EventMessage with code 5, fetches the record from the server, caches
 * it and fills the same views. Both finish with initTabs, which rebuilds the list and inflates a
 * fresh header whose views are then assigned to the fields. Handlers registered in onCreate keep
 * the unread badge, a one-off message tip and the bind or complete-info prompts in step with bus
 * events.
 */
package com.evrinix.ccser.home;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.j;
import com.evrinix.baselib.bus.RxBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.LocationHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.RxUtils;
import com.evrinix.baselib.time.TimeUtils;
import com.evrinix.ccser.AppPreferences;
import com.evrinix.ccser.api.AdvertService;
import com.evrinix.ccser.api.LetterService;
import com.evrinix.ccser.api.LossService;
import com.evrinix.ccser.dialog.CompleteInfoDialog;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.event.RefreshEvent;
import com.evrinix.ccser.event.UnreadCountEvent;
import com.evrinix.ccser.event.UserInfoEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.media.MediaDraftFragment;
import com.evrinix.ccser.media.MyCollectFragment;
import com.evrinix.ccser.media.MyMediaFragment;
import com.evrinix.ccser.popularity.FansFragment;
import com.evrinix.ccser.popularity.FocusFragment;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.user.HeadFragment;
import com.evrinix.ccser.user.MsgFragment;
import com.evrinix.ccser.user.SetFragment;
import com.evrinix.ccser.user.UserInfoFragment;
import com.evrinix.ccser.user.adapter.Tab4Adapter;
import com.evrinix.ccser.user.bean.Tab4Bean;
import com.evrinix.ccser.utills.AppStatus;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.GuardianFragment;
import com.evrinix.ccser.warning.LossFragment;
import com.evrinix.ccser.warning.MyWarnListFragment;
import com.evrinix.ccser.webkit.WebViewFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.commonlibrary.HashUtils;
import com.evrinix.commonlibrary.PromptState;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.dbhelper.MineDaoHelper;
import com.evrinix.commonlibrary.database.entity.DBMine;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.commonlibrary.database.entity.InitMineBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.photoselector.widget.ScaleAnimHelper;
import com.evrinix.component.recycler.adapter.RecyclerAdapter;
import com.evrinix.component.toast.ToastUtils;
import com.evrinix.component.utils.ImageDownloader;
import com.evrinix.component.utils.TitleBarUtils;
import com.evrinix.component.views.ClickThrottle;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeFragment extends BaseFragment implements View.OnClickListener, RecyclerAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private Tab4Adapter adapter;
    /**
     * Backing list handed to Tab4Adapter. It is cleared and refilled on every initTabs call, so
     * the adapter built there sees exactly the eight entries.
     */
    private List<Tab4Bean> tabs = new ArrayList<>();

    private RelativeLayout titleLayout;
    private ImageView backgroundImage;
    private ImageButton msgButton;
    private ImageButton settingButton;
    private HaloButton headButton;
    private ImageView headImage;
    private TextView nickNameText;
    private TextView signText;
    private TextView levelText;
    private LinearLayout mediaLayout;
    private LinearLayout guardianLayout;
    private LinearLayout fansLayout;
    private LinearLayout focusLayout;
    private TextView mediaCountText;
    private TextView warningCountText;
    private TextView followCountText;
    private TextView fansCountText;
    /**
     * Badge over the message button. It shows a capped count when there are unread messages and is
     * hidden when there are none.
     */
    private TextView unreadBadgeText;
    /**
     * Bubble tip beside the message button, scaled in and out by the unread-count handler.
     */
    private TextView unreadTipText;

    /**
     * Holds the stored "message tip shown" flag as read at the last UnreadCountEvent. It stays
     * true until the first such event arrives, and it gates both the one-off tip and
     * checkWxBindPrompt.
     */
    private boolean tipEnabled = true;

    /**
     * Login user loaded once in onViewCreated. refreshMineInfo writes a server wxBind value into
     * it when its own value is empty.
     */
    private DBUser dbUser;

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvent(RefreshEvent.class, event -> refreshUserInfo());
        // The bubble shows only while the stored flag is still false and the main screen is on tab
        // 3. The flag is set first, so later events skip the bubble. tipEnabled keeps the old
        // false value until the next event reads the flag again.
        registerEvent(UnreadCountEvent.class, unreadCountEvent -> {
            tipEnabled = AppPreferences.isMsgTipShown(getContext());
            if (unreadCountEvent.count > 0) {
                if (!tipEnabled && MainFragment.getCurrentTab() == 3) {
                    AppPreferences.setMsgTipShown(getContext(), true);
                    unreadTipText.setBackground(getContext().getResources().getDrawable(R.drawable.unread_me_bg).mutate());
                    unreadTipText.setText("未读消息");
                    ScaleAnimHelper.scale(unreadTipText, 0f, 1.05f, 1, true);
                    // interval emits 0 at once and then one value per second, and take(8) stops
                    // after 0..7. At value 7, about seven seconds after the bubble grows, it
                    // shrinks back to zero scale.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread()))
                            .take(8)
                            .subscribe(aLong -> {
                                if (aLong == 7) {
                                    ScaleAnimHelper.scale(unreadTipText, 1.05f, 0f, 1, false);
                                }
                            });
                }
                unreadBadgeText.setVisibility(View.VISIBLE);
                // Example: a count of 42 shows "42", 150 shows "99+", and 1200 shows "999".
                if (unreadCountEvent.count > 999) {
                    unreadBadgeText.setText("999");
                } else if (unreadCountEvent.count > 99) {
                    unreadBadgeText.setText("99+");
                } else {
                    unreadBadgeText.setText("" + unreadCountEvent.count);
                }
            } else {
                // Same one-off bubble as above, but with the no-unread background and text. The
                // badge is hidden on this branch.
                if (!tipEnabled && MainFragment.getCurrentTab() == 3) {
                    AppPreferences.setMsgTipShown(getContext(), true);
                    unreadTipText.setBackground(getContext().getResources().getDrawable(R.drawable.back_me_bg).mutate());
                    unreadTipText.setText("你的消息全在这里");
                    ScaleAnimHelper.scale(unreadTipText, 0f, 1.05f, 1, true);
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread()))
                            .take(8)
                            .subscribe(aLong -> {
                                if (aLong == 7) {
                                    ScaleAnimHelper.scale(unreadTipText, 1.05f, 0f, 1, false);
                                }
                            });
                }
                unreadBadgeText.setVisibility(View.GONE);
            }
        });
        registerEvent(EventMessage.class, eventMessage -> {
            // Code 5 triggers a server refresh of the profile. Other codes are ignored here.
            if (eventMessage.code == 5) {
                refreshMineInfo();
            }
        });
        // Each user-info event re-runs the check for the bind or complete-info prompt.
        registerEvent(UserInfoEvent.class, event -> checkWxBindPrompt());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) findView(R.id.recycler);
        // Kept for refreshMineInfo, which fills in this user's wxBind from the server.
        dbUser = SessionHelper.getLoginUser(getContext());
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        if (SessionHelper.isLoggedIn(getContext())) {
            // asyncCall loads the cached mine record and hands it to the callback that fills the
            // header. initTabs below is called right after the load starts, and it is what assigns
            // the header view fields, because createHeaderView is the only place they are set.
            asyncCall(() -> SessionHelper.getLoginMine(getContext()), dbMine -> {
                ImageDownloader.displayImage(getContext(), RetrofitClient.BASE_IMG_URL + dbMine.getIcons(), headImage);
                if (TextUtils.isEmpty(dbMine.getSign())) {
                    signText.setText("这个人有点懒什么都没写");
                } else {
                    signText.setText(dbMine.getSign());
                }
                String nn = dbMine.getNickName();
                // Names longer than 8 characters are cut to 8 plus an ellipsis. A 10-character
                // name shows its first 8 characters followed by "…".
                if (nn.length() > 8) {
                    nn = nn.substring(0, 8) + "…";
                }
                nickNameText.setText(nn);
                levelText.setText("Lv " + dbMine.getRank());
                // Gender 1 gets the man icon. Any other value, including 0, gets the woman icon.
                if (dbMine.getGender() == 1) {
                    nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man, 0);
                } else {
                    nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman, 0);
                }
                mediaCountText.setText(String.valueOf(dbMine.getMediaCount()));
                warningCountText.setText(String.valueOf(dbMine.getWarningCollectCount()));
                followCountText.setText(String.valueOf(dbMine.getFollowCount()));
                fansCountText.setText(String.valueOf(dbMine.getFsCount()));
            }, null);
        }
        // Runs whether or not the user is logged in, so the menu and an unfilled header exist even
        // without a session.
        initTabs();
    }

    private void initTabs() {
        // Clearing first stops entries from doubling when a refresh calls initTabs again. Each
        // call also creates a new adapter and header, replacing the previous ones.
        tabs.clear();
        tabs.add(new Tab4Bean("个人信息", R.drawable.me_info_icon));
        tabs.add(new Tab4Bean("失联儿童", R.drawable.me_lose_icon));
        tabs.add(new Tab4Bean("我的预警", R.drawable.me_warn_icon));
        tabs.add(new Tab4Bean("我的收藏", R.drawable.me_collection_icon));
        tabs.add(new Tab4Bean("邀请好友", R.drawable.me_friend_icon));
        tabs.add(new Tab4Bean("创客空间", R.drawable.me_work_icon));
        tabs.add(new Tab4Bean("我是志愿者", R.drawable.me_volunteer_icon));
        tabs.add(new Tab4Bean("草稿箱", R.drawable.me_draft_icon));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Tab4Adapter(this, tabs);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
    }

    private void checkWxBindPrompt() {
        // Today's date is captured before the async lookup and compared with the stored date of
        // the last bind tip.
        final String curr = TimeUtils.getDate();
        asyncCall(() -> SessionHelper.getLoginUser(getContext()), dbUser -> {
            // Acts only while the app is marked active and the tip flag read at the last unread
            // event is true.
            if (AppStatus.isActive && tipEnabled) {
                // One of two paths is taken. If wxBind is empty or "1", or the bind tip already
                // ran on today's date, the complete-info dialog may show. Otherwise today's date
                // is recorded and the bind tip is shown, so the bind tip appears at most once per
                // date.
                if (TextUtils.isEmpty(dbUser.getWxBind()) || dbUser.getWxBind().equals("1") || curr.equals(AppPreferences
                        .getWxTipDate(getContext()))) {
                    // The dialog needs a phone of 0 or empty labels, and PromptState must report
                    // that it has not been shown yet.
                    if (dbUser.getPhone() == 0 || TextUtils.isEmpty(dbUser.getLabels())) {
                        if (!PromptState.isPrompted(getContext())) {
                            new CompleteInfoDialog(getContext()).showDialog();
                        }
                    }
                } else {
                    AppPreferences.setWxTipDate(getContext(), TimeUtils.getDate());
                    AppUtils.showBindTip(getContext(), false);
                }
            }
        }, null);
    }

    private View createHeaderView() {
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without the view being added there. The adapter then takes it as its header.
        View header = getLayoutInflater().inflate(R.layout.me_header_view, (ViewGroup) recyclerView.getParent(), false);
        titleLayout = header.findViewById(R.id.title_layout);
        TitleBarUtils.fitStatusBar(getContext(), titleLayout);
        backgroundImage = header.findViewById(R.id.iv_bg);
        int h = TimeUtils.getHour();
        // An hour before 7 or from 19 on picks background2, for example 6 or 21. Hours 7 through
        // 18 pick background1.
        if (h < 7 || h >= 19) {
            backgroundImage.setImageResource(R.drawable.me_background2);
        } else {
            backgroundImage.setImageResource(R.drawable.me_background1);
        }
        mediaLayout = header.findViewById(R.id.ll_media);
        guardianLayout = header.findViewById(R.id.ll_guardian);
        focusLayout = header.findViewById(R.id.ll_focus);
        fansLayout = header.findViewById(R.id.ll_fans);
        // Each clickable view is wrapped in ClickThrottle, which forwards taps to onClick in this
        // class.
        mediaLayout.setOnClickListener(new ClickThrottle(this));
        guardianLayout.setOnClickListener(new ClickThrottle(this));
        focusLayout.setOnClickListener(new ClickThrottle(this));
        fansLayout.setOnClickListener(new ClickThrottle(this));
        msgButton = header.findViewById(R.id.btn_msg);
        unreadTipText = header.findViewById(R.id.tv_msg);
        settingButton = header.findViewById(R.id.btn_setting);
        msgButton.setOnClickListener(new ClickThrottle(this));
        settingButton.setOnClickListener(new ClickThrottle(this));
        unreadBadgeText = header.findViewById(R.id.tv_badge);
        headButton = header.findViewById(R.id.btn_head);
        headImage = header.findViewById(R.id.iv_head);
        headButton.setOnClickListener(new ClickThrottle(this));
        nickNameText = header.findViewById(R.id.tv_nickname);
        signText = header.findViewById(R.id.tv_sign);
        // A TextView only runs a marquee while it is selected, so this starts scrolling of long
        // signs if the layout enables a marquee.
        signText.setSelected(true);
        levelText = header.findViewById(R.id.tv_level);
        mediaCountText = header.findViewById(R.id.tv_media_count);
        warningCountText = header.findViewById(R.id.tv_warn_count);
        followCountText = header.findViewById(R.id.tv_follow_count);
        fansCountText = header.findViewById(R.id.tv_fans_count);
        return header;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head:
                HeadFragment.launch(getContext());
                break;
            case R.id.btn_msg:
                // Message info is fetched first. Only on success is the badge hidden, an
                // UnreadCountEvent with count 0 posted on the bus, and the message screen opened
                // with the result.
                sendRequest(RetrofitClient.get().getService(AdvertService.class).getMessageInfo(0), infoBean -> {
                    unreadBadgeText.setVisibility(View.GONE);
                    RxBus.getInstance().post(new UnreadCountEvent(0));
                    MsgFragment.launch(getContext(), infoBean);
                });
                break;
            case R.id.btn_setting:
                SetFragment.launch(getContext());
                break;
            case R.id.ll_media:
                MyMediaFragment.launch(getContext(), true);
                break;
            case R.id.ll_guardian:
                GuardianFragment.launch(getContext(), true);
                break;
            case R.id.ll_focus:
                FocusFragment.launch(getContext());
                break;
            case R.id.ll_fans:
                FansFragment.launch(getContext());
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View v, int position) {
        // The case numbers follow the order in which initTabs adds the entries.
        switch (position) {
            case 0:
                UserInfoFragment.launch(getContext());
                break;
            case 1:
                // Builds the area filter: a leading "全国" item, then one item per returned area
                // name, all with id 0. Two returned areas give three items.
                sendRequest(RetrofitClient.get().getService(LossService.class).getLossAreas(0), arrayList -> {
                    ArrayList<LossMenuItem> positions = new ArrayList<>();
                    positions.add(new LossMenuItem(0, "全国"));
                    for (String pos : arrayList) {
                        positions.add(new LossMenuItem(0, pos));
                    }
                    LossFragment.launch(getContext(), positions);
                });
                break;
            case 2:
                MyWarnListFragment.launch(getContext());
                break;
            case 3:
                MyCollectFragment.launch(getContext());
                break;
            case 4:
                // Inviting needs the contacts permission group. inviteFriends runs only when every
                // requested permission is granted, and the toast appears only when the denial is
                // permanent.
                XXPermissions
                        .with(getActivity())
                        .permission(Permission.Group.CONTACTS)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    inviteFriends();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    ToastUtils.show("您已禁止获取通讯录权限，请前往设置开启", getContext());
                                }
                            }
                        });
                break;
            case 5:
                // A user who is not logged in is sent to login, and the method returns before
                // building the URL that embeds the login user id.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.launch(getActivity());
                    return;
                }
                // The URL is the promoters base followed by the user id, an appHeight query value
                // and a trailing "#/".
                AgentWebFragment.launch(getContext(), RetrofitClient.BASE_PROMOTERS_URL + SessionHelper.getLoginUserId() + "&appHeight=" + (j.a(getContext()) - 48) + "#/");
                break;
            case 6:
                // Progress is shown before the volunteer request and hidden in its success
                // callback. The request uses the city of the location currently held by
                // LocationHelper.
                showProgress();
                final GuardianLocation location = LocationHelper.getInstance().getLocation();
                sendRequest(RetrofitClient.get().getService(AdvertService.class).getVolunteerInfo(location.getCity()), volunteerBean -> {
                    hideProgress();
                    WebViewFragment.launch(getContext(), "志愿者", RetrofitClient.BASE_VOLUNTEER_URL, volunteerBean.toString());
                });
                break;
            case 7:
                MediaDraftFragment.launch(getContext());
                break;
        }
    }

    private void inviteFriends() {
        final String shareTxt = AppPreferences.getContacts(getContext());
        // The cached contacts JSON is reused unless it is empty or AppUtils reports that the
        // contacts changed. In either of those cases the contacts are read again.
        if (TextUtils.isEmpty(shareTxt) || AppUtils.isContactsChanged(getContext())) {
            final JSONArray array = new JSONArray();
            bindObservable(RxUtils.fromCallable(() -> {
                // Column 0 is used as the name and column 1 as the phone number.
                Cursor cursor = AppUtils.queryContacts(getContext());
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            JSONObject object = new JSONObject();
                            // Strips whitespace, "+86" and hyphens, so "+86 131-0000-0000" becomes
                            // "13100000000", which then passes the check below.
                            String phoneStr = cursor.getString(1).replaceAll("[\\s]+|(\\+86)|-", "");
                            // only 11-digit numbers starting with 1 are kept
                            if (!TextUtils.isEmpty(phoneStr)) {
                                if ("1".equals(phoneStr.substring(0, 1)) && phoneStr.length() == 11) {
                                    object.put("name", cursor.getString(0));
                                    object.put("phone", phoneStr);
                                    array.put(object);
                                }
                            }
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return array;
            }), arr -> {
                // Stores the contacts hash together with the JSON, so later calls reuse this JSON
                // until the contacts change.
                AppPreferences.setContactsHash(getContext(), HashUtils.hash(AppUtils.getContactsInfo(getContext())));
                AppPreferences.setContacts(getContext(), arr.toString());
                InvitationFragment.launch(getContext(), arr.toString());
            }, throwable -> {
            });
        } else {
            InvitationFragment.launch(getContext(), shareTxt);
        }
    }

    private void refreshMineInfo() {
        final long mid = SessionHelper.getLoginUserId();
        // doAfterNext runs after each response has been passed downstream. It turns mData into a
        // DBMine and writes it to the local mine table only when mData is present, the conversion
        // returned a record, and the response reports success.
        executeRequest(RetrofitClient.get().getService(LetterService.class).getMineInfo(mid)
                .doAfterNext(letterInfoTResponse -> {
                    InitMineBean bean = letterInfoTResponse.mData;
                    if (bean != null) {
                        DBMine mine = MineDaoHelper.createDBMine(bean);
                        if (letterInfoTResponse.isSuccess() && mine != null) {
                            // 同样保存到本地缓存
                            DBOperator.getInstance(getContext()).getMineDao().insertOrReplace(mine);
                        }
                    }
                }), bean -> {
            // A rank above 2 marks the user as high rank. Rank 3 stores true and rank 2 stores
            // false.
            if (bean.rank > 2) {
                AppPreferences.setHighRank(getContext(), true);
            } else {
                AppPreferences.setHighRank(getContext(), false);
            }
            AppPreferences.setExtensionUser(getContext(), bean.isExtensionUser);

            ImageDownloader.displayImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, headImage);
            if (TextUtils.isEmpty(bean.sign)) {
                signText.setText("这个人有点懒什么都没写");
            } else {
                signText.setText(bean.sign);
            }
            // Same 8-character cut as in refreshUserInfo, but the shortened name is written back
            // into the bean's nickName.
            if (bean.nickName.length() > 8) {
                bean.nickName = bean.nickName.substring(0, 8) + "…";
            }
            nickNameText.setText(bean.nickName);
            levelText.setText("Lv " + bean.rank);
            if (bean.gender == 1) {
                nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man, 0);
            } else {
                nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman, 0);
            }
            // The cached user's wxBind is filled from the server only when it is empty, and the
            // user table is then updated. checkWxBindPrompt later reads this value.
            if (dbUser != null) {
                if (TextUtils.isEmpty(dbUser.getWxBind())) {
                    dbUser.setWxBind(bean.wxBind + "");
                    DBOperator.getInstance(getContext()).getUserDao().update(dbUser);
                }
            }
            mediaCountText.setText(String.valueOf(bean.mediaCount));
            warningCountText.setText(String.valueOf(bean.warningCollectCount));
            followCountText.setText(String.valueOf(bean.followCount));
            fansCountText.setText(String.valueOf(bean.fsCount));
        }, null);
        // Called right after the request is issued, rebuilding the list and header the same way
        // refreshUserInfo does.
        initTabs();
    }

}
