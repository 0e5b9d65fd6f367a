/*
 * Shows a swipeable full-screen preview of the image items passed in the launching intent, opened
 * at the chosen position. initDatas stores the start index and the list, and initView, reached
 * through configViews, reads both, so it relies on initDatas having run first. The pager and its
 * adapter display the images. A page-change listener keeps mCurrentPosition and the "n of total"
 * caption in step. A single tap on an image shows or hides the top bar and switches the status bar
 * tint to match, while the delete and OK buttons stay hidden.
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
import com.evrinix.ccser.adapter.ImgPreviewTab4Dang2Adapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;

import java.util.ArrayList;

public class ImgPreviewTab4Dang2Activity extends BaseActivity {

    @BindView(R.id.tv_des)         TextView tv_des;
    @BindView(R.id.content)        View content;
    @BindView(R.id.top_bar)        View top_bar;
    @BindView(R.id.viewpager)      ViewPagerFixed viewpager;
    @BindView(R.id.btn_del)        ImageView btn_del;

    protected ImgPreviewTab4Dang2Adapter mAdapter;
    protected ArrayList<ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean> mImageItems;
    /**
     * Zero-based index of the page on screen; it is 0 when the intent has no position extra, and
     * the page-change listener keeps it current.
     */
    protected int mCurrentPosition = 0;
    protected SystemBarTintManager tintManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // The cast is unchecked, so the extra must be an ArrayList of this bean type. It must also
        // be present, because initView calls size() on it with no null check.
        mImageItems = (ArrayList<ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean>) getIntent().getSerializableExtra("extra_image_items");
    }

    @Override
    public void configViews() {
        initView();
    }

    private void initView() {
        btn_del.setVisibility(View.GONE);
        // The translucent status flag exists from KitKat (API 19) on; on older versions the window
        // keeps its normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar);
        // With a translucent status bar the content draws underneath it, so the top bar is pushed
        // down by the status bar height. The cast requires the bar's parent to be a
        // RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top_bar.getLayoutParams();
            params.topMargin = Utils.getStatusHeight(this);
            top_bar.setLayoutParams(params);
        }
        top_bar.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        mAdapter = new ImgPreviewTab4Dang2Adapter(this, mImageItems);
        mAdapter.setPhotoViewClickListener((view, width, height) -> onImageSingleTap());

        viewpager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without the scroll animation.
        viewpager.setCurrentItem(mCurrentPosition, false);
        // The caption is one-based: with mCurrentPosition 2 and 5 items it is formatted with 3 and
        // 5.
        tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        // This replaces the finish-only listener set above, because a view holds a single click
        // listener, so back taps go through onBackPressed.
        top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * A visible bar slides out and the status tint turns transparent, giving the image the whole
     * screen; a hidden bar slides back in and the normal tint returns.
     */
    private void onImageSingleTap() {
        if (top_bar.getVisibility() == View.VISIBLE) {
            top_bar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            top_bar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(R.color.transparent);
        } else {
            top_bar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            top_bar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.status_bar);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // OR sets only the translucent bit and AND with its complement clears only that bit, so
        // other window flags keep their values; setAttributes applies the change.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns true only if the permission is currently granted to this app.
     */
    public boolean checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(ImgPreviewTab4Dang2Activity.this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
