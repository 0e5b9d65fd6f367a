/*
 * Scans a code with the camera and acts on the first result. An http or https result opens in
 * whichever app can view it, or is shown as a toast if no app can. Any other result is shown as a
 * toast. The activity closes after every result. The camera runs only between onStart and onStop,
 * so it is released while the page is hidden.
 */
package com.evrinix.ccser.view.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evrinix.ccser.R;
import com.evrinix.ccser.util.ToastUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 扫一扫：扫到网址时用浏览器打开，其他内容以提示显示，然后关闭。
 */
public class ScanActivity extends Activity implements QRCodeView.Delegate {

    private ZXingView mZXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (result != null && (result.startsWith("http://") || result.startsWith("https://"))) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result)));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showSingleToast(result);
            }
        } else {
            ToastUtils.showSingleToast(result);
        }
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // On a camera error only a toast is shown, and the page stays open.
        ToastUtils.showSingleToast("打开相机出错");
    }
}
