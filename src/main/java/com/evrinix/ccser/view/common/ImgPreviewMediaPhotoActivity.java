/*
 * Shows a full-screen, swipeable preview of media photo items passed in the launching Intent,
 * starting at a chosen item. initDatas reads the start index and the item list from Intent extras.
 * configViews then builds the pager over that list, jumps to the start index, and keeps an "n of
 * total" caption in step as pages change. On KitKat and above the status bar is made translucent
 * and tinted, and the top bar is pushed below it. A single tap on an image slides the top bar out
 * or in and switches the tint between transparent and the bar colour.
 */
package com.evrinix.ccser.view.common;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.SystemBarTintManager;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ImgPreviewMediaPhotoAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaPhotoBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;

import java.util.ArrayList;

public class ImgPreviewMediaPhotoActivity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.top_bar)
    View top_bar;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.btn_del)
    ImageView btn_del;

    /**
     * Built in initView over mImageItems; its tap callback drives onImageSingleTap.
     */
    protected ImgPreviewMediaPhotoAdapter mAdapter;
    /**
     * Created in initView and reused by onImageSingleTap, so taps must not arrive before
     * configViews has run.
     */
    protected SystemBarTintManager tintManager;
    /**
     * Zero-based index of the page on screen; the caption shows it plus one.
     */
    protected int mCurrentPosition = 0;
    protected ArrayList<GetMediaPhotoBean.DataBean.PhotosBean.ListBean> mImageItems;

    @Override public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override public void initDatas() {
        // Falls back to the first item when the extra is absent.
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // initView calls size() on this list, so the extra must be present before configViews
        // runs.
        mImageItems = (ArrayList<GetMediaPhotoBean.DataBean.PhotosBean.ListBean>) getIntent()
                .getSerializableExtra("extra_image_items");
    }

    @Override public void configViews() {
        initView();
    }

    private void initView() {
        // Hidden because this screen only views photos and offers no removal.
        btn_del.setVisibility(View.GONE);

        // A translucent status bar lets the window draw beneath it, which is why the top bar gets
        // a top margin below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top_bar.getLayoutParams();
            // The margin equals the status bar height, so the top bar starts just under the status
            // bar instead of behind it.
            params.topMargin = Utils.getStatusHeight(this);
            top_bar.setLayoutParams(params);
        }
        top_bar.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        //显示数据

        mAdapter = new ImgPreviewMediaPhotoAdapter(this,mImageItems);
        mAdapter.setPhotoViewClickListener((view, x, y) -> onImageSingleTap());
        viewpager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        viewpager.setCurrentItem(mCurrentPosition, false);
        // For example, start index 2 with 5 items makes the format string receive 3 and 5.
        tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // Kept in step so the tap toggle and the caption both use the page now shown.
                mCurrentPosition = position;
                tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }

    @Override public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /** 单击时，隐藏头和尾 */
    private void onImageSingleTap() {
        // The current visibility picks the branch, so each tap reverses the previous state.
        if (top_bar.getVisibility() == View.VISIBLE) {
            top_bar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            top_bar.setVisibility(View.GONE);
            // With the bar hidden, a transparent tint lets the image show under the status bar.
            tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        }else {
            top_bar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            top_bar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.status_bar);//通知栏所需颜色
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only this one bit changes; the window's other flags are kept as they are.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public boolean checkPermission(@NonNull String permission) {
        // True only when the permission is granted; any other check result gives false.
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
