/*
 * Shows one volunteer exchange record, collects a signature for it, then snapshots the signed form
 * and uploads it. launch puts the record into the fragment arguments, onViewCreated reads it back,
 * and initData fills the labels. A SignatureEvent, subscribed in onCreate, delivers the signature
 * image path, which shows the image and unlocks the OK button. Pressing OK renders mRlEntrust to a
 * JPEG, then authorize fetches a submit token and sends the file with the record id as a multipart
 * request. Success closes the host activity, and failure shows a dialog with the error
 * description.
 */
package com.evrinix.ccser.volunteers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.event.SignatureEvent;
import com.evrinix.ccser.user.archives.SignatureFragment;
import com.evrinix.ccser.volunteers.ben.VolunteersBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ScreenUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VolunteersFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The Bundle key for the record; launch writes it and onViewCreated reads it back under the
     * same name.
     */
    private static final String VOLUNTEERSBEAN = "VolunteersBean";
    private VolunteersBean mVolunteers;

    private RelativeLayout mRlEntrust;
    private ImageView mSignImg;
    private ImageView mExchangeSign;
    private TextView mUserName;
    private TextView mExchangeType;
    private TextView mExchangeValue;
    private TextView mExchangeMoney;
    private TextView mExchangeAddress;
    private TextView mExchangeTime;
    private Button mBtnOk;
    private File imageCacheDir;

    /**
     * Copied from the record in initData and sent as the form field "id" in authorize.
     */
    private int mVolunteersId;

    /**
     * An empty string means no signature file is held; onClick tests this to choose between
     * opening the signature screen and deleting the current file.
     */
    private String mSignatureFile = "";
    /**
     * Gates the OK button; only signatureEvent sets it, and onClick does not clear it when it
     * deletes the file.
     */
    private boolean isSignature = false;

    /**
     * Wraps the record in a Bundle and starts the title-bar host activity, which shows this
     * fragment under the exchange title.
     */
    public static void launch(Context context, VolunteersBean volunteersBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VOLUNTEERSBEAN, volunteersBean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "志愿者兑换",
                bundle, VolunteersFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed before the view exists, yet signatureEvent dereferences mExchangeSign and
        // mSignImg, so the event must arrive after onViewCreated has bound them.
        subscribeEvent(SignatureEvent.class, this::signatureEvent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_volunteers;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on arguments set by launch; without them this call or initData throws a
        // NullPointerException.
        mVolunteers = getArguments().getParcelable(VOLUNTEERSBEAN);
        mRlEntrust = view.findViewById(R.id.rl_entrust);
        mUserName = view.findViewById(R.id.user_name);
        mExchangeType = view.findViewById(R.id.exchange_type);
        mExchangeValue = view.findViewById(R.id.exchange_value);
        mExchangeMoney = view.findViewById(R.id.exchange_money);
        mExchangeAddress = view.findViewById(R.id.exchange_address);
        mExchangeTime = view.findViewById(R.id.exchange_time);
        mSignImg = view.findViewById(R.id.sign_img);
        mExchangeSign = view.findViewById(R.id.exchange_sign);
        mBtnOk = view.findViewById(R.id.btn_ok);
        mSignImg.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        initData();
    }

    private void initData() {

        mVolunteersId = mVolunteers.id;

        mUserName.setText("申 请 人：" + mVolunteers.username);
        // A type of "0" gets the love-value label; any other string, including null, gets the
        // love-coin label.
        if ("0".equals(mVolunteers.type)) {
            mExchangeType.setText("兑换类型：爱心值");
        } else {
            mExchangeType.setText("兑换类型：爱心币");
        }
        mExchangeValue.setText("兑换数值：" + mVolunteers.exchangeValue);
        mExchangeMoney.setText("兑换金额：" + mVolunteers.money + "元");
        mExchangeAddress.setText("兑换地：" + mVolunteers.name);
        mExchangeTime.setText("申请时间：" + mVolunteers.addTime);
    }

    /**
     * Records the signature path, hides the placeholder view and loads the image file into
     * mSignImg with Glide.
     */
    private void signatureEvent(SignatureEvent signatureEvent) {
        isSignature = true;
        this.mSignatureFile = signatureEvent.signaturePath;
        this.mExchangeSign.setVisibility(View.GONE);
        File file = new File(signatureEvent.signaturePath);
        Glide.with(getContext())
                .load(file)
                .into(mSignImg);
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_img:
                // With no signature this opens the signature screen; with one, a tap deletes the
                // file and clears the path, so the next tap opens the screen again.
                if (TextUtils.isEmpty(mSignatureFile)) {
                    SignatureFragment.launch(getContext());
                } else {
                    FileHelper.deleteFile(mSignatureFile);
                    mSignatureFile = "";
                }
                break;

            case R.id.btn_ok:
                if (isSignature) {
                    // Snapshot the signed form to a file in the background, then upload it
                    executeBkgTask(
                            ObservableHelper.create(() -> {
                                // Creates the output directory if it is missing; the millisecond
                                // timestamp gives each press a new file name such as <millis>.jpg.
                                imageCacheDir = new File(PathManager.EXTERNAL_PATH_CROTG);
                                if (!imageCacheDir.exists()) {
                                    imageCacheDir.mkdirs();
                                }
                                String mLocalPath = new File(imageCacheDir.toString(), System.currentTimeMillis() + ".jpg").toString();
                                // Writes the rendered mRlEntrust layout, which includes the
                                // filled-in fields and the signature image, to that path; the path
                                // becomes the task's result.
                                FileHelper.saveBitmapToFile(ScreenUtils.snapShotView(mRlEntrust), mLocalPath);
                                return mLocalPath;
                            }),
                            mLocalPath -> {
                                // The result arrives untyped, so it is cast back to the String
                                // path built above.
                                authorize((String)mLocalPath);
                            },
                            throwable -> ActivityUIHelper.toast(getString(R.string.screen_img_save_fair), getContext()));
                } else {
                    ActivityUIHelper.toast("请先核对信息并签名", getContext());
                }

                break;
        }
    }

    private void authorize(String mLocalPath) {
        showWaitingProgress();
        // The snapshot already contains the signature image, so the separate signature file is
        // deleted before uploading.
        FileHelper.deleteFile(mSignatureFile);

        MediaItem item = new MediaItem();
        item.mLocalPath = mLocalPath;
        File file = item.getFile();

        // Sends the id as a plain text part; for example, id 42 becomes "42".
        RequestBody id = RequestBody.create(MediaType.parse("form-data"), mVolunteersId + "");
        // The file part's media type comes from the MediaItem built from the snapshot path.
        RequestBody requestFile = RequestBody.create(MediaType.parse(item.getFileType()), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Requests a token first and stores its data in BaseConstant.SUBMIT_TOKEN; the update
        // request is built only after that, inside flatMap.
        sendRequest(((RetrofitClient.get().getService(CommonService.class).getToken(0)
                .flatMap(response -> {
                    BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                    return RetrofitClient.get().getService(ScanQrcodeService.class).updateMdExchangeRecord(body, id);
                }))), o -> {
            dismissProgress();

            ActivityUIHelper.toast("兑换成功", getContext());
            FileHelper.deleteFile(mSignatureFile);
            // On success the host activity is closed, which also closes this fragment.
            getActivity().finish();
        }, e -> {
            dismissProgress();
            CommonDialog commonDialog = new CommonDialog(getContext());
            // The dialog ignores outside touches and the back key, so only its OK button dismisses
            // it.
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.setTitle(R.string.alert);

            // Expects the error from sendRequest to be a TaskException; its desc becomes the
            // dialog message.
            commonDialog.setMessage(((TaskException) e).desc);
            commonDialog.setOkBtn(R.string.ok, view -> commonDialog.dismiss());
            commonDialog.show();
        });
    }
}
