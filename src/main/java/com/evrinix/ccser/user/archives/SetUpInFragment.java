/*
 * Shows one archive record, taken from the launch bundle or fetched by id, and keeps its screen in
 * step with the record's childrenDnaVo.status. initData fills the profile views and then calls
 * showStatus, which chooses the action buttons and may start a one-second countdown loop, and
 * showProcess, which colours the five step markers. The countdown and a delayed toast both run on
 * mHandler, which is created before any data is bound and cleared in onDestroyView. The record is
 * fetched again and re-rendered after a CommonEvent of type 1 and after a return receipt is
 * submitted.
 */
package com.evrinix.ccser.user.archives;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.archives.bean.SetUpInBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.NoLeakHandler;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.qrcode.QrcodeScannerFragment;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.AppTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetUpInFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "SetUpInFragment";

    /**
     * Bundle keys shared by the two launch overloads and read back in onViewCreated: a full
     * parcelable record, or an id plus a flag saying the screen was opened from a push.
     */
    private final static String SETUPINBEAN = "SetUpInBean";
    private final static String ISPUSH = "isPush";
    private static final String MID = "id";

    private ImageView mIvStatus;
    private TextView mTvStatus;
    private TextView mTvStatusDesc;
    private TextView mTvDnaDetail;
    private ImageView mIvPhoto;
    private TextView mTvPhoto;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvTezheng;
    private TextView mTvToName;
    private TextView mTvToPhone;
    private TextView mTvToAddress;
    private LinearLayout mLlDaoTime;
    private TextView mTvDaoTime;
    private TextView mTv1, mTv2, mTv3;
    private TextView mTvStep1, mTvStep2, mTvStep3, mTvStep4, mTvStep5;

    private ActionSheet mActionSheet;
    private AppTitleBar mTitleBar;

    private SetUpInBean mSetUpInBean;
    /**
     * Full image URLs of every child image, rebuilt on each initData so that a refresh never
     * leaves stale entries for the preview screen.
     */
    private ArrayList<Image> mImgList;
    private boolean isPush;
    private int mId;

    /**
     * Opens the screen with a record already in hand, so no fetch is needed and the record's name
     * becomes the title bar text at once.
     */
    public static void launch(Context context, SetUpInBean setUpInBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SETUPINBEAN, setUpInBean);
        context.startActivity(TitleBarFragmentActivity.createIntent(
                context, setUpInBean.name, bundle, SetUpInFragment.class));
    }

    /**
     * Opens the screen with only an id and a null title; onViewCreated then fetches the record and
     * sets the title from its name. isPush decides what the back action does.
     */
    public static void launch(Context context, int id, boolean isPush) {
        Bundle bundle = new Bundle();
        bundle.putInt(MID, id);
        bundle.putBoolean(ISPUSH, isPush);
        context.startActivity(TitleBarFragmentActivity.createIntent(
                context, null, bundle, SetUpInFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_setupin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes in onCreate, before any view exists, so commonEvent can reach this fragment
        // for as long as it lives.
        subscribeEvent(CommonEvent.class, this::commonEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the countdown runnable and any pending delayed toast, so nothing touches the views
        // after they are destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSetUpInBean = getArguments().getParcelable(SETUPINBEAN);
        // The handler has to exist before initData runs, because showStatus removes and posts
        // callbacks on it.
        mHandler = new NoLeakHandler(getActivity());

        mTitleBar = getTitleBar();
        // The right icon of the title bar opens the action sheet built in showDelDialog.
        mTitleBar.setRightImageBar(R.drawable.icon_title_share, (v) -> {
            showDelDialog();
        });

        isPush = getArguments().getBoolean(ISPUSH);
        mId = getArguments().getInt(MID);

        mIvStatus = view.findViewById(R.id.iv_status);
        mTvStatus = view.findViewById(R.id.tv_status);
        mTvStatusDesc = view.findViewById(R.id.tv_status_desc);
        mTvDnaDetail = view.findViewById(R.id.tv_dna_detail);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mTvPhoto = view.findViewById(R.id.tv_photo);
        mTvName = view.findViewById(R.id.tv_name);
        mTvAge = view.findViewById(R.id.tv_age);
        mTvTezheng = view.findViewById(R.id.tv_tezheng);
        mTvToName = view.findViewById(R.id.tv_to_name);
        mTvToPhone = view.findViewById(R.id.tv_to_phone);
        mTvToAddress = view.findViewById(R.id.tv_to_address);
        mLlDaoTime = view.findViewById(R.id.ll_dao_time);
        mTvDaoTime = view.findViewById(R.id.tv_dao_time);
        mTv1 = view.findViewById(R.id.tv_1);
        mTv2 = view.findViewById(R.id.tv_2);
        mTv3 = view.findViewById(R.id.tv_3);
        mTvStep1 = view.findViewById(R.id.tv_step1);
        mTvStep2 = view.findViewById(R.id.tv_step2);
        mTvStep3 = view.findViewById(R.id.tv_step3);
        mTvStep4 = view.findViewById(R.id.tv_step4);
        mTvStep5 = view.findViewById(R.id.tv_step5);

        mTv1.setOnClickListener(this);
        mTv2.setOnClickListener(this);
        mTv3.setOnClickListener(this);
        mTvDnaDetail.setOnClickListener(this);
        mIvPhoto.setOnClickListener(this);

        // With no parcelable record, the id from the second launch overload is used to load one;
        // the title and every view are filled only when the reply arrives.
        if (mSetUpInBean == null) {
            sendRequest(RetrofitClient.get()
                            .getService(ArchivesService.class)
                            .getSetUpInArchives(mId),
                    (result) -> {
                        mSetUpInBean = result;
                        getTitleBar().setTitle(mSetUpInBean.name);
                        initData();
                    });
        } else {
            initData();
        }
    }

    /**
     * Binds the record to the profile and contact views, then hands over to showStatus and
     * showProcess. It runs again in full on each refresh, so every step overwrites what it sets.
     */
    private void initData() {
        mImgList = new ArrayList<>();
        // Only the first image is shown in the photo view, but all images go into mImgList so the
        // preview can page through them.
        if (mSetUpInBean.childrenImgs.size() > 0) {
            GlideUtils.loadImage(getContext(),
                    RetrofitClient.BASE_IMG_URL + mSetUpInBean.childrenImgs.get(0).img_url,
                    mIvPhoto);
            mTvPhoto.setText("点击查看大图");
        }
        for (CommonImgBean bean : mSetUpInBean.childrenImgs) {
            mImgList.add(new Image(RetrofitClient.BASE_IMG_URL + bean.img_url));
        }

        mTvName.setText(mSetUpInBean.name);
        // The age is only the difference between years: the first four characters of birthday are
        // subtracted from the current calendar year, and month and day are ignored. A birthday
        // string shorter than four characters cannot be parsed here.
        if (!TextUtils.isEmpty(mSetUpInBean.birthday)) {
            BigDecimal byear = new BigDecimal(mSetUpInBean.birthday.substring(0, 4));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            BigDecimal nyear = new BigDecimal(String.valueOf(year));
            String age = String.valueOf(nyear.subtract(byear).intValue());
            mTvAge.setText(String.format("%s岁", age));
        }
        // A gender of 1 gets one icon. Any other value, including 0, gets the other.
        if (mSetUpInBean.gender == 1) {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        mTvTezheng.setText("特征:\n" + mSetUpInBean.features);

        mTvStatus.setText(mSetUpInBean.childrenDnaVo.statusName);
        mTvStatusDesc.setText(mSetUpInBean.childrenDnaVo.statusExplain);
        mTvToName.setText(mSetUpInBean.childrenDnaVo.name);
        mTvToPhone.setText(String.valueOf(mSetUpInBean.childrenDnaVo.phone));

        // For statuses 2 and lower the line is province, city, county and address joined with no
        // separator. For any status above 2, only the address field is shown.
        String address = mSetUpInBean.childrenDnaVo.province
                + mSetUpInBean.childrenDnaVo.city
                + mSetUpInBean.childrenDnaVo.county
                + mSetUpInBean.childrenDnaVo.address;
        if (mSetUpInBean.childrenDnaVo.status > 2) {
            mTvToAddress.setText(mSetUpInBean.childrenDnaVo.address);
        } else {
            mTvToAddress.setText(address);
        }

        showStatus();
        showProcess();
    }

    private void showStatus() {
        // Cancels a countdown left from an earlier render, so a refresh never runs two loops at
        // once. Statuses not listed below change nothing, and views that a case does not touch
        // keep their earlier visibility.
        mHandler.removeCallbacks(mCountdown);
        String logistics = mSetUpInBean.childrenDnaVo.logistics;
        String returnOddNum = mSetUpInBean.childrenDnaVo.returnOddNum;
        switch (mSetUpInBean.childrenDnaVo.status) {
            case 2:
            case 3:
                mIvStatus.setImageResource(R.drawable.icon_dang_status_1);
                mTv1.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.VISIBLE);
                mTv1.setText("联系客服");
                mTv3.setText("催促");
                break;
            // In status 4 the middle button appears only when a logistics number exists. Once
            // signTime is set, the middle button is hidden again, the time row is shown and the
            // third button switches to its scan role.
            case 4:
                mIvStatus.setImageResource(R.drawable.icon_dang_status_2);
                mTv1.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.VISIBLE);
                mTv1.setText("联系客服");
                if (!TextUtils.isEmpty(logistics)) {
                    mTv2.setVisibility(View.VISIBLE);
                    mTv2.setText("查看物流");
                }
                if (TextUtils.isEmpty(mSetUpInBean.childrenDnaVo.signTime)) {
                    mTv3.setText("签收文件");
                } else {
                    mTv2.setVisibility(View.GONE);
                    mLlDaoTime.setVisibility(View.VISIBLE);
                    mTv3.setText("扫码核实");
                    // Refresh the countdown every second; disable the button once it reaches zero
                    mCountdown = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String s = DateTimeUtils.getTimeDifference(mSetUpInBean.childrenDnaVo.signTime);
                                mTvDaoTime.setText(s);
                                if ("0天0小时0分0秒".equals(s)) {
                                    flag = true;
                                    mTv3.setEnabled(false);
                                    mTv3.setBackgroundResource(R.drawable.shape_kuang_hui);
                                } else {
                                    mTv3.setEnabled(true);
                                }
                                mHandler.postDelayed(this, 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    mHandler.postDelayed(mCountdown, 1000);
                }
                break;
            // Status 5 always starts the same countdown against signTime. Its third button submits
            // the return receipt unless flag was set by the countdown reaching zero.
            case 5:
                mIvStatus.setImageResource(R.drawable.icon_dang_status_3);
                mLlDaoTime.setVisibility(View.VISIBLE);
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.GONE);
                mTv3.setVisibility(View.VISIBLE);
                mCountdown = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String s = DateTimeUtils.getTimeDifference(mSetUpInBean.childrenDnaVo.signTime);
                            mTvDaoTime.setText(s);
                            if ("0天0小时0分0秒".equals(s)) {
                                flag = true;
                                mTv3.setEnabled(false);
                                mTv3.setBackgroundResource(R.drawable.shape_kuang_hui);
                            } else {
                                mTv3.setEnabled(true);
                            }
                            mHandler.postDelayed(this, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                mHandler.postDelayed(mCountdown, 1000);
                mTv1.setText("联系客服");
                mTv3.setText("回寄下单");
                break;
            // In status 6 the third button opens logistics for returnOddNum, and it is hidden when
            // there is no such number.
            case 6:
                mIvStatus.setImageResource(R.drawable.icon_dang_status_2);
                mTv1.setVisibility(View.VISIBLE);
                mTv1.setText("联系客服");
                if (TextUtils.isEmpty(returnOddNum)) {
                    mTv3.setVisibility(View.GONE);
                } else {
                    mTv3.setVisibility(View.VISIBLE);
                    mTv3.setText("查看物流");
                }
                break;
            // Status 41 shows only the third button, used for the contact action, and it hides the
            // time row and the other two buttons.
            case 41:
                mIvStatus.setImageResource(R.drawable.icon_dang_status_3);
                mTv3.setVisibility(View.VISIBLE);
                mLlDaoTime.setVisibility(View.GONE);
                mTv1.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);
                mTv3.setText("联系客服");
                break;
            case 7:
            case 9:
            case 10:
                mIvStatus.setImageResource(R.drawable.icon_dang_status_4);
                mTv3.setVisibility(View.VISIBLE);
                mTv3.setText("联系客服");
                break;
        }
    }

    /**
     * Lights steps from the left by status: 2 or 3 light one step, 4 lights two, 5 or 41 light
     * three, 6 lights four, and any other status lights all five. Each case also resets the unlit
     * steps' backgrounds, which matters when a refresh moves to a different status.
     */
    private void showProcess() {
        switch (mSetUpInBean.childrenDnaVo.status) {
            case 2:
            case 3:
                mTvStep1.setTextColor(Color.WHITE);
                mTvStep1.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep2.setBackgroundResource(R.drawable.shape_xu_yuan);
                mTvStep3.setBackgroundResource(R.drawable.shape_xu_yuan);
                mTvStep4.setBackgroundResource(R.drawable.shape_xu_yuan);
                mTvStep5.setBackgroundResource(R.drawable.shape_xu_yuan);
                break;
            case 4:
                mTvStep1.setTextColor(Color.WHITE);
                mTvStep2.setTextColor(Color.WHITE);
                mTvStep1.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep2.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep3.setBackgroundResource(R.drawable.shape_xu_yuan);
                mTvStep4.setBackgroundResource(R.drawable.shape_xu_yuan);
                mTvStep5.setBackgroundResource(R.drawable.shape_xu_yuan);
                break;
            case 41:
            case 5:
                mTvStep1.setTextColor(Color.WHITE);
                mTvStep2.setTextColor(Color.WHITE);
                mTvStep3.setTextColor(Color.WHITE);
                mTvStep1.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep2.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep3.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep4.setBackgroundResource(R.drawable.shape_xu_yuan);
                mTvStep5.setBackgroundResource(R.drawable.shape_xu_yuan);
                break;
            case 6:
                mTvStep1.setTextColor(Color.WHITE);
                mTvStep2.setTextColor(Color.WHITE);
                mTvStep3.setTextColor(Color.WHITE);
                mTvStep4.setTextColor(Color.WHITE);
                mTvStep1.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep2.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep3.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep4.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep5.setBackgroundResource(R.drawable.shape_xu_yuan);
                break;
            default:
                mTvStep1.setTextColor(Color.WHITE);
                mTvStep2.setTextColor(Color.WHITE);
                mTvStep3.setTextColor(Color.WHITE);
                mTvStep4.setTextColor(Color.WHITE);
                mTvStep5.setTextColor(Color.WHITE);
                mTvStep1.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep2.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep3.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep4.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                mTvStep5.setBackgroundResource(R.drawable.shape_xu_yuan_2);
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dna_detail:
                AppUtils.getProfile(getContext(), this, "DNA建档操作指引", AppConstants.EXTRA_DNADETAILEDRULES);
                break;
            case R.id.tv_1:
                // Fetches the service phone value and passes it to AppUtils.call.
                getProfile(AppConstants.EXTRA_SERVICE_PHONE);
                break;
            case R.id.tv_2:
                // Looks up courier tracking for the logistics number and opens LogisticsFragment
                // with the reply.
                sendRequest(RetrofitClient.get()
                                .getService(CommonService.class)
                                .getExpress(mSetUpInBean.childrenDnaVo.logistics),
                        (data) -> LogisticsFragment.launch(getContext(), data));
                break;
            case R.id.tv_3:
                switch (mSetUpInBean.childrenDnaVo.status) {
                    case 2:
                    case 3:
                        // Statuses 2 and 3 send no request; they only show a thank-you toast after
                        // a one-second delay on mHandler, which onDestroyView cancels.
                        mHandler.postDelayed(() ->
                                ActivityUIHelper.toast("感谢您支持，我们会尽快处理您的申请！", getContext()), 1000);
                        break;
                    case 5:
                        if (flag) {
                            ActivityUIHelper.toast("已超出预定回寄时间", getContext());
                        } else {
                            addChildrenDnaReceipt();
                        }
                        break;
                    case 4:
                        // The scanner is launched with request code 1 only after camera permission
                        // is granted. If the denial is permanent the user is sent to the
                        // permission settings page; otherwise a toast is shown.
                        XXPermissions.with(getActivity()).permission(Manifest.permission.CAMERA)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        QrcodeScannerFragment.launch(SetUpInFragment.this, 1);

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            XXPermissions.startPermissionActivity(getContext(), permissions);
                                        } else {
                                            ActivityUIHelper.toast("获取权限失败", getContext());
                                        }
                                    }
                                });
                        break;
                    case 6:
                        sendRequest(RetrofitClient.get()
                                        .getService(CommonService.class)
                                        .getExpress(mSetUpInBean.childrenDnaVo.returnOddNum),
                                (data) -> LogisticsFragment.launch(getContext(), data));
                        break;
                    case 9:
                    case 10:
                    case 41:
                    case 7:
                        getProfile(AppConstants.EXTRA_SERVICE_PHONE);
                        break;
                }
                break;
            case R.id.iv_photo:
                PreviewActivity.openActivity(getActivity(), mImgList, 0, false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies count. Code 23 comes from the termination screen started in
        // showDelDialog and closes this screen; code 1 comes from the QR scanner, and a non-empty
        // qrcode_result is passed to AppUtils.showQrcodeResult.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 23) {
            getActivity().finish();
        }
        if (requestCode == 1) {
            String result = data.getStringExtra("qrcode_result");
            if (TextUtils.isEmpty(result)) return;
            AppUtils.showQrcodeResult(result, this);
        }
    }


    /**
     * Loads a configured value by key and passes its value field to AppUtils.call along with the
     * activity and context. Both contact buttons use it with the service phone key.
     */
    private void getProfile(String key) {
        sendRequest(RetrofitClient.get()
                        .getService(CommonService.class)
                        .getProfile(key),
                (data) -> {
                    AppUtils.call(getActivity(), getContext(), data.value);
                });
    }

    /**
     * Type 1 events reload the record by its own id and re-render it. This needs mSetUpInBean to
     * be loaded already, because its id is read when the event arrives.
     */
    private void commonEvent(CommonEvent event) {
        if (event.mType == 1) {
            sendRequest(RetrofitClient.get()
                            .getService(ArchivesService.class)
                            .getSetUpInArchives(mSetUpInBean.id),
                    (result) -> {
                        mSetUpInBean = result;
                        initData();
                    });
        }
    }

    /**
     * flag is set only by the countdown, at the moment it reaches zero; the status 5 branch of
     * onClick reads it. mCountdown keeps the current loop so showStatus can cancel it.
     */
    private boolean flag = false;
    private NoLeakHandler mHandler;
    private Runnable mCountdown;

    /**
     * Three chained requests: fetch a submit token and store it in the global
     * BaseConstant.SUBMIT_TOKEN, submit the receipt for childrenDnaVo.id, then fetch the record
     * again. Only the last reply reaches the callback, which closes the progress dialog and
     * redraws everything.
     */
    private void addChildrenDnaReceipt() {
        showWaitingProgress();
        sendRequest(RetrofitClient.get()
                        .getService(CommonService.class)
                        .getToken(0)
                        .flatMap(response -> {
                            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                            return RetrofitClient.get()
                                    .getService(CommonService.class)
                                    .addChildrenDnaReceipt(mSetUpInBean.childrenDnaVo.id);
                        })
                        .flatMap(response ->
                                RetrofitClient.get().getService(ArchivesService.class)
                                        .getSetUpInArchives(mSetUpInBean.id)),
                (response) -> {
                    dismissProgress();
                    mSetUpInBean = response;
                    initData();
                });
    }

    /**
     * Item 0 opens the termination screen with request code 23, which onActivityResult answers by
     * finishing this screen. Item 1 loads the history list for this record's id.
     */
    private void showDelDialog() {
        List<String> menuItemList = new ArrayList<>();
        menuItemList.add("终止防丢服务");
        menuItemList.add("历史档案信息");
        mActionSheet = new ActionSheet(getActivity(), "您是否要进行以下操作", menuItemList, (dialog, which) -> {
            switch (which) {
                case 0:
                    TerminationFragment.launch(this, mSetUpInBean.childrenDnaVo.id, 23);
                    break;
                case 1:
                    getChildrenDnaList(mSetUpInBean.id);
                    break;
            }
        }, "#6C6C6C", getResources().getDimensionPixelSize(R.dimen.text_size_14));
        mActionSheet.show();
    }

    /**
     * A screen opened from a push starts MainActivity before it finishes, so the user does not
     * leave the app. Returning true marks the back action as handled here.
     */
    @Override
    public boolean onBackStack() {
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Opens the history screen with the list once it arrives. Any request error closes the
     * progress dialog and shows the no-history toast, whatever the cause.
     */
    private void getChildrenDnaList(int childrenId) {
        showWaitingProgress();
        sendRequest(RetrofitClient.get()
                        .getService(ArchivesService.class)
                        .getChildrenDnaList(childrenId),
                (list) -> {
                    dismissProgress();
                    HistoryArchivesFragment.launch(getContext(), list, childrenId);
                }, e -> {
                    dismissProgress();
                    ActivityUIHelper.toast("暂无历史档案", getContext());
                });
    }
}
