/*
 * Screen where the user closes their own warning by giving a reason and attaching up to five
 * images. configViews attaches both presenters, requests a token and registers with EventBus, and
 * onDestroy undoes each of those steps. Picked images are compressed and passed to
 * CloseWarnPresenter.addWarningImg. The image beans that come back through showaddWarningImg fill
 * mImgList, which backs the grid and is sent with the reason by closeWarning. A successful close
 * posts a refresh event, opens the finish screen and ends this activity.
 */
package com.evrinix.ccser.view.tab4.yujing;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.XianSuoImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.contract.tab4.yujing.CloseWarnContract;
import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自己关闭预警 结束
 */
public class ThemNoMoneyReasonActivity extends BaseActivity implements CloseWarnContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.rtv_commit)
    RoundTextView rtv_commit;
    @BindView(R.id.tv_addimg)
    TextView tv_addimg;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Adapter built over mImgList in initList; every change to that list here is followed by
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Id of the warning being closed, read from the INTENT_WID extra in initDatas and passed to
     * closeWarning.
     */
    private String wid;
    public static final String INTENT_WID = "wid";

    /**
     * 图片
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();
    /**
     * Opens this screen for the given warning id; FLAG_ACTIVITY_NEW_TASK lets callers pass a
     * non-Activity context such as the application context.
     */
    public static void startActivity(Context context, String wid) {
        Intent mIntent = new Intent(context, ThemNoMoneyReasonActivity.class)
                .putExtra(INTENT_WID, wid);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
    @Inject
    CloseWarnPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yujing_reson_them_nomoney;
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
        wid = getIntent().getStringExtra(INTENT_WID);
    }

    @Override
    public void configViews() {
        // The token is requested as soon as views are set up, before the image list and the close
        // presenter are ready.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        initList();
        mPresenter.attachView(this);
        // Registration is what lets getDel receive delete events from the preview screen.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Five columns match the five-image cap, so a full set of thumbnails fits on one row.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        // Tapping a thumbnail opens the preview/delete screen with the whole list and the tapped
        // position; type 7 is the tag getDel later checks.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                intentPreview.putExtra("type", 7);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) mImgList);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
            }
        }));
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ib_back)
     void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        back();
      }

    @OnClick({R.id.rtv_commit})
     void rtv_commitClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            String reson = et_reson.getText().toString();
            // An empty reason is replaced by a fixed default text before sending.
            if (NullStr.isEmpty(reson)) {
                reson = "孩子已找到，感谢平台和大家对我的帮助...";
            }
            // Sends the warning id, the code "2", the reason, null and the current image beans;
            // success is reported through showcloseWarning.
            mPresenter.closeWarning(wid, "2", reson,null,mImgList);
        }
    }


    @OnClick({R.id.tv_addimg})
     void tv_addimgClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);

            ImagePicker imagePicker = ImagePicker.getInstance();
            // The picker may only return as many images as slots remain: with 3 already attached,
            // num is 5 - 3 = 2.
            int num = 5 - mImgList.size();
            imagePicker.setSelectLimit(num);
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Request code 999 is the one onActivityResult checks before reading the picked items.
            startActivityForResult(intent, 999);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result with no data or another request code shows a no-data toast instead of
        // uploading.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                List<File> files = new ArrayList<>();
                for (ImageItem imageItem: images) {


                    // Each picked file is compressed before upload, and files keeps the picker's
                    // order.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                // The uploaded images reach mImgList only later, through showaddWarningImg.
                mPresenter.addWarningImg(files);
            } else {
                Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showcloseWarning() {
        // Posts RefressBean(5) to other EventBus subscribers, then opens the finish screen with 3
        // and "user_null" and closes this one.
        EventBus.getDefault().post(new RefressBean(5));
        CloseWarnFinishActivity.startActivity(getApplicationContext(),3,"user_null");
        finish();
    }


    @Override
    public void showaddWarningImg(List<CommonImgBean.DataBean> data) {
        // Appends the beans returned for the uploaded files, then hides the add button once five
        // images are attached and shows it otherwise.
        mImgList.addAll(data);
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Only deletions tagged 7, the type put on this screen's preview intent, are applied; the
        // position indexes mImgList.
        if (mDelImgBean.getType() == 7) {
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            if (mImgList.size() >= 5) {
                gone(tv_addimg);
            } else {
                visible(tv_addimg);
            }
        }
    }

    /**
     * 对返回键进行监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the same confirmation dialog as ib_back; other keys return false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // The fast-click guard keeps repeated presses from stacking dialogs; the activity finishes
        // only when the dialog runs its finish callback.
        if (ClickUtils.isFastClick()) {
            CommonDialog.showDialog(this, "温馨提示", "您确定要退出该编辑页面吗？", this::finish);
        }
    }

     @Override
     public void showError(String msg) {
         // Any error reported by either presenter leads to a new token request; the message itself
         // is not shown.
         mTokenPresenter.getToken();
     }

     @Override
     public void complete() {

     }

     @Override
    public void onDestroy() {
         super.onDestroy();
         // Undoes configViews: the EventBus registration and both presenter attachments.
         EventBus.getDefault().unregister(this);
         if (mTokenPresenter != null) {
             mTokenPresenter.detachView();
         }
         if (mPresenter != null) {
             mPresenter.detachView();
         }
    }
}
