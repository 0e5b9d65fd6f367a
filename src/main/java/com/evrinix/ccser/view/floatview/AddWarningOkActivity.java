/*
 * Confirmation screen that turns the warning fields in AddWarningActivity.warningString into one
 * SMS text and shows it with its recipient for approval. On approval it sends the text and passes
 * all nineteen fields to AddWarningPresenter. The presenter is injected in setupActivityComponent,
 * attached in configViews and detached in onDestroy, and it reports back through showaddWarning or
 * showError. initDatas prepares MMS settings, which sendMessage later reads from a background
 * thread.
 */
package com.evrinix.ccser.view.floatview;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.klinker.android.send_message.ApnUtils;
import com.klinker.android.send_message.Message;
import com.klinker.android.send_message.Transaction;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFloatComponent;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.Settings;
import com.evrinix.ccser.util.ThanksGold;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.floatview.AddWarningContract;
import com.evrinix.ccser.view.presenter.floatview.AddWarningPresenter;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 *  发布预警确认页面：以短信发送走失信息并上传预警数据
 */
public class AddWarningOkActivity extends BaseActivity implements AddWarningContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rtv_ok)
    RoundTextView rtv_ok;

    @Inject
    AddWarningPresenter mPresenter;

    /**
     * Loaded in initSettings and possibly replaced when APN setup finishes. sendMessage reads the
     * MMSC, proxy and port from whatever object this holds at send time.
     */
    private Settings settings;
    /**
     * Set in send and read later by the dialog's ok callback.
     */
    private String phone;



    @Override
    public int getLayoutId() {
        return R.layout.activity_float_addwarningok;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFloatComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        initSettings();
    }


    @Override
    public void configViews() {
        // mPresenter is dereferenced here, so setupActivityComponent must already have injected
        // it.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    private void initSettings() {
        settings = Settings.get(this);
        // APN setup runs only when no MMSC is stored and the device is below Lollipop. On Lollipop
        // and later the stored settings are used as they are, even if empty.
        if (TextUtils.isEmpty(settings.getMmsc()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            initApns();
        }
    }

    private void initApns() {

        ApnUtils.initDefaultApns(this, new ApnUtils.OnApnFinishedListener() {
            @Override
            public void onFinished() {
                // Re-reads settings once ApnUtils reports it is finished. A send started before
                // this callback still uses the earlier settings object.
                settings = Settings.get(AddWarningOkActivity.this, true);
            }
        });
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }




    @OnClick(R.id.rtv_ok)
    void rtv_okClick(View view) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits a single Boolean that is true only when both SEND_SMS and READ_SMS are
        // granted. A partial grant leads to the missing-permission dialog.
        rxPermissions.request(Manifest.permission.SEND_SMS , Manifest.permission.READ_SMS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // This is the static array filled by AddWarningActivity. The text
                            // below needs at least 18 entries and send needs 19, or the code fails
                            // with an index out of bounds.
                            String[] warningString = AddWarningActivity.warningString;
                            String sex = "未知";
                            // Index 3 is a code string: "1" gives 男 and "2" gives 女. Anything
                            // else, including null, leaves 未知.
                            if("1".equals(warningString[3])){
                                sex = "男";
                            }else if("2".equals(warningString[3])){
                                sex = "女";
                            }


                            // The pieces appear in this order: index 2, the sex label, index 4
                            // followed by 岁, index 8, then indices 12, 13, 14 and 11 joined with
                            // no separator, then index 7 and the contact at index 16. A null entry
                            // is appended as the text null.
                            StringBuffer sb = new StringBuffer();
                            sb.append(warningString[2])
                                    .append("  " + sex + "  ")
                                    .append(warningString[4])
                                    .append("岁  " + "于")
                                    .append(warningString[8])
                                    .append("在")
                                    .append(warningString[12])
                                    .append(warningString[13])
                                    .append(warningString[14])
                                    .append(warningString[11]).append("附近丢失，")
                                    .append(warningString[7]).append("  请联系").append(warningString[16]);

                            // The reward suffix is added for any value other than the exact string
                            // "0", so an empty string or "00" still adds it.
                            if (!"0".equals(warningString[17])) {
                                sb.append("  悬赏")
                                        .append(ThanksGold.Chu(warningString[17]))
                                        .append("元");
                            }
                            send(sb.toString());

                        } else {
                            PermissDialog.showMissingPermissionDialog(AddWarningOkActivity.this);
                        }
                    }
                });


    }


    private void send(final String content) {
        phone = "12110";
        phone = "12110";
        // Nothing is sent or uploaded unless the dialog's ok callback runs.
        CommonDialog.showDialog(this,"收件人："+phone,content,new CommonDialog.OkBtnClickListener() {
            @Override
            public void ok() {
                // sendMessage returns at once because it starts its own thread. The upload below
                // therefore does not wait for, or depend on, the SMS.
                sendMessage(phone,content);//发送短信
                //上传数据到后台

                String[] warningString = AddWarningActivity.warningString;
                mPresenter.addWarning( warningString[0],warningString[1],warningString[2],warningString[3],warningString[4],warningString[5],warningString[6],warningString[7],warningString[8],warningString[9],warningString[10],warningString[11],warningString[12],warningString[13],warningString[14],warningString[15],warningString[16],warningString[17],warningString[18]);

            }
        });
    }


    public void sendMessage(final String mobile, final String msg) {
        // Each call starts a new thread, so two confirmations start two independent sends.
        new Thread(new Runnable() {

            @Override
            public void run() {
                com.klinker.android.send_message.Settings settingsSend = new com.klinker.android.send_message.Settings();

                settingsSend.setMmsc(settings.getMmsc());
                settingsSend.setProxy(settings.getMmsProxy());
                settingsSend.setPort(settings.getMmsPort());
                settingsSend.setUseSystemSending(true);
                Transaction transaction = new Transaction(AddWarningOkActivity.this,settingsSend);
                Message message = new Message(msg,mobile);
                transaction.sendNewMessage(message,0L);

            }
        }).start();
    }



    @Override
    public void showaddWarning() {
        // Posts a RefressBean of type 3 before finishing, so subscribers that are still registered
        // receive it. This activity's own handler only checks for type 2.
        EventBus.getDefault().post(new RefressBean(3));
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void complete() {

    }


    /**
     * EventBus 接收刷新事件
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean data) {
        if (data.getType() == 2) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // detachView is skipped when mPresenter was never injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


}
