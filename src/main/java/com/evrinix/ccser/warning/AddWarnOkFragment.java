/*
 * Publishes a lost-person warning, first by SMS and then to the server. A click builds a text
 * description from the AddWarnBean, requests the SMS and phone-state permissions, and sends the
 * text to RetrofitClient.BASE_PHONE_NUM with a broadcast PendingIntent for the sent status. The
 * fragment also subscribes to SmsSendEvent; a successful event disables the button and opens a
 * confirmation dialog. Confirming runs an ordered request chain: delete old images if delJSONArray
 * is non-empty, upload new media if there is any, then fetch a submit token and post the warning.
 * The SmsReceiver is registered on the first send and unregistered in onDestroy.
 */
package com.evrinix.ccser.warning;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.SmsSendEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.bean.AddWarnBean;
import com.evrinix.ccser.warning.receiver.SmsReceiver;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.HaloButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布预警
 */
public class AddWarnOkFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "AddWarnOkFragment";

    /**
     * Read from the arguments in onViewCreated; the message text, the image uploads and addWarning
     * all read from it, so it must be set before any click.
     */
    private AddWarnBean mAddWarnBean;

    /**
     * Bundle key shared by launch, which writes the bean, and onViewCreated, which reads it back.
     */
    private static final String ADDWARNBEAN = "AddWarnBean";
    private HaloButton mHalobuttonOk;
    private TextView mBtnText;

    /**
     * Puts the bean into the argument bundle and starts TitleBarFragmentActivity hosting this
     * fragment under the given title.
     */
    public static void launch(Context context, AddWarnBean mAddWarnBean) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(ADDWARNBEAN, mAddWarnBean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "发布预警", mBundle, AddWarnOkFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate so the handler is already in place before onClick can send any
        // SMS.
        subscribeEvent(SmsSendEvent.class, event -> smsSendEvent(event));
    }

    /**
     * Created at most once; the non-null check in smsSendEvent keeps repeated success events from
     * opening a second dialog.
     */
    private CommonDialog mSmsDialog;

    /**
     * Stays null until the first sendSMS call, which registers it once; onDestroy unregisters it
     * and clears the field.
     */
    private SmsReceiver mSmsReceiver;

    @Override
    public void onDestroy() {
        // Needed because the receiver is only registered if sendSMS has run at least once.
        if (mSmsReceiver != null) {
            getContext().unregisterReceiver(mSmsReceiver);
            mSmsReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAddWarnBean = getArguments().getParcelable(ADDWARNBEAN);
        mHalobuttonOk = view.findViewById(R.id.halobutton_ok);
        mBtnText = view.findViewById(R.id.btn_text);
        mHalobuttonOk.setOnClickListener(this);

        // With no SIM card the button is disabled and relabelled, so the permission request and
        // SMS path can't start.
        if (!AppUtils.hasSimCard(getContext())){
            mHalobuttonOk.setEnabled(false);
            mBtnText.setText("请插入SIM卡");
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_addwarnok;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.halobutton_ok) {
            StringBuffer stringBuffer = new StringBuffer();
            // The text is built in order from name, gender, age, lost time, address, phone,
            // contacts and optional reward; e.g. gender 2 and age 5 give "<name>  女 5岁 于 <time>
            // 在<address>附近丢失， 请联系<phone><contacts>".
            stringBuffer.append(mAddWarnBean.name + " ");
            // Gender codes: 1 maps to 男, 2 to 女, and any other value to 未知.
            if (mAddWarnBean.gender == 1)
                stringBuffer.append(" 男 ");
            else if (mAddWarnBean.gender == 2)
                stringBuffer.append(" 女 ");
            else
                stringBuffer.append(" 未知 ");
            stringBuffer.append(mAddWarnBean.age +"岁 于 ");
            stringBuffer.append(mAddWarnBean.lostTime+ " 在");
            stringBuffer.append(mAddWarnBean.lostAddress);
            stringBuffer.append("附近丢失，");
            stringBuffer.append(" 请联系");
            stringBuffer.append(mAddWarnBean.phone);
            stringBuffer.append(mAddWarnBean.contacts);
            // The reward clause is left out only when thanksGold is exactly the string "0"; any
            // other value, null included, goes through ThanksGold.Chu and is appended with "元".
            if (!"0".equals(mAddWarnBean.thanksGold))
            stringBuffer.append("悬赏"+ThanksGold.Chu(mAddWarnBean.thanksGold)+"元");
            String content = stringBuffer.toString();

        XXPermissions.with(getContext())
                .permission("android.permission.SEND_SMS")
                .permission("android.permission.READ_PHONE_STATE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        sendSMS(RetrofitClient.BASE_PHONE_NUM, content);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the permission was permanently refused, so the
                        // settings page is opened; otherwise a toast reports the failure.
                        if (never) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ActivityUIHelper.toast("获取权限失败", getContext());
                        }
                    }
                });
        }
    }


    /**
     * Both the PendingIntent and the receiver's IntentFilter use the action "SENT_SMS_ACTION",
     * which is how the send status gets back to this fragment; the receiver is registered before
     * sending so the status broadcast is not missed.
     */
    public void sendSMS(String smsPhone, String content) {
        //单条短信超过70字按照多条短信来发送
        Intent sentIntent = new Intent("SENT_SMS_ACTION");
        PendingIntent sentPI = PendingIntent.getBroadcast(getContext(), 0, sentIntent, 0);
        if (mSmsReceiver == null) {
            mSmsReceiver = new SmsReceiver();
            getContext().registerReceiver(mSmsReceiver, new IntentFilter("SENT_SMS_ACTION"));//注册一下短信发送状态的广播
        }
        SmsManager smsManager = SmsManager.getDefault();
        // Text longer than 70 characters is split by divideMessage and sent as a multipart
        // message; shorter text goes out as one message.
        if (content.length() > 70) {
            ArrayList<String> divideContent = smsManager.divideMessage(content);
            //需要把PendingIntent放到集合中，否则接受不到发送成功的状态
            ArrayList<PendingIntent> sentIntentList = new ArrayList<>();
            // Adds the same sentPI once per part so the list length matches the part count; if
            // divideMessage returns 3 parts, the list holds sentPI three times.
            for (int i = 0; i < divideContent.size(); i++) {
                sentIntentList.add(sentPI);
            }
            // The delivery-intent argument is null, so only the sent status is reported, not the
            // delivery status.
            smsManager.sendMultipartTextMessage(smsPhone, null, divideContent, sentIntentList, null);
        } else {
            smsManager.sendTextMessage(smsPhone, null, content, sentPI, null);
        }
    }

    private void smsSendEvent(SmsSendEvent event) {
        if (event.isSuccess) {

            // Disabled on success so the same warning SMS can't be sent a second time.
            mHalobuttonOk.setEnabled(false);
            if (mSmsDialog != null)
                return;
            mSmsDialog = new CommonDialog(getContext());
            mSmsDialog.setTitle(R.string.key_reset_hint_title);
            mSmsDialog.setMessage("已成功发送报警短信");
            // Confirming starts one of four request paths, chosen by whether delJSONArray is
            // non-empty and whether mediaList has items; every path ends in addWarning.
            mSmsDialog.setOkBtn(R.string.ok, view -> {
                StatsReportHelper.reportCountEvent(getContext(), "Click_Warn", "预警开启");
                showProgress("预警信息发布中");
                    if (!TextUtils.isEmpty(mAddWarnBean.delJSONArray)) {

                        if (mAddWarnBean.mediaList != null && mAddWarnBean.mediaList.size() > 0) {
                            // Old images are deleted first, and the new media is uploaded only
                            // inside the delete callback, so the upload waits for the delete to
                            // finish.
                            sendRequest(RetrofitClient.get().getService(CommonService.class).deleteChildrenImgAll(mAddWarnBean.delJSONArray), result -> {
                                addChildrenImg(mAddWarnBean.mediaList);
                            });
                        } else {
                            sendRequest(RetrofitClient.get().getService(CommonService.class).deleteChildrenImgAll(mAddWarnBean.delJSONArray), result -> {
                                addWarning(mAddWarnBean.cid, mAddWarnBean.name, mAddWarnBean.gender, mAddWarnBean.age, mAddWarnBean.features, mAddWarnBean.information,
                                        mAddWarnBean.lostTime, mAddWarnBean.longitude, mAddWarnBean.latitude, mAddWarnBean.lostAddress, mAddWarnBean.province, mAddWarnBean.city, mAddWarnBean.county
                                        , mAddWarnBean.contacts, mAddWarnBean.phone, mAddWarnBean.thanksGold, mAddWarnBean.status);
                            });
                        }
                    } else {
                        if (mAddWarnBean.mediaList != null && mAddWarnBean.mediaList.size() > 0) {
                            addChildrenImg(mAddWarnBean.mediaList);
                        } else {
                            addWarning(mAddWarnBean.cid, mAddWarnBean.name, mAddWarnBean.gender, mAddWarnBean.age, mAddWarnBean.features, mAddWarnBean.information,
                                    mAddWarnBean.lostTime, mAddWarnBean.longitude, mAddWarnBean.latitude, mAddWarnBean.lostAddress, mAddWarnBean.province, mAddWarnBean.city, mAddWarnBean.county
                                    , mAddWarnBean.contacts, mAddWarnBean.phone, mAddWarnBean.thanksGold, mAddWarnBean.status);
                        }
                    }
                // Dismissed as soon as the request chain is started; the progress indicator shown
                // above stays until addWarning's callback clears it.
                mSmsDialog.dismiss();
            });
            mSmsDialog.show();
        } else {
            // No dialog is shown on failure, and the button stays enabled so the user can retry.
            ActivityUIHelper.toast("暂未检测到成功发送报警信息，请稍候再试！", getContext());
        }
    }


    /**
     * Wraps each media file as a multipart part named "files" with a wildcard media type and
     * uploads them all in one request tagged with cid; addWarning runs only in that request's
     * callback.
     */
    private void addChildrenImg(List<MediaItem> mediaList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (MediaItem mediaItem : mediaList) {
            files.add(mediaItem.getFile());
        }
        for (File file : files) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("*/*"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("files", file.getName(), photoRequestBody);
            parts.add(photo);
        }
        sendRequest(RetrofitClient.get().getService(CommonService.class).addChildrenImg(parts, mAddWarnBean.cid), response -> {
            addWarning(mAddWarnBean.cid, mAddWarnBean.name, mAddWarnBean.gender, mAddWarnBean.age, mAddWarnBean.features, mAddWarnBean.information,
                    mAddWarnBean.lostTime, mAddWarnBean.longitude, mAddWarnBean.latitude, mAddWarnBean.lostAddress, mAddWarnBean.province, mAddWarnBean.city, mAddWarnBean.county
                    , mAddWarnBean.contacts, mAddWarnBean.phone, mAddWarnBean.thanksGold, mAddWarnBean.status);
        });
    }

    /**
     * Fetches a submit token with getToken(0) and stores it in the shared static
     * BaseConstant.SUBMIT_TOKEN before the addWarning request is built, so the token is always
     * stored before the warning is posted.
     */
    private void addWarning(int cid, String name, int gender, int age, String features, String information, String lostTime,
                            double longitude, double latitude, String lostAddress, String province, String city, String county, String contacts, String phone, String thanksGold, int status) {
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(WarningService.class).addWarning(cid, name,
                    gender, age, features, information,
                    lostTime, longitude, latitude, lostAddress, province, city,
                    county, contacts, phone, thanksGold, status);
        }), response -> {
            dismissProgress();
            ActivityUIHelper.toast("发布成功", getContext());
            // Posts CommonEvent(2) on the event bus to tell other subscribers about the new
            // warning, then closes the host activity.
            EventBus.getDefault().post(new CommonEvent(2));
            getActivity().finish();
        });
    }

}
