/*
 * Splash screen shown at launch. onCreate stores any app-link data from the intent, loads the
 * cached location, decides whether this is the first launch of this version, and resets the
 * monthly prompt counters. It then shows the privacy dialog or starts a one-second timer. Both
 * paths end in jumpToHome, which forwards an app link to MainActivity, sends a first launch to
 * GuideActivity, or goes online to report the start and fetch ads in getAd. getAd then chooses
 * between AdvertActivity and MainActivity, and each branch finishes this activity after starting
 * the next one.
 */
package com.evrinix.ccser.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.baidu.mapapi.SDKInitializer;
import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertActivity;
import com.evrinix.ccser.advert.bean.HomeAdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.PrivacyDialog;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.CommonConfig;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.component.base.BaseActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * True when the app's version code differs from the one stored for the guide.
     */
    private boolean isFirst;
    private boolean isAgree;
    private int mVersionCode;
    private int mGuideVersionCode;

    /**
     * Filled by getAd only when a cached location exists; otherwise they stay 0.0 and null and are
     * sent that way.
     */
    private double mLat;
    private double mLng;
    private String mProvince;
    private String mCity;
    private String mCounty;
    private String mRegion;

    private GuardianLocation mLocation;
    private String appLinkAction;
    /**
     * Only the link data is used later; when it is non-null, jumpToHome skips the guide and ad
     * flow entirely.
     */
    private Uri appLinkData;

    /**
     * The two month checks compare the part that AppUtils.subString cuts from each date. Example:
     * with a lifetime count of 3 in a new month, the shown count resets and the total becomes 4.
     * From then on the total is above 3, so the warn count no longer resets. The unloss count
     * resets on every month change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Read a possible app link
        Intent appLinkIntent = getIntent();
        appLinkAction = appLinkIntent.getAction();
        appLinkData = appLinkIntent.getData();

        StatusBarUtil.setStatusBar(getContext(), findViewById(R.id.jump_layout));

        // Set on every launch, before any ad is requested.
        AppConstant.isHomeADShow = true;
        mLocation = AppPreferences.getAdLocation(getContext());

        mVersionCode = GlobalStateMgr.getVersionCode(this);
        mGuideVersionCode = AppPreferences.getGuideVersionCode(this);
        isFirst = mVersionCode != mGuideVersionCode;

        // Agreement is stored by initSDK, so it stays false until the user accepts the privacy
        // dialog.
        isAgree = UserPreferences.isAgree();

        //获取当前时间
        String currentTime = AppUtils.subString(DateTimeUtils.getDate(), "年", "月");
        //获取弹窗每月弹出次数
        int warnBubbleFrequencyAll = AppPreferences.getWarnBubbleFrequencyAll(getContext());
        //获取记录的时间（年月）
        String currentDate = AppUtils.subString(AppPreferences.getCurrentDate(getContext()), "年", "月");
        //如果不是同月并且不大于三
        if (!currentTime.equals(currentDate) && warnBubbleFrequencyAll <= 3) {
            //重置显示次数
            AppPreferences.setWarnBubbleFrequency(getContext(), 0);

            //增加每月显示次数
            AppPreferences.setWarnBubbleFrequencyAll(getContext(), ++warnBubbleFrequencyAll);
        }

        //获取弹窗记录的月份
        String unlossDate = AppUtils.subString(AppPreferences.getUnlossDate(getContext()), "年", "月");
        //如果当前月份不等于记录月份
        if (!currentTime.equals(unlossDate)) {
            //重置次数
            AppPreferences.setUnlossBubbleFrequency(getContext(), 0);
        }

        // The dialog appears only when both hold. A first launch that has already agreed still
        // goes through the timer and then to the guide.
        if (isFirst && !isAgree) {
            showPrivacyDialog();
        } else {
            mDownTimer.start();
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(getContext(), this);
        // jumpToHome runs before initSDK, so the agreement is saved after navigation has already
        // started.
        dialog.getTvOk().setOnClickListener(v -> {
            dialog.dismiss();
            jumpToHome();

            initSDK();
        });
        // The confirm dialog cannot be dismissed by back or outside taps, so the user must either
        // reopen the privacy dialog or leave.
        dialog.getTvClean().setOnClickListener(v -> {
            CommonDialog dialog1 = new CommonDialog(getContext());
            dialog1.setTitle("需同意个人信息保护指引才能继续使用守护者APP");
            dialog1.setMessage("若您不同意该指引，很遗憾，我们将无法为您提供服务");
            dialog1.setCancelable(false);
            dialog1.setOkBtn(R.string.check_guidelines, view -> {
                dialog1.dismiss();
                // A new privacy dialog is built each time, because the first one was dismissed
                // after the confirm dialog opened.
                showPrivacyDialog();
            });
            dialog1.setCancelBtn(R.string.sign_out, view -> {
                dialog1.dismiss();
                finish();
            });
            dialog1.show();

            dialog.dismiss();
        });
        dialog.show();
    }

    public void initSDK() {
        // 友盟事件统计
        StatsReportHelper.initUmeng(BaseLibConfig.getContext(), false);
        // Baidu Map Framework initialize
        SDKInitializer.initialize(BaseLibConfig.getContext());

        CommonConfig.init(BaseLibConfig.getContext());

        // Saving the flag means later launches skip the privacy dialog.
        UserPreferences.setAgree(true);

    }

    /**
     * A field initializer, so it exists before onCreate can start it. The 500 ms ticks do nothing,
     * and only onFinish, after one second, matters.
     */
    CountDownTimer mDownTimer = new CountDownTimer(1000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            jumpToHome();
        }
    };


    private void jumpToHome() {
        if (null != appLinkData) {
            // The value of the jp query parameter is appended to a fixed base and handed to
            // MainActivity as the applink extra, which opens it only for logged-in users.
            String targetUri = "crotg://s.app-link.example/" + appLinkData.getQueryParameter("jp");
            Intent intent = new Intent(getContext(), MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("applink", targetUri);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            //防止重复计时
            if (mDownTimer != null) {
                mDownTimer.cancel();
            }

            // A first launch of this version goes to the guide and never requests ads.
            if (isFirst) {
                startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                finish();
            } else {
                // Without a network the ad flow is skipped and MainActivity opens with no ad data.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    if (null != mLocation) {
                        getAd(mLocation);
                    } else {
                        getAd(null);
                    }
                } else {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    finish();
                }
            }
        }
    }

    private void getAd(GuardianLocation mLocation) {
        // The parameter shadows the field. When it is null, the fields keep their earlier values.
        if (null != mLocation) {
            mLat = mLocation.getLat();
            mLng = mLocation.getLon();
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
            mCounty = mLocation.getDistrict();
            mRegion = mLocation.getProvince() + mLocation.getCity() + mLocation.getDistrict();
        }
        // flatMap makes the ad request wait until the start report succeeds; the report's response
        // is dropped and only the ads reach the callback. An error in either call reaches the last
        // handler, which opens MainActivity without ads.
        sendRequest(
                RetrofitClient.get().getService(CommonService.class)
                        .addMemberStart(
                                mLng,
                                mLat,
                                mProvince,
                                mCity,
                                mCounty,
                                mRegion,
                                SystemUtil.getSystemModel(),
                                GlobalStateMgr.getVersionName(this),
                                SystemUtil.getSystemVersion(),
                                NetworkUtils.getNetWorkTypeName(getApplicationContext()),
                                AppPreferences.getPhongBook(getContext()),
                                2
                        )
                        .flatMap(tResponse -> RetrofitClient.get().getService(CommonService.class).getAdvert(mProvince, mCity)),
                o -> {
                    // The flatMap result comes back untyped, so it is cast to the ad bean here.
                    HomeAdvertBean bean = (HomeAdvertBean) o;
                    if (null != bean.startAdvert) {
                        // A start-screen ad is counted as shown before AdvertActivity opens. If
                        // counting fails, the ad is skipped and MainActivity opens.
                        sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(bean.startAdvert.advertisingId), o1 -> {
                            GlideUtils.preloadImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.startAdvert.resourcesUrl);
                            AdvertActivity.launch(getContext(), bean);
                            finish();
                        }, e -> {
                            startActivity(new Intent(getContext(), MainActivity.class));
                            finish();
                        });
                    } else {
                        // Any home, dialog or promoter ad goes to MainActivity at once, where
                        // handleIntent passes it to the fragment.
                        if (null != bean.homeAdvert || null != bean.dialogAdBean || null != bean.promotersAd) {
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("advertBean", bean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            // interval emits 0, 1 and 2 at 0, 1 and 2 seconds, and take(3) stops
                            // after that. Navigation happens on value 2, so with no ads the splash
                            // stays about two more seconds.
                            Observable.interval(0, 1, TimeUnit.SECONDS)
                                    .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread()))
                                    .take(3)
                                    .subscribe(aLong -> {
                                                if (aLong == 2) {
                                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("advertBean", bean);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                    );
                        }
                    }

                },
                throwable -> {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    finish();
                });
    }
}
