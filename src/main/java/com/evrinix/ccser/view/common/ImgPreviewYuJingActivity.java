/*
 * Presents the images named in the launching Intent as a full-screen pager, with a top bar counter
 * and a status bar tinted to match. initDatas takes the start index and the string list from the
 * Intent extras. initView creates the adapter, opens the pager at that index and updates
 * mCurrentPosition and the counter text as the user swipes. Tapping an image hides or reveals the
 * top bar, and the status bar tint switches between transparent and its colour with it.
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
import com.evrinix.ccser.adapter.ImgPreviewYuJingAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;

import java.util.ArrayList;

public class ImgPreviewYuJingActivity extends BaseActivity {
    @BindView(R.id.tv_des)
    TextView     tv_des;
    @BindView(R.id.content)
    View         content;
    @BindView(R.id.top_bar)
    View         top_bar;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.btn_del)
    ImageView    btn_del;
    protected ArrayList<String>   mImageItems;           // 跳转进来时传入的图片列表
    protected ImgPreviewYuJingAdapter mAdapter;                // 大图预览的适配器
    /**
     * Zero-based. It defaults to 0 without a "selected_image_position" extra and is rewritten on
     * each page change.
     */
    protected int                 mCurrentPosition = 0; // 跳转进大图显示时，当前展示图片的位置

    /**
     * Built in initView; onImageSingleTap uses it to change the status bar colour.
     */
    protected SystemBarTintManager tintManager;       // 状态栏管理的工具，用于控制状态栏的颜色。


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab2Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        //获取跳转该界面时当前获得焦点图片的位置
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // This is null if the Intent lacks "extra_image_items", and initView's size() call needs a
        // list here.
        mImageItems = getIntent().getStringArrayListExtra("extra_image_items");

    }

    @Override
    public void configViews() {
        initView();
    }

    private void initView() {
        // The layout's delete button is hidden, so this preview offers no deletion.
        btn_del.setVisibility(View.GONE);

        //Android 4.4及以上设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar);
        // Because the translucent status bar lets the window draw under it, the top bar is given a
        // top margin equal to the status bar height. The cast assumes the bar's parent is a
        // RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top_bar.getLayoutParams();
            params.topMargin = Utils.getStatusHeight(this);
            top_bar.setLayoutParams(params);
        }

        top_bar.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
        });

        mAdapter = new ImgPreviewYuJingAdapter(this, mImageItems);
        // A single tap on any image toggles the top bar.
        mAdapter.setPhotoViewClickListener((view, x, y) -> {
            onImageSingleTap();
        });

        viewpager.setAdapter(mAdapter);
        // With false the pager jumps without animating. The page listener is attached later, so
        // the next line sets the first counter text itself.
        viewpager.setCurrentItem(mCurrentPosition, false);
        // Example: starting at index 0 with 4 images, the format receives 1 and 4.
        tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));


        // This replaces the earlier finish() listener, since a view keeps only one click listener,
        // so back taps now run onBackPressed.
        top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());


        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentPosition equal to the shown page so the counter stays correct.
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

    //单击时，切换顶部栏的显示与隐藏
    private void onImageSingleTap() {
        // The animation is set before the visibility flip so it runs for it. Hiding the bar makes
        // the status bar transparent, and showing it restores the status_bar colour.
        if (top_bar.getVisibility() == View.VISIBLE) {
            top_bar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));

            top_bar.setVisibility(View.GONE);

            tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        } else {
            top_bar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            top_bar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.status_bar);//通知栏所需颜色

        }
    }

    /**
     * Targets KitKat; the only caller checks the SDK level first.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets just the translucent-status bit and AND with its complement clears just that
            // bit, so other flags are untouched. setAttributes applies the result to the window.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * True only if the permission is granted to this activity right now.
     */
    public boolean checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
