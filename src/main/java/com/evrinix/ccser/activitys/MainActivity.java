/*
 * Hosts the main screen. It finds the MainFragment in its layout and sends launch intents, later
 * intents, activity results, push data and app links into it. onCreate subscribes to lifecycle,
 * location and kick-out events, then handles the launch intent, asks the server whether to show
 * the kick-out, fetches version info and schedules a clipboard check. Network calls go through
 * sendRequest with Retrofit's CommonService, and the results that need one open a dialog from
 * their callbacks. A back press first closes the bottom sheet, then lets the fragment handle it,
 * and exits only on a second press within 2.5 seconds.
 */
package com.evrinix.ccser.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushConfig;
import com.evrinix.baselib.event.AppLifeCycleEvent;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.log.PrettyLog;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.SchedulersHelper;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.ActivityExitManager;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.HomeAdvertBean;
import com.evrinix.ccser.affection.AddBabyFragment;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.AppUpgradeDialog;
import com.evrinix.ccser.dialog.MemberTokenShowDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.HandleKickOutEvent;
import com.evrinix.ccser.found.ChannelTrillFragment;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.second.event.CloseSecondEvent;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.xgpush.PushUtils;
import com.evrinix.component.base.BaseFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.SocketTimeoutException;
import java.util.LinkedList;

public class MainActivity extends BaseFragmentActivity {
    private static final String TAG = "MainActivity";

    public static final int REQUEST_LOCATION = 100;

    /**
     * Times of recent back presses in milliseconds, oldest first. onBackPressed trims it back to
     * one entry after every second press, so it never holds more than two.
     */
    private final LinkedList<Long> doubleClick = new LinkedList<>();

    private MainFragment mMainFragment;
    /**
     * Kept so the prompt can be cancelled at once when the second press actually exits.
     */
    private Toast mExitToast = null;
    private AppUpgradeDialog mAppUpgradeDialog;

