/*
 * Screen showing a user's QR business card: avatar, nickname and a QR code encoding the user id,
 * all taken from launch's arguments. Clicks go from onClick through the single-click aspect and
 * QrCardOnClickClosure to onClickBody, which either starts the QR scanner or, after storage
 * permission, snapshots the card layout to a JPEG and registers it with the gallery. Scan results
 * return in onActivityResult and go to AppUtils.showQrcodeResult. mQrDir and mQrLayout are shared
 * between the save task's background step and its success callback.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.ccser.R;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.MediaScanner;
import com.evrinix.component.photoselector.utils.ImageUtil;
import com.evrinix.component.qrcode.QrcodeScannerFragment;
import com.evrinix.component.utils.ScreenUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 二维码名片
 */
public class QrCardFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "QrCardFragment";
    /**
     * Bundle keys written by launch and read in onViewCreated.
     */
    private static final String USERID = "userId";
    private static final String PICURL = "picUrl";
    private static final String INTENT_NINCKNAME = "ninckname";
    private static final int REQUEST_QRCODE_SCAN = 1;
    // Join point of onClick handed to the single-click aspect
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;
    /**
     * Card layout that the save action snapshots into a bitmap.
     */
    LinearLayout mQrLayout;
    private ImageView mQrcodeImg;
    private ImageView mIvHead;
    private TextView mTvNicname;
    /**
     * Save folder, set in each save's background step and read again in its success callback for
     * scanning.
     */
    File mQrDir;
    private String mNickName;
    private String mUserPicUrl;
    /**
     * Written into the QR code as decimal text.
     */
    private long mUserId;

    static {
        // Builds once per class the static join point for onClick's signature, which onClick pairs
        // with each call's target and view.
        Factory factory = new Factory("QrCardFragment.java", QrCardFragment.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.QrCardFragment", "android.view.View",
                        "v", "", "void"), 112);
    }

    /**
     * Opens this fragment in a title-bar host activity with the user id, avatar URL and nickname
     * in its arguments.
     */
    public static void launch(Context context, long userId, String picUrl, String ninckname) {
        Bundle bundle = new Bundle();
        bundle.putLong(USERID, userId);
        bundle.putString(PICURL, picUrl);
        bundle.putString(INTENT_NINCKNAME,ninckname);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "二维码名片", bundle,
                QrCardFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_qrcard;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come from launch; a missing key gives 0 for the id and null for the strings.
        mUserId = getArguments().getLong(USERID);
        mUserPicUrl = getArguments().getString(PICURL);
        mNickName = getArguments().getString(INTENT_NINCKNAME);
        mQrLayout = view.findViewById(R.id.qr_layout);
        mQrcodeImg = view.findViewById(R.id.qrcode_img);
        mIvHead = view.findViewById(R.id.iv_head);
        mTvNicname = view.findViewById(R.id.tv_nicname);
        findViewById(R.id.tv_scan).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        GlideUtils.loadCircleImage(getContext(),mUserPicUrl,mIvHead);
        mTvNicname.setText(mNickName);
        // Encoding waits 100 ms so mQrcodeImg has a measured width; that width, through dp2px,
        // sets the code size, and the launcher icon is passed as the logo bitmap. The code is
        // built in executeUITask's first callback and shown through Glide in the second.
        mQrcodeImg.postDelayed(() -> {
            executeUITask(() -> {
                Bitmap bitmap = ImageUtil.getBitmap(getContext(), R.mipmap.ic_launcher);
                return QRCodeEncoder.syncEncodeQRCode(mUserId + "",
                        BGAQRCodeUtil.dp2px(getContext(), mQrcodeImg.getMeasuredWidth()), Color.parseColor("#000000"), bitmap);
            }, (bitmap) -> {
                GlideUtils.localBitmapImage(getContext(), bitmap, mQrcodeImg);
            }, null);
        }, 100);
    }

    /**
     * Click handling run by QrCardOnClickClosure once the single-click aspect lets the call
     * proceed; point is not read.
     */
    static void onClickBody(QrCardFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_scan://扫一扫
                QrcodeScannerFragment.launch(fragment, REQUEST_QRCODE_SCAN);
                break;
            case R.id.tv_save: //保存
                // Save first asks for the storage permission group; on grant, the snapshot and
                // file write run in an observable handed to executeBkgTask, and the success
                // callback then announces the file to the gallery.
                XXPermissions.with(fragment.getActivity())
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // 获取权限成功
                                fragment.showWaitingProgress();
                                Observable<String> observable = ObservableHelper.create(() -> {
                                    // The folder is created on demand before each save.
                                    fragment.mQrDir = new File(PathManager.EXTERNAL_PATH_CROTG);
                                    if (!fragment.mQrDir.exists()) {
                                        fragment.mQrDir.mkdirs();
                                    }
                                    // Names carry the current time in milliseconds, as in
                                    // QR_<millis>.jpg, so saves made at different moments get
                                    // different files.
                                    final String file =new File(fragment.mQrDir.toString(),"QR_"+System.currentTimeMillis()+".jpg").toString();
                                    // The snapshot is of the whole mQrLayout, not only the QR
                                    // image view.
                                    Bitmap cacheBitmap = ScreenUtils.snapShotView(fragment.mQrLayout);
                                    FileHelper.saveBitmapToFile(cacheBitmap,file);
                                    return file;
                                });
                                fragment.executeBkgTask(observable, (file) -> {
                                    fragment.dismissProgress();
                                    ActivityUIHelper.toast("已保存至系统相册！", fragment.getContext());
                                    // The saved file reaches the gallery three ways: MediaScanner
                                    // on the folder, a MediaStore insert of the decoded bitmap,
                                    // and a scan broadcast for the file's Uri.
                                    MediaScanner mediaScanner = new MediaScanner(fragment.getContext());
                                    mediaScanner.scanFile(fragment.mQrDir);
                                    File savedFile = new File(file);
                                    //使用MediaStore 存储
                                    MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), BitmapFactory.decodeFile(savedFile.getAbsolutePath()),
                                            savedFile.getName(), null);
                                    //其他手机图库能看到
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri contentUri = Uri.fromFile(savedFile);
                                    mediaScanIntent.setData(contentUri);
                                    fragment.getActivity().sendBroadcast(mediaScanIntent);
                                }, (e) -> {
                                    // Any failure in the background step closes the progress and
                                    // toasts the exception message after the failure text.
                                    fragment.dismissProgress();
                                    ActivityUIHelper.toast("保存失败" + e.getMessage(), fragment.getContext());
                                });
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When the user chose never to be asked again, the app's
                                // permission settings page opens instead of a toast.
                                if (never) {
                                    XXPermissions.startPermissionActivity(fragment.getContext(), permissions);
                                } else {
                                    ActivityUIHelper.toast("获取权限失败", fragment.getContext());
                                }
                            }
                        });
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The state array order (fragment, view, join point) must match the casts in
            // QrCardOnClickClosure.run; the aspect decides whether the closure runs.
            JoinPoint point = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
            Object[] args = {this, view, point};
            // 69648 are the AspectJ flags linking the closure with its join point
            SingleClickAspect.aspectOf()
                    .aroundJoinPoint(new QrCardOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged, since onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and an empty scan text is dropped before
        // showQrcodeResult.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_QRCODE_SCAN: //扫描成功
                // The scanner returns its text under the qrcode_result extra.
                String qrcode_result = data.getStringExtra("qrcode_result");
                if (TextUtils.isEmpty(qrcode_result)) {
                    return;
                }
                AppUtils.showQrcodeResult(qrcode_result, this);
                break;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as is and no value
        // is ever returned.
        throw (T) thrown;
    }
}
