/*
 * Shows a swipeable pager of child archive images that the launching Intent passes in, opening at
 * a chosen position. initDatas reads the position and list from the Intent extras. initView then
 * builds the adapter, tints the status bar and keeps the top bar's counter text in step with page
 * changes, so it needs initDatas to have run first. A tap on a photo reaches onImageSingleTap
 * through a separate listener class and toggles the top bar and the status bar tint together.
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
import com.evrinix.ccser.adapter.ImgPreviewwarnAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;

import java.util.ArrayList;

/**
* 查看大图
*/
public class ImgPreviewwarnImgActivity extends BaseActivity {

    /**
     * Zero-based index of the page on screen. It is seeded from the Intent and updated on each
     * page change, while the counter text shows it plus one.
     */
    protected int mCurrentPosition = 0;
    /**
     * Must be non-null by the time initView runs, because the adapter and both counter updates
     * read its size.
     */
    protected ArrayList<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean> mImageItems;
    protected ImgPreviewwarnAdapter mAdapter;
    /**
     * Kept as a field so onImageSingleTap can switch the status bar tint after setup.
     */
    protected SystemBarTintManager tintManager;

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


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab2Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // A missing extra falls back to the first image.
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // The extra has to hold a serializable ArrayList of this bean type, or the cast throws; an
        // absent extra leaves the list null.
        mImageItems = (ArrayList<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean>) getIntent().getSerializableExtra("extra_image_items");
    }

    @Override
    public void configViews() {
        initView();
    }

    private void initView() {
        // The delete button in the layout is hidden, so this screen only views images.
        btn_del.setVisibility(View.GONE);
        // On API 19 and above the status bar is made translucent, so the window content extends
        // beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // Colours the area behind the translucent status bar to match the top bar.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pushes the top bar down by the status bar height so the translucent status bar does
            // not cover it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top_bar.getLayoutParams();
            params.topMargin = Utils.getStatusHeight(this);
            top_bar.setLayoutParams(params);
        }
        top_bar.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        top_bar.findViewById(R.id.btn_back).setOnClickListener(ImgPreviewwarnImgActivityClickListener.lambdaFactory$(this));
        mAdapter = new ImgPreviewwarnAdapter(this, mImageItems);
        mAdapter.setPhotoViewClickListener(ImgPreviewwarnImgActivityPhotoTapListener.lambdaFactory$(this));
        viewpager.setAdapter(mAdapter);
        // Passing false skips the scroll animation, so the pager opens directly on the chosen
        // image.
        viewpager.setCurrentItem(mCurrentPosition, false);
        // Example: opening at position 2 of 5 images passes 3 and 5 to the count string.
        tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        top_bar.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stored so the counter text reflects the page the user swiped to.
                mCurrentPosition = position;
                tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }

    // Entry point for the photo tap listener, which lives in its own class
    static void onPhotoTap(ImgPreviewwarnImgActivity activity, View view, float x, float y) {
        // The view and tap coordinates are ignored; any tap on a photo toggles the bars.
        activity.onImageSingleTap();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * 点击图片，是否隐藏状态栏
     */
    private void onImageSingleTap() {
        // Each tap flips the state. A visible bar slides out and the tint turns transparent; a
        // hidden bar slides back in with the normal tint, so the bar and the tint change together.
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

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Example: with on true, the OR sets only this bit. With on false, the AND with its
        // complement clears only this bit, and the other window flags stay as they were.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed attributes take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    /**
     * Returns true when the given permission is currently granted to this activity.
     */
    public boolean checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(ImgPreviewwarnImgActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
