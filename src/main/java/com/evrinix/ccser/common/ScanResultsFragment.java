/*
 * Shows the text read from a QR code: launch stores it in a Bundle under the scanResult key and
 * opens this fragment inside TitleBarFragmentActivity with a fixed title, and onViewCreated reads
 * the same key back into the TextView.
 */
package com.evrinix.ccser.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;

/**
 * @desc 二维码扫描内容
 */
public class ScanResultsFragment extends BaseFragment {

    private final static String TAG = "ScanResultsFragment";


    private final static String SCANRESULT = "scanResult";

    private TextView mTvScanResult;

    public static void launch(Context context, String scanResult) {
        Bundle bundle = new Bundle();
        bundle.putString(SCANRESULT, scanResult);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "二维码扫描内容", bundle, ScanResultsFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_scan_results;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvScanResult = findViewById(R.id.tv_scan_result);

        // Relies on the Bundle put there by launch; the key must match the one used when
        // launching.
        String scanResult = getArguments().getString(SCANRESULT);

        // 扫码获取的信息
        mTvScanResult.setText(scanResult);
    }


}
