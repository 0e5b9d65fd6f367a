/*
 * Shows a swipeable preview of media resources passed in through the launching Intent and lets the
 * user delete the one on screen. initDatas reads the type, start position and item list from the
 * Intent; configViews then builds the pager and attaches the two injected presenters. A confirmed
 * delete sends the current item's id to ImgDelPresenter, and showDeleteImg removes that item from
 * the shared mImageItems list, posts the removal on EventBus and clamps the position.
 * mCurrentPosition is the one index that the counter text, the delete request and the removal all
 * read.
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
import com.evrinix.ccser.adapter.ImgPreviewResourceAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFaBuComponent;
import com.evrinix.ccser.view.contract.ImgDelContract;
import com.evrinix.ccser.view.presenter.ImgDelPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 描述：图片预览页面
 */
public class ImgPreviewResourceActivity extends BaseActivity implements ImgDelContract.View {

   @Inject
   ImgDelPresenter mPresenter;
   @BindView(R.id.tv_des)
   TextView tv_des;
   @BindView(R.id.content)
   View content;
   @BindView(R.id.top_bar)
   View top_bar;
   @BindView(R.id.viewpager)
   ViewPagerFixed viewpager;
   protected SystemBarTintManager tintManager;

   @Inject
   TokenPresenter mTokenPresenter;
   /**
    * Shared by the adapter and the counter text and shrunk in place by showDeleteImg; it must be
    * non-null before initView runs, since the counter calls size() on it.
    */
   protected ArrayList<MediaResourcesBean.DataBean> mImageItems;             //跳转进预览界面的图片数据
   @BindView(R.id.btn_del)
   ImageView btn_del;
   /**
    * Index of the page on screen, kept in step by the page-change listener and clamped after a
    * delete.
    */
   protected int mCurrentPosition = 0;
   protected ImgPreviewResourceAdapter mAdapter;
   /**
    * Passed unchanged to deleteResourceImg and handed back to showDeleteImg.
    */
   private int type;
   /**
    * Same key that initDatas reads the type from.
    */
   public static final String INTENT_TYPE = "type";


   @Override
   public int getLayoutId() {
      return R.layout.activity_image_preview;
   }

   @Override
   protected void setupActivityComponent(AppComponent appComponent) {
      DaggerFaBuComponent.builder().appComponent(appComponent).build().inject(this);
   }

   @Override
   public void initDatas() {
      // When the extras are absent, type falls back to 1 and the position to 0; the list extra has
      // no default and is cast without a check.
      type = getIntent().getIntExtra("type", 1);
      mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
      mImageItems = (ArrayList<MediaResourcesBean.DataBean>) getIntent().getSerializableExtra("extra_image_items");

   }

   @Override
   public void configViews() {
      initView();
      mPresenter.attachView(this);
      mTokenPresenter.attachView(this);
      // Views are built before the presenters attach, and a token is requested as soon as the
      // token presenter is attached.
      mTokenPresenter.getToken();
   }

   private void initView() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         setTranslucentStatus(true);
      }
      tintManager = new SystemBarTintManager(this);
      tintManager.setStatusBarTintEnabled(true);
      tintManager.setStatusBarTintResource(R.color.status_bar);
      // With a translucent status bar the layout reaches the top of the screen, so the top bar is
      // pushed down by the status bar height to stay below it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top_bar.getLayoutParams();
         layoutParams.topMargin = Utils.getStatusHeight(this);
         top_bar.setLayoutParams(layoutParams);
      }

      //初始化控件
      top_bar.findViewById(R.id.btn_ok).setVisibility(View.GONE);

      top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> {
         finish();
      });
      //加载图片资源
      mAdapter = new ImgPreviewResourceAdapter(this, mImageItems);
      // A single tap on any photo shows or hides the top bar through onImageSingleTap.
      mAdapter.setPhotoViewClickListener((view, v, v1) -> onImageSingleTap());
      viewpager.setAdapter(mAdapter);
      // Passing false jumps straight to the start page without scrolling through the pages before
      // it.
      viewpager.setCurrentItem(mCurrentPosition, false);

      //显示当前位置
      tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));

      //删除
      btn_del.setOnClickListener(v -> {
         // The dialog opens only when ClickUtils.isFastClick() returns true.
         if (ClickUtils.isFastClick()) {
            showDeleteDialog();
         }

      });

      btn_del.setVisibility(View.VISIBLE);

      // This replaces the finish-only listener set above, so the back button goes through
      // onBackPressed.
      top_bar.findViewById(R.id.btn_back).setOnClickListener(v -> {
         onBackPressed();
      });

      viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            // The delete request and showDeleteImg both use this index, so it has to follow every
            // swipe.
            mCurrentPosition = position;
            tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
         }
      });
   }

   private void showDeleteDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("提示");
      builder.setMessage("要删除这张照片吗？");
      builder.setNegativeButton("取消", null);
      builder.setPositiveButton("确定", (dialog, which) -> {
         if (ClickUtils.isFastClick()) {
            JSONArray array = new JSONArray();
            // Sends a one-element JSON array holding the id as a string; an id of 42 becomes
            // ["42"].
            array.put("" + mImageItems.get(mCurrentPosition).getId());
            mPresenter.deleteResourceImg(type, array.toString());
         }
      });
      builder.show();
   }

   @Override
   public void onBackPressed() {
      finish();
      super.onBackPressed();

   }

   /**
    * Hides the top bar and makes the status bar tint transparent when the bar is visible;
    * otherwise it restores both, animating the bar in each case.
    */
   private void onImageSingleTap() {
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
    * Sets or clears only the translucent-status bit and leaves the other window flags as they are;
    * the change applies through setAttributes.
    */
   @TargetApi(Build.VERSION_CODES.KITKAT)
   private void setTranslucentStatus(boolean on) {
      Window win = getWindow();
      WindowManager.LayoutParams winParams = win.getAttributes();
      final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      if (on) {
         winParams.flags |= bits;
      } else {
         winParams.flags &= ~bits;
      }
      win.setAttributes(winParams);
   }


   /**
    * True only when the permission is currently granted.
    */
   public boolean checkPermission(@NonNull String permission) {
      return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
   }

   @Override
   public void showError(String msg) {

   }

   @Override
   public void complete() {

   }

   @Override
   public void showDeleteImg(int type) {
      //通知其他界面删除图片
      mImageItems.remove(mCurrentPosition);
      EventBus.getDefault().post(new DelImgBean(type, mCurrentPosition));

      if (mImageItems.size() > 0) {
         mAdapter.setData(mImageItems);
         mAdapter.notifyDataSetChanged();
         // If the last page is deleted, the index is moved back. With 3 items, deleting index 2
         // leaves 2 items, so the index becomes 1. Otherwise the same index now shows the next
         // item.
         if (mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = mImageItems.size() - 1;
            viewpager.setCurrentItem(mCurrentPosition, false);
         }

         tv_des.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
      } else {
         // After the last item is deleted, the screen closes.
         onBackPressed();
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Both presenters are null-checked before they are detached.
      if (mTokenPresenter != null) {
         mTokenPresenter.detachView();
      }
      if (mPresenter != null) {
         mPresenter.detachView();
      }
   }

}