    @Override
    protected int getMainLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Looked up from the layout rather than created here. Most methods below dereference it
        // without a null check, so activity_main must contain frag_main.
        mMainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.frag_main);

        subscribeEvent(AppLifeCycleEvent.class, event -> onAppLifeCycleChanged(event));
        subscribeEvent(GuardianLocationEvent.class, event -> location(event));

        // HandleKickOutEvent is posted by isShowKickout when the server says so, and handling it
        // here keeps the kick-out dialog on this activity.
        subscribeEvent(HandleKickOutEvent.class, event -> AppUtils.handleKickOut(getContext(), true, event.content));
        // The launch intent is handled here and later intents in onNewIntent, so both routes
        // behave the same.
        handleIntent(getIntent());
        isShowKickout();
        getAdminAppVersion();
        getCopyContent(this);
    }


    /**
     * Caches the latest location in preferences. WelcomeActivity reads it back on the next launch
     * to send with its start report and ad request.
     */
    private void location(GuardianLocationEvent event) {
        if (null != event) {
            GuardianLocation mLocation = event.getLocation();
            AppPreferences.setAdLocation(getContext(), mLocation);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Each extra is checked on its own, in this order, so one intent can trigger several actions.
     * When both tab and login.result.data are present, login.result.data is applied last and its
     * tab wins.
     */
    private void handleIntent(Intent intent) {
        if (null == intent) {
            PrettyLog.d("Intent is null");
            return;
        }
        if (intent.hasExtra("advertBean")) {
            HomeAdvertBean bean = intent.getExtras().getParcelable("advertBean");
            if (bean != null) {
                // The flag is set only when the ad carries neither a privilege nor a dialog ad.
                AppConstant.isShowPerfectPopup = bean.privilege == null && bean.dialogAdBean == null;
                mMainFragment.setAdvertBean(bean);
            }

        }

        // Handle App Links.
        if (intent.hasExtra("applink")) {
            String uri = intent.getExtras().getString("applink");
            // Links are ignored for users who are not logged in.
            if (!TextUtils.isEmpty(uri) && SessionHelper.isLoggedIn(getContext())) {
                LauncherActivity.openURL(Uri.parse(uri), null, getIntent(), this);
            }
        }

        // 切换到相应的页面
        if (intent.hasExtra("tab")) {
            // When no tab value is present, the current tab is used, so the page stays where it
            // is.
            int tab = intent.getIntExtra("tab", mMainFragment.getCurrentTab());
            mMainFragment.setCurrentTab(tab);

            int id = intent.getIntExtra("pushid", 0);
            // A push id of 0 or below means there is no media item to open, so only the tab
            // changes.
            if (id > 0) {
                PushUtils.goMediaInFo(getContext(), mMainFragment, id);
            }
            boolean isShowDialog = intent.getBooleanExtra("isShowDialog", false);
            if (isShowDialog) {
                mMainFragment.showReleaseDialog();
            }
        }

        if (intent.hasExtra("video_push")) {
            int tab = intent.getIntExtra("tab", mMainFragment.getCurrentTab());
            mMainFragment.setCurrentTab(tab);
            int id = intent.getIntExtra("pushid", 0);
            // Unlike the tab branch, this call and the coupon call below pass the id even when it
            // defaulted to 0.
            PushUtils.getMediaBean(mMainFragment, id, true);
        }

        if (intent.hasExtra("coupon_push")) {
            int tab = intent.getIntExtra("tab", mMainFragment.getCurrentTab());
            mMainFragment.setCurrentTab(tab);
            int id = intent.getIntExtra("pushid", 0);
            PushUtils.getCardDetails(mMainFragment, id);
        }


        if (intent.hasExtra("login.result.data")) {
            // The tab index defaults to 0 when the extra is absent.
            int tab = intent.getIntExtra("login.result.data", 0);
            mMainFragment.setCurrentTab(tab);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the switch, so no case sees a non-OK
        // result.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 6:
                // The result for request 6 must carry extras with this key; a null data intent
                // here would throw.
                int extras = data.getExtras().getInt("login.result.data");
                mMainFragment.setCurrentTab(extras);
                break;
            case 17: // 首页添加宝贝
                StatsReportHelper.reportCountEvent(getContext(), "Click_Add_Baby", "首页添加宝贝");
                if (SessionHelper.isLoggedIn(getContext())) {
                    // The user is loaded by the first lambda and checked in the second.
                    // AddBabyFragment is launched with request code 18 unless the member status is
                    // 2, and its OK result arrives in the case below.
                    executeUITask(() -> SessionHelper.getLoginUser(getContext()), user -> {
                        if (user.getMemberStatus() != 2) {
                            AddBabyFragment.launch(this, 18);
                        }
                    }, null);
                }
                break;
            case 18:
                // Other screens learn about the request 18 result through this event, not through
                // a direct call.
                EventBus.getDefault().post(new CommonEvent(18));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // 5: the bottom sheet's hidden state
        if (ChannelTrillFragment.mBehavior.getState() != 5) {
            ChannelTrillFragment.mBehavior.setState(5);
            return;
        }

        // The fragment gets a chance to consume the press before the exit logic runs.
        if (mMainFragment.onBackPressed()) return;

        // Example: presses at 1000 and 2800 ms give 2800 - 1000 = 1800 < 2500, so the app exits.
        // Presses at 1000 and 4000 give 3000, so only the prompt shows, 1000 is dropped, and 4000
        // becomes the first press of the next pair.
        long doubleClickTime = System.currentTimeMillis();
        doubleClick.addLast(doubleClickTime);
        mExitToast = ActivityUIHelper.toast(getString(R.string.exit_app_prompt), getContext());
        if (doubleClick.size() == 2) {
            long firstClick = doubleClick.get(1);
            long lastClick = doubleClick.get(0);
            long time = firstClick - lastClick;
            if (time < 2500) {
                mExitToast.cancel();

                // The exited flag is set before the other activities are removed and this one
                // finishes.
                GlobalStateMgr.setIsExited(true);

                ActivityExitManager.removeAllActivity();

                super.onBackPressed();
            }
            doubleClick.removeFirst();
        }
    }


    /**
     * The event codes 0 and 1 choose which behaviour code, 82 or 81, is logged. Only code 0
     * repeats the kick-out check, and only for a logged-in user.
     */
    private void onAppLifeCycleChanged(AppLifeCycleEvent event) {
        if (event.event == 0) {
            if (SessionHelper.isLoggedIn(getContext())) {
                isShowKickout();
            }
            sendRequest(RetrofitClient.get().getService(CommonService.class).addMemberBehaviourLog(0, 0, 0, 82, null, null));

        } else if (event.event == 1) {
            sendRequest(RetrofitClient.get().getService(CommonService.class).addMemberBehaviourLog(0, 0, 0, 81, null, null));

            // This is a one-shot flag. It is removed before the request is sent, so the
            // first-time-follow report goes out at most once, even if the request fails.
            boolean b = (boolean) AppPreferences.get(getContext(), "isFollow", false);
            if (b) {
                AppPreferences.remove(getContext(), "isFollow");
                sendRequest(RetrofitClient.get().getService(CommonService.class).addNewMemberFirstTimeFollow(0));
            }
        }
    }

    /**
     * 获取app版本信息
     */
    private void getAdminAppVersion() {
        // The stored id is read before any request, so the comparison below uses the value from
        // before this launch overwrote it.
        int versionId = AppPreferences.getVersionId(getContext());
        // For this channel only, a pending stored id is reported, and then reset to 0 once the
        // report succeeds.
        if ("shz_Admin".equals(StatsReportHelper.getChannelName(getContext()))) {
            if (versionId > 0) {
                sendRequest(RetrofitClient.get().getService(CommonService.class).addAppVersion(versionId, 1), o -> AppPreferences.setVersionId(getContext(), 0));
            }
        }

        sendRequest(RetrofitClient.get().getService(CommonService.class).getAdminAppVersion(0), appVersionBean -> {
            // The new id is saved whether or not the dialog appears, so an unchanged id with
            // optional upgrades is not offered again next launch.
            AppPreferences.setVersionId(getContext(), appVersionBean.id);

            // Example: stored 5 and server 7 shows the dialog. Stored 7 and server 7 shows it only
            // when the upgrade is forced, and in that case cancelling the dialog finishes the
            // activity.
            if (versionId != appVersionBean.id || appVersionBean.isUpgradeWay()) {
                mAppUpgradeDialog = new AppUpgradeDialog(getContext(), mMainFragment, appVersionBean);
                mAppUpgradeDialog.setOnCancelListener(dialog -> {
                    if (appVersionBean.isUpgradeWay()) { //强制更新
                        finish();
                    }
                });
                mAppUpgradeDialog.show();
            }

        }, throwable -> {
        });
    }

    /**
     * 是否弹出 被踢出
     */
    private void isShowKickout() {
        // No request is made while the push token is empty.
        String token = XGPushConfig.getToken(getContext());

        if (!TextUtils.isEmpty(token)) {
            CommonService service = RetrofitClient.get().getService(CommonService.class);
            // The retry predicate gets the attempt count starting at 1. A socket timeout is
            // retried while the count is under 3, giving at most three attempts. Any other error,
            // or a final failure, reaches the empty error handler and is ignored.
            service.isShowKickout(0)
                    .retry((integer, throwable) -> integer < 3 && throwable instanceof SocketTimeoutException)
                    .subscribeOn(SchedulersHelper.background())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The kick-out goes through the event bus to the subscriber set up in
                        // onCreate, not straight to AppUtils.
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new HandleKickOutEvent(response.mMessage));
                        }
                    }, throwable -> {

                    });
        }
    }

    /***
     * 读取粘贴板内容
     */
    private void getCopyContent(Context context) {
        // The timer only serves as a 3-second delay: ticks do nothing, and the clipboard is read
        // once, in onFinish.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                String content = ViewUtils.getCopyContent(context);
                if (!TextUtils.isEmpty(content)) {
                    // Only clipboard text containing this marker is sent to the server.
                    if (content.contains("crotg:/$")) {
                        sendRequest(RetrofitClient.get().getService(CommonService.class)
                                        .getContent(content),
                                memberTokenBean -> {
                                    // A dialog is shown when the server returns a non-zero type or
                                    // any data.
                                    if (memberTokenBean.type != 0 || memberTokenBean.data != null) {
                                        MemberTokenShowDialog dialog = new MemberTokenShowDialog(getContext(),
                                                mMainFragment, memberTokenBean);
                                        dialog.show();
                                    }
                                });

                    }
                }
            }
        }.start();
    }

    @Override
    public void finish() {
        // While the second screen flag is set, finishing only clears the flag and posts
        // CloseSecondEvent, and the activity stays open. The next call to finish actually finishes
        // it.
        if (AppConstant.isShowSecond) {
            AppConstant.isShowSecond = false;
            EventBus.getDefault().post(new CloseSecondEvent());
        } else {
            super.finish();
        }
    }

}
