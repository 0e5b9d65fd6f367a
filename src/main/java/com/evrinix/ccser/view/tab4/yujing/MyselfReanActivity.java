/*
 * Screen where a warning is closed by the user's own side, with a reason and up to five photos.
 * startActivity passes the warning id, which initDatas reads; configViews then requests a token,
 * builds the image grid, attaches the close presenter and registers for EventBus events. Photos
 * are picked, compressed and uploaded through the presenter, and the entries it returns are
 * appended to mImgList via showaddWarningImg. Deletions come back from the preview screen as
 * DelImgBean events. Commit sends the id, reason and mImgList. On success a refresh event is
 * posted, the finish screen opens and this one closes.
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
 * ProjectName:CCSer
 * PackageName:com.evrinix.ccser.view.tab4.yujing
 * Descirbe:预警-己方解除
 */
public class MyselfReanActivity extends BaseActivity implements CloseWarnContract.View {
    /**
     * Extra key that startActivity writes and initDatas reads back.
     */
    public static final String INTENT_WID = "wid";

    public static void startActivity(Context context, String wid) {
        Intent mIntent = new Intent(context, MyselfReanActivity.class)
                .putExtra(INTENT_WID, wid);
        // NEW_TASK lets callers pass a non-activity context, such as the application context,
        // without a runtime error.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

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

    @Inject
    CloseWarnPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    private BaseQuickAdapter mAdapter;
    /**
     * The adapter holds this same list object, so every change is made in place and followed by
     * notifyDataSetChanged; replacing the list would leave the adapter showing the old one.
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();
    private String wid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yujing_reson_my;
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
        // Stays null if the extra was absent and is then passed unchanged to closeWarning.
        wid = getIntent().getStringExtra(INTENT_WID);
    }

    @Override
    public void configViews() {
        // The token presenter is attached before getToken so its response has a view to report to;
        // showError later calls getToken again.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        initList();
        mPresenter.attachView(this);
        // Needed to receive DelImgBean events from the preview screen; balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(MyselfReanActivity.this);
    }

    /**
     * 初始化图片
     */
    private void initList() {
        // Five columns match the five-image limit, so a full set fits one row.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //图片预览
            if (ClickUtils.isFastClick()) {
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                // getDel only handles DelImgBean events whose type is 5, so this value and that
                // check must stay the same.
                intentPreview.putExtra("type", 5);
                // The live list is handed to the preview, and the position sent with it indexes
                // into this list.
                intentPreview.putExtra("extra_image_items", (Serializable) mImgList);
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        IMEUtils.hideSoftInput(this);
        back();
    }

    @OnClick(R.id.rtv_commit)
    void rtv_commitClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            String reson = et_reson.getText().toString();
            // An empty reason is replaced with fixed default text, so the request always carries a
            // reason.
            if (NullStr.isEmpty(reson)) {
                reson = "孩子已找到，感谢平台和大家对我的帮助...";
            }
            // mImgList is sent as it stands and may be empty, since adding photos is optional.
            mPresenter.closeWarning(wid, "1", reson, null, mImgList);
        }
    }

    @OnClick(R.id.tv_addimg)
    void tv_addimgClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            ImagePicker imagePicker = ImagePicker.getInstance();
            //最多传五个图片
            imagePicker.setSelectLimit(5 - mImgList.size());
            Intent intent = new Intent(MyselfReanActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, 999);
        }
    }

    /**
     * 添加图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code are ignored; a picker result without data, or with
        // another request code, only shows a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && 999 == requestCode) {
                //添加图片展示...
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> files = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    //压缩获取的相片
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                // The grid is not updated here; images appear only when the presenter calls
                // showaddWarningImg with the uploaded entries.
                mPresenter.addWarningImg(files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void showcloseWarning() {
        // Tells other EventBus subscribers to refresh before this screen closes.
        EventBus.getDefault().post(new RefressBean(5));
        CloseWarnFinishActivity.startActivity(getApplicationContext(), 1, "user_null");
        finish();
    }

    @Override
    public void showaddWarningImg(List<CommonImgBean.DataBean> datas) {
        mImgList.addAll(datas);
        // The add button is hidden once five images are held and shown again below that, for
        // example after a deletion.
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        if (mDelImgBean.getType() == 5) {
            // remove(int) deletes by index, and the index is the position the preview received
            // from the item click.
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            //看是否启用添加图片
            if (mImgList.size() >= 5) {
                gone(tv_addimg);
            } else {
                visible(tv_addimg);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the confirm dialog instead of closing at once, and returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;
    }

    /**
     * 退出弹窗
     */
    private void back() {
        // The fast-click guard also stops the exit dialog from opening twice.
        if (ClickUtils.isFastClick()) {
            CommonDialog.showDialog(this, "温馨提示", "您确定要退出该编辑页面吗？", () -> {
                finish();
            });
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and detaching both presenters stop callbacks from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(MyselfReanActivity.this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
