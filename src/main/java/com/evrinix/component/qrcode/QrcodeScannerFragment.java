/*
 * Provides a camera QR scanner screen that returns decoded text to the fragment that launched it.
 * Scanning starts in onStart once camera permission is granted and stops in onStop. An image
 * picked from the album is decoded the same way, with isAlbum marking that source. Results arrive
 * in onScanQRCodeSuccess, which sets the activity result and closes the screen. Every click goes
 * through onClick, which hands the work to SingleClickAspect, and the aspect runs
 * onClick_aroundBody0 through the closure class.
 */
package com.evrinix.component.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.GlideEngine;
import com.evrinix.component.qrcode.event.QrCardEvent;
import com.evrinix.component.views.AppTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码扫描
 */

public class QrcodeScannerFragment extends BaseFragment implements View.OnClickListener, QRCodeView.Delegate {

    private static final String TAG = "QrcodeScannerFragment";
    /**
     * Join point for onClick's execution, built once in the static initializer and used by each
     * onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private ZXingView mZBarView;
    private View mRightBar;
    private TextView mRightBarText;
    private AppTitleBar mTitleBar;
    private ImageView mQrLineView;
    private TextView mTvMyQr;
    /**
     * Extra key under which the decoded text goes back in the result Intent.
     */
    public static final String QRCODE_RESULT = "qrcode_result";

    static {
        ajc$preClinit();
    }

    // 织入 @SingleClick 切面所需的静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("QrcodeScannerFragment.java", QrcodeScannerFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.component.qrcode.QrcodeScannerFragment",
                        "android.view.View", "v", "", "void"), 117);
    }

    /**
     * The result comes back to the caller's onActivityResult with the given requestCode, and the
     * text sits under QRCODE_RESULT.
     */
    public static void launch(BaseFragment from, int requestCode) {
        Intent intent = CommonFragmentActivity.createIntent(from.getContext(),
                null, null, QrcodeScannerFragment.class);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_qrcode_scanner;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mZBarView = findViewById(R.id.zbarview);
        // With false, the whole preview frame is decoded, not only the area inside the scan box.
        mZBarView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        mZBarView.setDelegate(this);

        mQrLineView = findViewById(R.id.capture_scan_line);
        mTvMyQr = findViewById(R.id.tv_myqr);

        mTitleBar = findViewById(R.id.titlebar);
        mTitleBar.setBackListener(this);
        mTitleBar.setTitle(getString(R.string.check_qrcode));
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back_white, v -> getActivity().finish());
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);

        mRightBar = View.inflate(getContext(), R.layout.title_bar_txt_tip, null);
        mRightBarText = mRightBar.findViewById(R.id.title_bar_tv);
        mRightBarText.setText("相册");
        mRightBarText.setTextColor(getContext().getResources().getColor(R.color.white));
        // Clicks on this right-side view reach onClick, which opens the album picker for the
        // right_title_bar id.
        mTitleBar.setRightViewBar(mRightBar, this);
        findViewById(R.id.flashlight).setOnClickListener(this);

        // The scan line moves vertically from one parent height above its position to one parent
        // height below it, at constant speed and 5 s per pass, forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(5000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        mQrLineView.setAnimation(animation);
        mTvMyQr.setOnClickListener(this);
    }

    /**
     * Holds the real click handling and picks the branch by view id; it is reached only through
     * the aspect's closure.
     */
    static final void onClick_aroundBody0(QrcodeScannerFragment fragment, View v, JoinPoint point) {
        int id = v.getId();
        if (id == R.id.left_title_bar) {
            fragment.getActivity().finish();
        } else if (id == R.id.right_title_bar) {
            // Single-image album picker, since the min and max counts are both 1; request code 291
            // is matched in onActivityResult.
            PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .previewImage(true)
                    .isCamera(true)
                    .previewEggs(true)
                    .forResult(291);
        } else if (id == R.id.flashlight) {
            fragment.light();
        } else if (id == R.id.tv_myqr) {
            // Posts the event before finishing so that another screen can open the personal card
            // QR.
            EventBus.getDefault().post(new QrCardEvent());
            fragment.getActivity().finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Packs the fragment, view and join point into the closure, and SingleClickAspect's
            // around advice decides whether the body runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new QrcodeScannerFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any Throwable from the advice escape unwrapped, checked ones included.
            throw rethrow(thrown);
        }
    }

    /**
     * Toggles the flashlight using flag: true means the light is off, so the first call opens it
     * and sets flag to false.
     */
    protected void light(){
        if(flag){
            flag = false;
            mZBarView.openFlashlight();
        }else{
            flag = true;
            mZBarView.closeFlashlight();
        }
    }
    boolean flag = true;

    /**
     * True while the decode comes from an album image and not from the camera; it lets
     * onScanQRCodeSuccess treat the two sources differently.
     */
    private boolean isAlbum = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and the superclass is not called for them
        // either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 291:
                // Takes the first item; the picker was set to return exactly one image.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Android Q 及以上需将返回的 uri 转成文件路径
                String imgePath;
                // On Android Q and later the returned path is a content uri string, so it is
                // turned into a file path before decoding.
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    imgePath = PictureFileUtils.getPath(getContext(),
                            Uri.parse(selectList.get(0).getPath()));
                } else {
                    imgePath = selectList.get(0).getPath();
                }
                isAlbum = true;
                // Decoding is asynchronous, and its outcome arrives in onScanQRCodeSuccess.
                mZBarView.decodeQRCode(imgePath);

                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogHelper.i(TAG, "result:" + result);
        // An empty result clears the album mark and keeps the screen open, so scanning goes on.
        if (TextUtils.isEmpty(result)) {
            isAlbum = false;
            return;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String type = jsonObject.optString("type");
                // A codeLogin QR read from an album image is refused with a toast; any other JSON
                // is returned as the result.
                if ("codeLogin".equals(type)&&isAlbum) {
                    ActivityUIHelper.toast("请直接用管理员的手机摄像头进行扫码", getContext());
                }else{
                    Intent intent = new Intent();
                    intent.putExtra(QRCODE_RESULT, result);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Text that is not JSON is still returned to the caller unchanged.
                Intent intent = new Intent();
                intent.putExtra(QRCODE_RESULT, result);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        }
        // Every non-empty result closes the screen, including the refused codeLogin case, which
        // sets no result.
        getActivity().finish();
        mZBarView.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 环境亮度发生改变时回调。isDark 表示当前环境是否为暗。
        // 这里只简单提示用户打开闪光灯
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The tip text starts with a newline, so it is shown on its own line under the existing
        // tip.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Example: the tip "Scan" with the dark tip appended is cut at the index where the
                // dark tip starts, leaving "Scan".
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogHelper.e(TAG, "打开相机出错");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asked on each onStart, so returning to the screen checks the permission again before the
        // camera restarts.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user chose never to be asked again, the app's system permission
                        // settings are opened instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ActivityUIHelper.toast("暂无操作权限", getContext());
                        }
                    }
                });

    }

    @Override
    public void onStop() {
        // Called before super so that the camera is freed while the view is still attached.
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZBarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
