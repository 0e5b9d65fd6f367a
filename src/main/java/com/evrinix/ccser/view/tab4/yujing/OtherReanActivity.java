/*
 * Screen that gathers a text reason and up to five images, then submits them to close the warning
 * given by the `wid` extra. Picked images are compressed and passed to
 * `CloseWarnPresenter.addWarningImg`. The beans that come back through `showaddWarningImg` are
 * appended to `mImgList`. That list backs the grid adapter and is sent with `closeWarning` on
 * commit. Deletions made in the preview screen arrive as EventBus `DelImgBean` events of type 6. A
 * successful close posts `RefressBean`, opens `CloseWarnFinishActivity` and finishes, while both
 * back paths ask for confirmation first.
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

public class OtherReanActivity extends BaseActivity implements CloseWarnContract.View {

    public static final String INTENT_WID = "wid";

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets callers start this screen from a non-Activity context, such as
     * the application context.
     */
    public static void startActivity(Context context, String wid) {
        Intent mIntent = new Intent(context, OtherReanActivity.class)
                .putExtra(INTENT_WID, wid);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }


    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    CloseWarnPresenter mPresenter;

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
     * Read once in `initDatas` and passed unchanged to `closeWarning`; it is null if the caller
     * supplied no extra.
     */
    private String wid;

    private BaseQuickAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * `notifyDataSetChanged` to show up in the grid.
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yujing_reson_other;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        wid = getIntent().getStringExtra(INTENT_WID);
    }

    @Override
    public void configViews() {
        // The token request starts before the list and close presenter are set up; `showError`
        // repeats it whenever a presenter reports an error.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        initList();

        mPresenter.attachView(this);
        // Registration lets `getDel` receive deletions from the preview screen; `onDestroy`
        // unregisters it.
        EventBus.getDefault().register(this);

    }

    private void initList() {
        // Five columns, matching the five-image cap, so a full set fits on one row.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        // Tapping a thumbnail opens the preview with the whole list and the tapped index. The type
        // extra 6 is the same value `getDel` filters on, so deletions made there come back to this
        // screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                intentPreview.putExtra("type", 6);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) mImgList);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        back();
    }

    @OnClick(R.id.rtv_commit)
    void rtv_commitClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            // An empty field is replaced by a fixed default text, so `closeWarning` always
            // receives a non-empty reason.
            String reson = et_reson.getText().toString();
            if (NullStr.isEmpty(reson)) {
                reson = "孩子已找到，感谢平台和大家对我的帮助...";
            }
            mPresenter.closeWarning(wid, "3", reson, null, mImgList);
        }
    }

    @OnClick(R.id.tv_addimg)
    void tv_addimgClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            ImagePicker imagePicker = ImagePicker.getInstance();
            // Only the remaining slots can be picked: with 2 images already held the picker allows
            // 3. At 5 the add button is hidden, so a limit of 0 is not reached this way.
            imagePicker.setSelectLimit(5 - mImgList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Request code 999 is the value `onActivityResult` checks before handling the picked
            // images.
            startActivityForResult(intent, 999);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code are ignored silently. With the picker's code but no
        // data, or a different request code, a toast is shown instead.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<File> files = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    // Each picked file is compressed on this thread before upload, one after
                    // another.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                // Nothing is added to the list here; the uploaded beans arrive later through
                // `showaddWarningImg`.
                mPresenter.addWarningImg(files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void showcloseWarning() {
        // The refresh event goes out before this screen finishes, so subscribers see it while the
        // finish screen opens.
        EventBus.getDefault().post(new RefressBean(5));
        CloseWarnFinishActivity.startActivity(getApplicationContext(),
                3, "user_null");
        finish();
    }


    @Override
    public void showaddWarningImg(List<CommonImgBean.DataBean> data) {
        // Example: 3 held plus 2 uploaded gives 5, so the add button is hidden. Dropping back to 4
        // shows it again.
        mImgList.addAll(data);
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * `MAIN` thread mode keeps the list and adapter changes on the UI thread. Events of any other
     * type are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        if (mDelImgBean.getType() == 6) {
            // `getPosition()` is the index the preview reported, so it must still match the order
            // of `mImgList`.
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            if (mImgList.size() >= 5) {
                gone(tv_addimg);
            } else {
                visible(tv_addimg);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key returns false and keeps its default
        // behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Reacting only to the down event opens the dialog once per
        // press. Returning true stops the default back handling from finishing the screen.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        back();
        return true;
    }

    private void back() {
        // The dialog confirms before leaving, and `finish` runs only from its callback. Repeated
        // presses that fail `isFastClick` open nothing.
        if (ClickUtils.isFastClick()) {
            CommonDialog.showDialog(this, "温馨提示",
                    "您确定要退出该编辑页面吗？", () -> {
                        finish();
                    });
        }
    }

    /**
     * The error text is not shown; the only reaction is to fetch a fresh token.
     */
    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and detaching both presenters stops late results from reaching a destroyed
        // screen; the null checks cover injection never having run.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
