/*
 * Invisible launcher that reads the incoming intent, hands it on to the right screen, and finishes
 * in the same onCreate. The action extra 1 routes the data URI by its path through openNative. The
 * action extra 4 forwards the intent itself to MainActivity. Otherwise a data URI either starts
 * MainActivity, when this activity is the task root, or is routed through openURL with its query
 * parameters in a bundle. openURL chooses by URI scheme between openNative, a web screen and a
 * text dialog. openNative maps each path to a screen. Most of those paths fetch data first, retry
 * socket timeouts, and deliver on the main thread.
 */
package com.evrinix.ccser.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.SchedulersHelper;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MediaDraftFragment;
import com.evrinix.ccser.media.MyCollectFragment;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.user.cardbag.CardBagFragment;
import com.evrinix.ccser.user.cardbag.CardVoucherDetails;
import com.evrinix.ccser.user.cardbag.TicketDetails;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.utills.UriUtils;
import com.evrinix.ccser.warning.LossFragment;
import com.evrinix.ccser.warning.MyWarnListFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.agentweb.VasSonicFragment;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.component.base.BaseActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.live.LiveFragment;
import com.evrinix.live.apiservice.LiveService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Set;

/**
 * 启动界面
 */
public class LauncherActivity extends BaseActivity {

    private static final String TAG = "LauncherActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The NoDisplay theme draws nothing. An activity using it must finish before onResume,
        // which is why finish() ends onCreate on every branch.
        setTheme(android.R.style.Theme_NoDisplay);

        Intent target;
        Uri data = getIntent().getData();
        // The default -1 means no action extra, so the data URI branch decides.
        int action = getIntent().getIntExtra("extra.action", -1);

