/*
 * Builds a DNA-testing authorization for one archive and uploads it. It fills an on-screen entrust
 * form from the logged-in user and collects a handwritten signature, then snapshots the form into
 * a JPEG. The archive id comes from the launch bundle. The signature file path arrives through a
 * SignatureEvent, which also sets isSignature. On confirm, a background task renders mRlEntrust to
 * a file. authorize then fetches a submit token and posts the image with the archive id and time
 * as multipart fields. On success it broadcasts CommonEvent(3) and closes. The temporary signature
 * file is deleted when the signature is cleared, when uploading, and on back.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.SignatureEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.views.HaloButton;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 档案授权
 */
public class AutArchivesFragment extends BaseFragment implements View.OnClickListener, OnBackStackListener {
    private static final String TAG = AutArchivesFragment.class.getSimpleName();
    private final static String ARCHIVESID = "archivesId"; //档案ID

    private RelativeLayout mRlEntrust;
    private TextView mTvShuRen;
    private TextView mTvShuTime;
    private ImageView mIvQian;
    private TextView mTvDanTime;
    private TextView mTvDanweiName;
    private TextView mTvDanweiIdcard;
    private HaloButton mHalobtnOk;
    private int mArchivesId;
    private File mAuthorization;
    /**
     * Path of the temporary signature image; the empty string means no signature is held, and
     * onClick uses that to choose between opening and clearing.
     */
    private String mSignatureFile = "";
    /**
     * Time string shown on the form, kept so that authorize sends the same value the snapshot
     * displays.
     */
    private String mAutTime;
    /**
     * Gates the confirm button: without a signature the upload is refused with a toast.
     */
    private boolean isSignature = false; //是否手写了电子签名

    public static void launch(Context ctx, int archivesId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARCHIVESID, archivesId);
        ctx.startActivity(TitleBarFragmentActivity
                .createIntent(ctx, "授权DNA检测", bundle, AutArchivesFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(SignatureEvent.class, event -> signatureEvent(event));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mArchivesId = getArguments().getInt(ARCHIVESID);
        mRlEntrust = view.findViewById(R.id.rl_entrust);
        mTvShuRen = view.findViewById(R.id.tv_shu_ren);
        mTvShuTime = view.findViewById(R.id.tv_shu_time);
        mIvQian = view.findViewById(R.id.iv_qian);
        mHalobtnOk = view.findViewById(R.id.halobtn_ok);
        mTvDanTime = view.findViewById(R.id.tv_dan_time);
        mTvDanweiName = view.findViewById(R.id.tv_danwei_name);
        mTvDanweiIdcard = view.findViewById(R.id.tv_danwei_idcard);

        mIvQian.setOnClickListener(this);
        mHalobtnOk.setOnClickListener(this);

        initdata();
    }

    private void initdata() {
        if (SessionHelper.isLoggedIn(getContext())) {
            // Loads the user off the UI thread, then fills both the entrust header and the unit
            // section with the user's real name, id card and the current date and time.
            executeUITask(() -> SessionHelper.getLoginUser(getContext()), user -> {
                mTvShuRen.setText(String.format("委托人：%s", user.getRealName()));
                mTvShuTime.setText(DateTimeUtils.getDate());
                mAutTime = DateTimeUtils.getTime();
                mTvDanTime.setText(String.format("委托时间：%s", mAutTime));
                mTvDanweiName.setText(user.getRealName());
                mTvDanweiIdcard.setText(user.getIdCard());
            }, null);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qian: //手写电子签名
                // The signature image toggles: the first tap opens the signing screen, and a tap
                // while a signature is held deletes the file and blanks the image so the user can
                // sign again.
                if (TextUtils.isEmpty(mSignatureFile)) {
                    SignatureFragment.launch(getContext());
                } else {
                    FileHelper.deleteFile(mSignatureFile);
                    mSignatureFile = "";
                    isSignature = false;
                    mIvQian.setImageDrawable(null);
                }
                break;
            case R.id.halobtn_ok: //图片操作，授权
                if (isSignature) {
                    // The snapshot is written under the crotg directory, created on first use,
                    // with the current milliseconds as the file name, so repeated confirms produce
                    // separate files.
                    executeBkgTask(ObservableHelper.create(() -> {
                        mAuthorization = new File(PathManager.EXTERNAL_PATH_CROTG);
                        if (!mAuthorization.exists()) {
                            mAuthorization.mkdirs();
                        }
                        String imageName = System.currentTimeMillis() + ".jpg";
                        File file = new File(mAuthorization.toString(), imageName);
                        String path = file.toString();
                        // The whole entrust layout is captured, including the signature image, so
                        // the uploaded JPEG carries the signature itself.
                        FileHelper.saveBitmapToFile(ScreenUtils.snapShotView(mRlEntrust), path);
                        return path;
                    }), path -> authorize(path), error -> ActivityUIHelper
                            .toast(getString(R.string.screen_img_save_fair), getContext()));
                } else {
                    ActivityUIHelper.toast("请输入电子签名", getContext());
                }
                break;
        }
    }

    private void authorize(String path) {
        showWaitingProgress();
        // The signature is already baked into the snapshot, so its source file is removed before
        // uploading.
        FileHelper.deleteFile(mSignatureFile);
        MediaItem mediaItem = new MediaItem();
        mediaItem.mLocalPath = path;
        File file = mediaItem.getFile();
        MediaType type = MediaType.parse("form-data");
        RequestBody archivesId = RequestBody.create(type, mArchivesId + "");
        // The form time gets ":00" appended before it is sent, e.g. a displayed value ending in
        // minutes becomes one ending in seconds.
        RequestBody autTime = RequestBody.create(type, mAutTime + ":00");
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(mediaItem.getFileType()), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The token request runs first and flatMap chains the upload after it, so
        // BaseConstant.SUBMIT_TOKEN is set before authorize is issued.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getToken(0).flatMap(tokenResponse -> {
                    BaseConstant.SUBMIT_TOKEN = tokenResponse.mData.toString();
                    return RetrofitClient.get().getService(CommonService.class)
                            .authorize(body, archivesId, autTime);
                }), result -> {
            dismissProgress();
            ActivityUIHelper.toast("授权成功", getContext());
            // Type 3 is broadcast on the shared EventBus so subscribers elsewhere can react to the
            // new authorization.
            EventBus.getDefault().post(new CommonEvent(3));
            FileHelper.deleteFile(mSignatureFile);
            getActivity().finish();
        });
    }

    private void signatureEvent(SignatureEvent signatureEvent) {
        isSignature = true;
        // Storing the path flips the signature toggle in onClick to its clear branch.
        mSignatureFile = signatureEvent.signaturePath;
        File file = new File(signatureEvent.signaturePath);
        Glide.with(getContext()).load(file).into(mIvQian);
    }

    @Override
    public boolean onBackStack() {
        // Leaving the screen discards any signature not yet uploaded.
        if (!TextUtils.isEmpty(mSignatureFile)) {
            FileHelper.deleteFile(mSignatureFile);
            mSignatureFile = "";
        }
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_aut_archives;
    }
}
