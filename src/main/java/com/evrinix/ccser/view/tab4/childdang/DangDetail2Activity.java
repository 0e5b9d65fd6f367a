/*
 * Shows one child's DNA archive record, fetched by id, and drives its next step from the record's
 * status. The id arrives as an intent extra and is read in initDatas. configViews then attaches
 * both presenters and requests the record, and the presenter answers through the contract
 * callbacks. showChildrenArchivesDnaById fills the views, stores the bean and status, and arranges
 * the three action buttons. Button clicks call into the presenter; the update and receipt
 * callbacks and an EventBus refresh event of type 12 reload the record so the screen renders
 * again, while a one-second handler loop counts down for status 4.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.baselib.network.RetrofitClient;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewTab4DangActivity;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.contract.tab4.dang.DangDetail2Contract;
import com.evrinix.ccser.view.presenter.tab4.dang.DangDetail2Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangDetail2Activity extends BaseActivity implements DangDetail2Contract.View {

    /**
     * Extra key under which startActivity passes the archive id; initDatas reads it back with the
     * same key.
     */
    public static final String INTENT_DANG_ID = "dang_id";

    /**
     * Opens this screen for the given archive id; FLAG_ACTIVITY_NEW_TASK lets it start from a
     * context that is not an Activity, such as the application context the click handlers use.
     */
    public static void startActivity(Context mContext, String dang_id) {
        Intent mIntent = new Intent(mContext, DangDetail2Activity.class).putExtra(INTENT_DANG_ID, dang_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    @BindView(R.id.tv_tezheng)
    TextView tv_tezheng;

    @BindView(R.id.tv_to_name)
    TextView tv_to_name;
    @BindView(R.id.tv_to_phone)
    TextView tv_to_phone;
    @BindView(R.id.tv_to_address)
    TextView tv_to_address;

    @BindView(R.id.tv_dna_detail)
    TextView tv_dna_detail;

    @BindView(R.id.ll_dao_time)
    LinearLayout ll_dao_time;
    @BindView(R.id.tv_dao_time)
    TextView tv_dao_time;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_detail_2;
    }

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    DangDetail2Presenter mPresenter;

    /**
     * Fills mTokenPresenter and mPresenter through the Tab4 component; both must be set before
     * configViews attaches them.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Archive id taken from the intent; it is null if the extra is absent, and it is passed
     * unchanged to every reload.
     */
    private String dang_id;

    @Override
    public void initDatas() {
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);
    }

    @Override
    public void configViews() {
        // Each presenter is attached before its first request so that its reply can reach this
        // view; the record request uses dang_id, so initDatas must run before this method.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        mPresenter.getChildrenArchivesDnaById(dang_id);

        // Registered here and unregistered in onDestroy, so getRefress receives refresh events
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        this.finish();
    }

    @OnClick(R.id.tv_dna_detail)
    void tv_dna_detailClick(View v) {
        // The action runs only when ClickUtils.isFastClick returns true; every action handler
        // below applies the same guard.
        if (ClickUtils.isFastClick()) {
            XieYiActivity.startActivity(getApplicationContext(), 9, "DNA建档详细规则");
        }
    }

    @OnClick(R.id.tv_1)
    void tv_1Click(View v) {
        if (ClickUtils.isFastClick()) {
            // The profile reply arrives in showgetProfile, which opens the dialer with the profile
            // value.
            mPresenter.getProfile();
        }
    }

    @OnClick(R.id.tv_2)
    void tv_2Click(View v) {
        // DangDnaBean is null until the first record arrives, so clicks made before that do
        // nothing.
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            WuLiuActivity.startActivity(getApplicationContext(), DangDnaBean.getChildrenDnaVo().getLogistics() + "");
        }
    }

    @OnClick(R.id.tv_3)
    void tv_3Click(View v) {
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            // dang_status is set only in showChildrenArchivesDnaById when isEdit is 1. Otherwise
            // it stays 0 and no branch runs.
            if (dang_status == 2) {//待发货
                // Status 2 sends no request; it only shows a toast one second later.
                new Handler().postDelayed(() -> ToastUtils.showSingleToast("请求成功"), 1000);
            } else if (dang_status == 3) {//待签收
                // Status 3 asks the presenter to set the status to 4; on success
                // showupdateChildrenDna reloads the record.
                mPresenter.updateChildrenDna(dang_id, "4", null);
            } else if (dang_status == 4) {//待回寄
                // flag is set by the status-4 countdown once the remaining time reads zero; from
                // then on the receipt request is not sent and a toast is shown instead.
                if (flag) {
                    ToastUtils.showSingleToast("已超出预定回寄时间");
                } else {
                    mPresenter.addChildrenDnaReceipt(DangDnaBean.getChildrenDnaVo().getId() + "");
                }
            } else if (dang_status == 5) {//已回寄
                // Status 5 opens logistics with the return tracking number, not the outbound
                // logistics value that tv_2 uses.
                WuLiuActivity.startActivity(getApplicationContext(), DangDnaBean.getChildrenDnaVo().getReturnOddNum() + "");
            } else if (dang_status == 6) {//已拒绝
                mPresenter.getProfile();
            } else if (dang_status == 41) {//已倒计时，回寄下单
                mPresenter.getProfile();
            }
        }
    }

    @OnClick(R.id.iv_photo)
    void iv_photoClick(View v) {
        if (ClickUtils.isFastClick() && DangDnaBean != null) {
            // The whole image list goes to the preview, starting at index 0, the image loaded into
            // iv_photo; the list must be Serializable for the cast to succeed.
            Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewTab4DangActivity.class);
            intentPreview.putExtra("extra_image_items", (Serializable) DangDnaBean.getChildrenImgs());
            intentPreview.putExtra("selected_image_position", 0);
            startActivity(intentPreview);
        }
    }

    /**
     * Status copied from the record only when isEdit is 1; tv_3Click branches on it.
     */
    private int dang_status;
    /**
     * Becomes true once the status-4 countdown text reaches zero and is never reset in this class.
     */
    private boolean flag = false;
    /**
     * One handler is shared by every countdown loop, so removeCallbacksAndMessages(null) can
     * cancel the running loop on reload and in onDestroy.
     */
    private final Handler countdownHandler = new Handler();
    /**
     * Last record shown; it stays null until the first response, which is why the click handlers
     * check it.
     */
    private ChildrenArchivesDnaByIdBean.DataBean DangDnaBean;

    @Override
    public void showChildrenArchivesDnaById(ChildrenArchivesDnaByIdBean.DataBean bean) {
        this.DangDnaBean = bean;
        // Drops any countdown posted by an earlier render; without this, each reload would add
        // another one-second loop writing to the same text view.
        countdownHandler.removeCallbacksAndMessages(null);

        // Only the first image is loaded; an empty list leaves iv_photo and tv_photo unchanged.
        if (bean.getChildrenImgs().size() > 0) {
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + bean.getChildrenImgs().get(0).getImg_url())
                    .config(Bitmap.Config.ARGB_8888)
                    .into(iv_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // The hint text changes only after a successful load, so a failed load
                            // leaves the earlier text in place.
                            tv_photo.setText("点击查看大图");
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }

        tv_name.setText(bean.getName());
        tv_title.setText(bean.getName());

        String birth = bean.getBirthday();
        if (!NullStr.isEmpty(birth)) {
            // Age is the current calendar year minus the first four characters of the birthday,
            // with no month or day check. For example, a birthday starting "2015" read in 2024
            // gives 2024 − 2015 = 9. Those four characters must be digits for BigDecimal to parse
            // them.
            BigDecimal bd_birth = new BigDecimal(birth.substring(0, 4));
            Calendar c = Calendar.getInstance();
            BigDecimal bd_current = new BigDecimal(String.valueOf(c.get(Calendar.YEAR)));
            BigDecimal bd_age = bd_current.subtract(bd_birth);
            String age = String.valueOf(bd_age.intValue());
            tv_age.setText(String.format("%s岁", age));
        }

        // Gender 1 picks one icon; any other value, including 0, picks the other.
        if (bean.getGender() == 1) {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }

        tv_jiguan.setText(bean.getNativePlace());
        tv_tezheng.setText(bean.getFeatures());

        tv_status.setText(bean.getChildrenDnaVo().getStatusName());
        tv_status_desc.setText(bean.getChildrenDnaVo().getStatusExplain());


        tv_to_name.setText(bean.getChildrenDnaVo().getName());
        tv_to_phone.setText(String.valueOf(bean.getChildrenDnaVo().getPhone()));

        // The four address parts are joined with no separator between them.
        String address = bean.getChildrenDnaVo().getProvince()
                + bean.getChildrenDnaVo().getCity()
                + bean.getChildrenDnaVo().getCounty()
                + bean.getChildrenDnaVo().getAddress();
        tv_to_address.setText(address);

        if (bean.getIsEdit() == 1) {//回显
            // A status other than 2, 3, 4, 5, 6 or 41 matches no branch, so the icon, texts and
            // button visibility stay as the previous render left them.
            dang_status = bean.getChildrenDnaVo().getStatusX();
            if (dang_status == 2) {//待发货
                iv_status.setImageResource(R.drawable.icon_dang_status_1);
                visible(tv_1, tv_3);
                invisible(ll_dao_time);
                gone(tv_2);

                tv_1.setText("联系客服");
                tv_3.setText("催促");
            } else if (dang_status == 3) {//待签收
                iv_status.setImageResource(R.drawable.icon_dang_status_2);
                visible(tv_1, tv_2, tv_3);
                gone(ll_dao_time);

                tv_1.setText("联系客服");
                tv_2.setText("查看物流");
                tv_3.setText("签收文件");
            } else if (dang_status == 4) {//待回寄,需要倒计时
                iv_status.setImageResource(R.drawable.icon_dang_status_3);
                visible(ll_dao_time, tv_1, tv_3);
                gone(tv_2);

                // The runnable reschedules itself every second on the shared handler, which lets
                // both the next render and onDestroy stop it.
                final Handler handler = countdownHandler;
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each tick recomputes the remaining time from the current
                            // DangDnaBean's sign time instead of counting down a stored value.
                            String time = TimeFormate.getTimeDifference(DangDnaBean.getChildrenDnaVo().getSignTime());
                            tv_dao_time.setText(time);
                            // The countdown counts as finished only when the formatted text equals
                            // exactly this string; the loop keeps running afterwards.
                            if ("0天0小时0分0秒".equals(time)) {
                                flag = true;
                                tv_3.setBackgroundResource(R.drawable.shape_kuang_hui);
                            }
                            // Rescheduling sits inside the try, so an exception from the time
                            // calculation prints its trace and ends the loop.
                            handler.postDelayed(this, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The first tick runs one second after the render, so tv_dao_time keeps its
                // earlier text until then.
                handler.postDelayed(runnable, 1000);

                tv_1.setText("联系客服");
                tv_3.setText("回寄下单");
            } else if (dang_status == 5) {//已回寄
                iv_status.setImageResource(R.drawable.icon_dang_status_2);
                visible(tv_1, tv_3);
                invisible(ll_dao_time);
                gone(tv_2);

                tv_1.setText("联系客服");
                tv_3.setText("查看物流");
            } else if (dang_status == 6) {//已拒绝
                iv_status.setImageResource(R.drawable.icon_dang_status_4);
                visible(tv_3);
                invisible(tv_1, tv_2);
                gone(ll_dao_time);
                tv_3.setText("联系客服");
            }else if(dang_status == 41){//已倒计时，回寄下单
                iv_status.setImageResource(R.drawable.icon_dang_status_3);
                visible(tv_3);
                invisible(tv_1, tv_2);
                gone(ll_dao_time);
                tv_3.setText("联系客服");
            }
        } else {
            // With isEdit not 1, dang_status keeps any earlier value, but all action views are
            // hidden, so tv_3Click cannot be tapped.
            gone(ll_dao_time, tv_1, tv_2, tv_3);
        }
    }

    @Override
    public void showgetProfile(ProfileBean.DataBean bean) {
        //联系客服需要拨号权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Dialing goes ahead only if CALL_PHONE is granted; a refusal shows the missing-permission
        // dialog instead.
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // The profile value is appended to "tel:" and opened in the dialer.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getValue()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        PermissDialog.showMissingPermissionDialog(DangDetail2Activity.this);
                    }
                });
        // A token request follows this and every other presenter response, including showError.
        mTokenPresenter.getToken();
    }

    @Override
    public void showupdateChildrenDna() {
        // After a status update the record is fetched again, so the buttons and countdown match
        // the new status.
        mPresenter.getChildrenArchivesDnaById(dang_id);
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddChildrenDnaReceipt() {
        mPresenter.getChildrenArchivesDnaById(dang_id);
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean mRefressBean) {
        // Only refresh events of type 12 reload the record; events of any other type are ignored.
        if (mRefressBean.getType() == 12) {
            mPresenter.getChildrenArchivesDnaById(dang_id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it no longer posts updates to this destroyed screen's views.
        countdownHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // The null checks let destruction finish even if injection never filled the presenters.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
