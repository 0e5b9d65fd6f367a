/*
 * Screen for filing an appeal against the record whose id comes in the launching intent. The user
 * fills in two required texts, attaches up to five images and submits everything through
 * ShenSuPresenter. Picked images are compressed and uploaded first. The records the server returns
 * fill mImgList, which backs a five-column grid and is sent along with the final submit. Deletions
 * made in the preview screen come back as EventBus DelImgBean events. A TokenPresenter fetches a
 * token at startup and again after an error, and onDestroy releases both presenters and the
 * EventBus registration.
 */
package com.evrinix.ccser.view.tab2.loss;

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
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.contract.ShenSuContract;
import com.evrinix.ccser.view.presenter.ShenSuPresenter;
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

public class ShenActivity extends BaseActivity implements ShenSuContract.View {

    public static final String INTENT_YUJINGID = "yujingid";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_zheng)
    EditText et_zheng;
    //图片
    @BindView(R.id.tv_addimg)
    TextView tv_addimg;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Holds uploaded image records, not local files. The adapter, the preview intent and the
     * submit call all use this one list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();
    @BindView(R.id.rtv_ok)
    RoundTextView rtv_ok;

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    ShenSuPresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    /**
     * Set back to false just before each submit or upload request; showError sets it to true.
     */
    private boolean tokenRetried;
    /**
     * Id read from the launching intent. It is null if the extra was missing, and it is passed
     * unchanged to addWarningAppeal.
     */
    private String id;

    public static void startActivity(Context context, String id) {
        Intent mIntent = new Intent(context, ShenActivity.class).putExtra(INTENT_YUJINGID, id);
        // NEW_TASK lets callers start this screen from a Context that is not an activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_shensu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab2Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        id = getIntent().getStringExtra(INTENT_YUJINGID);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        initList();

        mPresenter.attachView(this);
        // This registration pairs with the unregister in onDestroy; without it, getDel would never
        // receive deletions.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Five columns match the five-image cap, so a full set fits in one row.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                    // Type 4 tags this screen; getDel acts only on DelImgBean events that carry
                    // the same value.
                    intentPreview.putExtra("type", 4);
                    // The cast holds because mImgList is an ArrayList, and ArrayList is
                    // Serializable.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) mImgList);
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);

    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        back();
    }

    @OnClick(R.id.rtv_ok)
    void rtv_okClick(View v) {
        // The two fields are checked in order, and the first empty one stops the submit with a
        // toast. The image list is allowed to be empty.
        if (ClickUtils.isFastClick()) {
            String content = et_content.getText().toString();
            String zheng = et_zheng.getText().toString();
            if (NullStr.isEmpty(content)) {
                ToastUtils.showSingleToast("请输入详细的申诉内容");
                return;
            }
            if (NullStr.isEmpty(zheng)) {
                ToastUtils.showSingleToast("请输入有关事件的具体原由");
                return;
            }
            IMEUtils.hideSoftInput(this);
            // Cleared so that an error from this submit can set off one fresh token fetch.
            tokenRetried = false;
            mPresenter.addWarningAppeal(id, content, zheng, mImgList);
        }
    }

    @OnClick(R.id.tv_addimg)
    void tv_addimgClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            ImagePicker imagePicker = ImagePicker.getInstance();
            // Limits the picker to the remaining slots; for example, with 2 images already
            // uploaded, at most 3 more can be chosen.
            imagePicker.setSelectLimit(5 - mImgList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            // 999 is the request code that onActivityResult checks for picker results.
            startActivityForResult(intent, 999);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled; a cancelled pick or any other result is
        // ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {       //上传图片
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<File> files = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    // Each chosen path is compressed to a new file, and only the compressed files
                    // are uploaded.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                tokenRetried = false;
                // mImgList does not change here; it grows only when showaddWarningAppealImg
                // receives the server's records.
                mPresenter.addWarningAppealImg(files);

            } else {
                // Reached when the picker result has no data or arrived under a different request
                // code.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Events of any other type are ignored.
        if (mDelImgBean.getType() == 4) {
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            // The add button is hidden at five images and shown again after a removal; for
            // example, going from 5 to 4 restores it.
            if (mImgList.size() >= 5) {
                gone(tv_addimg);
            } else {
                visible(tv_addimg);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of Back is consumed, and it goes through the confirm dialog
        // instead of finishing at once. Every other key returns false, which reports it as
        // unhandled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // Gated by ClickUtils.isFastClick() like the other handlers. The activity finishes only
        // from the dialog's ok callback.
        if (ClickUtils.isFastClick()) {
            CommonDialog.showDialog(this, "温馨提示", "您确定要退出该编辑页面吗？", new CommonDialog.OkBtnClickListener() {
                @Override
                public void ok() {
                    finish();
                }
            });
        }

    }


    @Override
    public void showaddWarningAppeal() {
        ToastUtils.showSingleToast("提交成功");
        // Finishing straight after the toast closes the screen on success and skips the confirm
        // dialog in back().
        finish();

    }

    @Override
    public void showaddWarningAppealImg(List<CommonImgBean.DataBean> data) {
        // Appends instead of replacing, so uploads add up; for example, 2 existing records plus 3
        // returned gives 5, which hides the add button.
        mImgList.addAll(data);
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showError(String msg) {
        // Any error, including a failed submit or upload, shows the message to the user and
        // fetches at most one new token per submit or upload.
        ToastUtils.showSingleToast(msg);
        if (!tokenRetried) {
            tokenRetried = true;
            mTokenPresenter.getToken();
        }
    }

    @Override
    public void complete() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is unconditional, matching the unconditional register in configViews.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