        if (action == 1) {
            // This branch expects a data URI, since openNative reads its path.
            openNative(data, getIntent().getBundleExtra("extra.launcher_bundle"), getIntent(), this);
        } else if (action == 4) {
            // When LoginFragment is the top screen, the forwarded intent gets the login action so
            // MainActivity can tell this case apart. The intent keeps its extras and data and is
            // only redirected to MainActivity.
            String topActivityName = GlobalStateMgr.getCurrentTopActivityName();
            target = getIntent();
            if ("LoginFragment".equals(topActivityName)) {
                target.setAction("action.login");
            }
            target.setClass(this, MainActivity.class);
            startActivity(target);
        } else if (data != null) {
            // As task root, nothing of the app runs behind this activity, so MainActivity starts
            // with the link string under "applink". Otherwise the link is opened on top of the
            // existing task.
            if (this.isTaskRoot()) {
                target = new Intent(this, MainActivity.class);
                target.putExtra("applink", data.toString());
                startActivity(target);
            } else {
                Bundle bundle = new Bundle();
                // Each query name keeps only its first value, e.g. "?a=1&a=2&b=3" puts a="1" and
                // b="3" in the bundle.
                Set<String> queryNames = data.getQueryParameterNames();
                for (String str : queryNames) {
                    bundle.putString(str, data.getQueryParameter(str));
                }
                openURL(data, bundle, getIntent(), this);
            }
        }
        finish();
    }

    /**
     * Checks run in order: the "crotg" scheme goes to openNative, a network scheme as judged by
     * UriUtils opens a web screen, and anything else may show a dialog.
     */
    public static void openURL(Uri uri, Bundle bundle, Intent intent, ComponentActivity activity) {
        String scheme = uri.getScheme();
        if ("crotg".equals(scheme)) {
            openNative(uri, bundle, intent, activity);
        } else if (UriUtils.isNetworkScheme(scheme)) {
            // TextUtils.isEmpty is true for null and "", so a missing title becomes "".
            String title = TextUtils.isEmpty(bundle.getString("extra.web_title")) ?
                    "" : bundle.getString("extra.web_title");
            AgentWebFragment.launch(activity, title, uri.toString());
        } else if (bundle != null && !bundle.getBoolean("s.dbpdq.cn")) {
            String qrCodeResult = bundle.getString("extra.qrcode_result");
            final CommonDialog dialog = new CommonDialog(activity);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.qrcode_dialog_layout, null);
            TextView tvResult = contentView.findViewById(R.id.qrcode_content);
            tvResult.setText(qrCodeResult);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Switches on the URI path. The return value is true only for the card, grade and volunteer
     * paths, which return from inside the switch. All other paths break and return false.
     */
    private static boolean openNative(Uri uri, Bundle bundle, Intent intent, ComponentActivity activity) {
        String path = uri.getPath();
        switch (path) {
            case "/find_live":
                // Uses a fixed member id. LiveFragment opens only on a success response, and
                // errors are dropped by the empty handler.
                RetrofitClient.get().getService(LiveService.class).getFindByMemberId(10045)
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                LiveFragment.launch(activity, response.mData);
                            }
                        }, e -> {
                        });
                break;
            case "/find_maker":
            case "/find_extension":
                RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.BASE_PROMOTERS_URL)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                // The page URL gets the user id and the status bar height minus
                                // 48. For example, a height of 72 and user 5 add
                                // "?mid=5&appHeight=24#/".
                                VasSonicFragment.launch(activity, response.mData.value + "?mid=" + SessionHelper.getLoginUserId() + "&appHeight=" +
                                        (QMUIStatusBarHelper.getStatusbarHeight(activity) - 48) + "#/");
                            }
                        });
                break;
            case "/find_warn":
                MyWarnListFragment.launch(activity);
                break;
            case "/find_msg":
                PrivateLetterFragment.launch(activity);
                break;
            case "/find_loss":
                RetrofitClient.get().getService(WarningService.class).getAllWarningProvince(0)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                // The menu starts with a nationwide entry, followed by one entry
                                // per province from the response, all with id 0.
                                ArrayList<LossMenuItem> menuItems = new ArrayList<>();
                                menuItems.add(new LossMenuItem(0, "全国"));

                                for (String province : response.mData) {
                                    menuItems.add(new LossMenuItem(0, province));
                                }
                                LossFragment.launch(activity, menuItems);
                            }
                        });
                break;
            case "/find_collect":
                MyCollectFragment.launch(activity);
                break;
            case "/find_draft":
                MediaDraftFragment.launch(activity);
                break;
            case "/find_card":
            case "/find_cardb":
            case "/find_cardbag":
            case "/find_ticket":
                // One fetch serves four paths. The inner switch then picks the start tab: 0 for
                // cardbag and cardb, 1 for card, 2 for ticket.
                RetrofitClient.get().getService(UserService.class).getCardVoucher(0, 0, 10)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                switch (path) {
                                    case "/find_cardbag":
                                    case "/find_cardb":
                                        CardBagFragment.launch(activity, response.mData, 0);
                                        break;
                                    case "/find_card":
                                        CardBagFragment.launch(activity, response.mData, 1);
                                        break;
                                    case "/find_ticket":
                                        CardBagFragment.launch(activity, response.mData, 2);
                                        break;
                                }
                            }
                        }, e -> {
                        });
                return true;
            case "/find_grade":
            case "/find_usergrade":
                RetrofitClient.get().getService(UserService.class).getGradeInfo(0)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                UserGradeFragment.launch(activity, response.mData);
                            }
                        }, e -> {
                        });
                return true;
            case "/find_invite":
            case "/find_invitation":
                InvitationFragment.launch(activity);
                break;
            case "/find_volunteers":
            case "/find_zyz":
                // The last known location is read before the request. A null location sends the
                // fixed fallback city name instead.
                GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();
                RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.BASE_VOLUNTEER_URL)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                // A second request runs only after the profile succeeds. Its
                                // result is passed as a string to the web screen together with the
                                // profile URL. On error, debug builds show a fixed toast and other
                                // builds show the failure.
                                RetrofitClient.get().getService(CommonService.class).loginGetinUser(location == null ? "太原市" : location.getCity())
                                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                                        .subscribeOn(SchedulersHelper.background())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response1 -> {
                                            AgentWebFragment.launch(activity, "志愿者", response.mData.value, response1.mData.toString());
                                        }, e -> {
                                            if (AppConfig.isDebug()) {
                                                ActivityUIHelper.toast("因资源有限已关闭志愿者服务", activity);
                                            } else {
                                                ActivityUIHelper.showFailure(e, activity);
                                            }
                                        });
                            }
                        });
                return true;
            case "/page_movie":
                // The page id is read first as a string and parsed, e.g. "42" gives 42. When there
                // is no string, the int extra is used, and Bundle.getInt gives 0 if that key is
                // also missing.
                String pageId = bundle.getString("extra.page_id");
                int movieId = pageId != null ? Integer.parseInt(pageId) : bundle.getInt("extra.page_id");
                RetrofitClient.get().getService(UserService.class).getMovieDetails(movieId)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                TicketDetails.launch(activity, response.mData);
                            }
                        });
                break;
            case "/find_card_details":
                // Only the int extra is read here, and it is 0 when absent.
                int cardId = bundle.getInt("extra.page_id");
                RetrofitClient.get().getService(UserService.class).getCardDetails(cardId)
                        .retry((count, e) -> count < 3 && e instanceof SocketTimeoutException)
                        .subscribeOn(SchedulersHelper.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                CardVoucherDetails.launch(activity, response.mData);
                            }
                        });
                break;
            default:
                // An unknown path falls back to MainActivity.
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
        }

        return false;
    }
}
