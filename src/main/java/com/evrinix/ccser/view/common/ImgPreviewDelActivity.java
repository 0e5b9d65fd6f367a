/*
 * Shows a swipeable full-screen preview of images passed in the intent and lets the user delete
 * the one on screen after a confirmation dialog. initDatas reads the list, the start index and a
 * type code, and initView builds the pager, the page counter and the top bar from them. The dialog
 * sends the visible image's id to an ImgDelPresenter method chosen by the type code. When the
 * presenter reports success through showDeleteImg, the item is removed locally and a DelImgBean is
 * posted on the EventBus. The screen closes once no images remain.
 */
package com.evrinix.ccser.view.common;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import androidx.appcompat.app.AlertDialog;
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
import com.evrinix.ccser.adapter.ImgPreviewAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMainComponent;
import com.evrinix.ccser.view.contract.ImgDelContract;
import com.evrinix.ccser.view.presenter.ImgDelPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片预览和删除
 */
public class ImgPreviewDelActivity extends BaseActivity implements ImgDelContract.View {

    @Inject
    ImgDelPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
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

    protected ImgPreviewAdapter mAdapter;
    protected ArrayList<CommonImgBean.DataBean> mImageItems;
    /**
     * Index of the page on screen. It comes from the intent, follows every page change, and picks
     * both the counter text and which item a delete acts on.
     */
    protected int mCurrentPosition = 0;
    /**
     * Code from the intent that decides which presenter delete call the dialog makes; it is 1 when
     * the extra is absent.
     */
    private int type;
    protected SystemBarTintManager tintManager;
    public static final String INTENT_TYPE = "type";

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        type = getIntent().getIntExtra(INTENT_TYPE, 1);
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // Callers must supply this list, because initView and the page listener call size() on it.
        mImageItems = (ArrayList<CommonImgBean.DataBean>) getIntent().getSerializableExtra("extra_image_items");
    }

    @Override
    public void configViews() {
        initView();
        // Both presenters are attached here, after the views exist, so that the delete presenter
        // can call back into showDeleteImg.
        mPresenter.attachView(this);
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
    }

    private void initView() {
        //StatusBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) setTranslucentStatus(true);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar);
        // With a translucent status bar the content starts at the very top of the screen, so the
        // top bar is pushed down by the status bar height to stay visible below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) top_bar.getLayoutParams();
            lp.topMargin = Utils.getStatusHeight(this);
            top_bar.setLayoutParams(lp);
        }
        top_bar.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        top_bar.findViewById(R.id.btn_back).setOnClickListener(view -> finish());

        // A single tap on any image shows or hides the top bar through onImageSingleTap.
        mAdapter = new ImgPreviewAdapter(this, mImageItems);
        mAdapter.setPhotoViewClickListener((view, v, v1) -> onImageSingleTap());
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(mCurrentPosition, false);
        // The counter is 1-based: at index 0 of 5 images it is formatted with 1 and 5.
        tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));

        btn_del.setOnClickListener((view) -> {
            // The dialog opens only when ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) {
                showDeleteDialog();
            }
        });
        btn_del.setVisibility(View.VISIBLE);
        // This replaces the finish() listener set above, so the back button now goes through
        // onBackPressed.
        top_bar.findViewById(R.id.btn_back).setOnClickListener((v) -> onBackPressed());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping mCurrentPosition in step with the pager is what makes the delete dialog
                // act on the image being viewed.
                mCurrentPosition = position;
                tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }

    /**
     * 显示删除弹框
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        // A null listener means the cancel button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            // The request is sent only when isFastClick returns true again here. Types 2 and 3
            // share WarndelChildrenImg, types 5 to 7 share deleteWarningImg, and a type outside 1
            // to 9 sends nothing. The id is made a string by concatenation, so an id of 42 is sent
            // as "42".
            if (ClickUtils.isFastClick()) {
                if (type == 1) {
                    mPresenter.deleteChildrenImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 2) {
                    mPresenter.WarndelChildrenImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 3) {
                    mPresenter.WarndelChildrenImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 4) {
                    mPresenter.deleteWarningAppealImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 5) {
                    mPresenter.deleteWarningImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 6) {
                    mPresenter.deleteWarningImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 7) {
                    mPresenter.deleteWarningImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 8) {
                    mPresenter.deleteResourceImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                } else if (type == 9) {
                    mPresenter.deleteSystemCsImg(type, mImageItems.get(mCurrentPosition).getId() + "");
                }
            }
        });
        builder.show();

    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void onImageSingleTap() {
        // Hiding the bar also switches the status bar tint to transparent, and showing it restores
        // the status bar color, so the image area stays uncovered while the bar is gone.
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit and AND with its complement clears only that
            // bit, leaving other window flags as they were; setAttributes then applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 检查权限
     */
    public boolean checkPermission(@NonNull String permission) {
        // Returns true only when the permission is already granted; it does not request anything.
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void showDeleteImg(int type) {
        // Runs after the presenter reports a successful delete. The item is removed before the
        // event is posted, so receivers get the index the image had before removal, together with
        // the type the presenter passed back.
        mImageItems.remove(mCurrentPosition);
        EventBus.getDefault().post(new DelImgBean(type, mCurrentPosition));
        // mCurrentPosition is left unchanged, so the item that moves into that index is shown by
        // the counter. For example, deleting index 0 of 3 leaves 2 items and the counter is
        // formatted with 1 and 2.
        if (mImageItems.size() > 0) {
            mAdapter.setData(mImageItems);
            mAdapter.notifyDataSetChanged();
            tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        } else {
            // Deleting the last image closes the preview.
            onBackPressed();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where injection never assigned the presenters.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
