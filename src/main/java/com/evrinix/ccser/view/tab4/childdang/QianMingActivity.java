/*
 * Captures a hand-drawn signature. The user draws on the LinePathView, and tv_clear wipes it.
 * rtv_ok saves the drawing as a PNG in the external storage root, then posts a QianMingBean
 * carrying the file path on EventBus before closing the screen. Nothing is saved or posted when no
 * stroke was drawn or the save fails, and a toast says which case occurred.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.QianMingBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.component.views.LinePathView;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class QianMingActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.view)
    LinePathView pathView;

    @BindView(R.id.rtv_ok)
    RoundTextView rtv_ok;

    @BindView(R.id.tv_clear)
    TextView tv_clear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_qianming;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_clear)
    void tv_clearClick(View view) {
        // ClickUtils.isFastClick filters rapid repeated taps before the drawing is cleared.
        if (ClickUtils.isFastClick()) {
            pathView.clear();

        }
    }

    @OnClick(R.id.rtv_ok)
    void rtv_okClick(View view) {
        if (ClickUtils.isFastClick()) {

            // getTouched stays false until the user has drawn, which blocks saving an empty pad.
            if (pathView.getTouched()) {

                    // Naming the file by the current time in milliseconds keeps repeated
                    // signatures from overwriting each other.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                    try {
                        pathView.save(path, false, 10);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showSingleToast("签名保存失败~");
                        // On failure the screen stays open and no event is posted.
                        return;
                    }

                // Sent only after the file has been written, so any subscriber can read the file
                // at this path.
                EventBus.getDefault().post(new QianMingBean(path));

                finish();
            } else {
                ToastUtils.showSingleToast("您没有签名~");
            }

        }
    }
}
