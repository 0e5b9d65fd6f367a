/*
 * Screen for writing and submitting an entry: the user types up to 120 characters, picks yes or
 * no, and attaches images. Picked images are compressed and handed to
 * XianSuoAddPresenter.addWarningClueImg, and the beans later passed to showaddWarningClueImg are
 * appended to mImgList, which backs the grid and is sent with the text by addWarningClue.
 * Deletions come back from the preview screen as DelImgBean events on EventBus, so the
 * registration in configViews must be paired with the unregister in onDestroy. Leaving through the
 * back button or the back key goes through a confirmation dialog, while a successful submit posts
 * RefressBean(4) and finishes.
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
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.MaxLengthWatcher;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.contract.tab2.XianSuoAddContract;
import com.evrinix.ccser.view.presenter.tab2.XianSuoAddPresenter;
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

public class XianSuoAddActivity extends BaseActivity implements XianSuoAddContract.View {

    public static final String INTENT_PARENTID = "parentId";
    public static final String INTENT_WID = "wid";
    /**
     * isPhone is sent as-is to addWarningClue: "1" after tv_yes is tapped, "2" after tv_no, and
     * "1" until either is tapped.
     */
    private String parentId, wid, isPhone = "1";
    /**
     * Image beans in display order; handed to the adapter, the preview intent and the submit call,
     * and tv_addimg is hidden whenever it holds five or more.
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @Inject
    XianSuoAddPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.et_lossmsg)
    EditText et_lossmsg;
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.tv_addimg)
    TextView tv_addimg;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    public static void startActivity(Context context, String parentId, String wid) {
        Intent mIntent = new Intent(context, XianSuoAddActivity.class)
                .putExtra(INTENT_PARENTID, parentId)
                .putExtra(INTENT_WID, wid);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
        // context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_addxiansuo;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab2Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Either extra may be missing; rtv_sendClick substitutes "0" when
        // NullStr.isEmpty(parentId) holds, while wid is passed through unchanged.
        parentId = getIntent().getStringExtra(INTENT_PARENTID);
        wid = getIntent().getStringExtra(INTENT_WID);
    }

    @Override
    public void configViews() {
        //最多120个字
        et_lossmsg.addTextChangedListener(new MaxLengthWatcher(120, et_lossmsg));
        // The token presenter is attached and asked for a token before the list and the main
        // presenter are set up; both presenters are detached in onDestroy.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        //初始化数据
        initList();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化数据
     */
    private void initList() {
        // Five columns, matching the five-image count at which tv_addimg is hidden.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        //图片点击
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Work proceeds only when ClickUtils.isFastClick() returns true, the same guard used
            // by the add, send and back actions.
            if (ClickUtils.isFastClick()) {
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                // getDel acts only on DelImgBean events whose type is 2, the same value sent here.
                intentPreview.putExtra("type", 2);
                // The whole list is serialized into the intent and position selects the starting
                // item; onActivityResult does not read this result, since it only accepts request
                // code 999.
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

    /**
     * 添加照片
     */
    @OnClick(R.id.tv_addimg)
    void tv_addimgClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            //最多5张
            ImagePicker imagePicker = ImagePicker.getInstance();
            // The picker limit is the remaining room, e.g. three images held gives 5 - 3 = 2; the
            // button is hidden at five, so this is normally at least 1.
            imagePicker.setSelectLimit(5 - mImgList.size());
            //启动图片选择
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Request code 999 is the one onActivityResult checks before accepting picked images.
            startActivityForResult(intent, 999);
        }
    }

    /**
     * 是 / 否 选择
     */
    @OnClick(R.id.tv_yes)
    void tv_yesClick(View view) {
        isPhone = "1";
        tv_yes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
        tv_no.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View view) {
        isPhone = "2";
        tv_yes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        tv_no.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
    }

    /**
     * 提交线索
     */
    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            String content = et_lossmsg.getText().toString();
            // Empty text only shows a toast; nothing is sent to the presenter.
            if (NullStr.isEmpty(content)) {
                ToastUtils.showSingleToast("请填写您的线索");
            } else if (NullStr.isEmpty(parentId)) {
                //没有parentId时传"0"
                mPresenter.addWarningClue("0", wid, content, isPhone, mImgList);
            } else {
                // mImgList carries the beans accumulated by showaddWarningClueImg, minus any
                // removed through getDel.
                mPresenter.addWarningClue(parentId, wid, content, isPhone, mImgList);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker.RESULT_CODE_ITEMS are handled; with that code but no
        // data, or a request code other than 999, a "no data" toast is shown.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> files = new ArrayList<>();
                //压缩图片
                for (ImageItem imageItem : images) {
                    // Each picked file is compressed with CompressHelper, giving one output file
                    // per picked item in picked order.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                // The list is not changed here; it grows only when showaddWarningClueImg is
                // called.
                mPresenter.addWarningClueImg(files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void showaddWarningClue() {
        // Posts a RefressBean with value 4 for other subscribers before closing the screen.
        EventBus.getDefault().post(new RefressBean(4));
        finish();
    }

    @Override
    public void showaddWarningClueImg(List<CommonImgBean.DataBean> data) {
        mImgList.addAll(data);
        // Visibility follows the count: e.g. 3 held plus 2 added gives 5, so tv_addimg is hidden;
        // 4 or fewer keeps it visible.
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // The message is shown, and the token presenter's view is attached again.
        ToastUtils.showSingleToast(error);
        mTokenPresenter.attachView(this);
    }

    @Override
    public void complete() {
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the list and adapter change on the UI thread
     * like everywhere else in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        //删除图片
        if (mDelImgBean.getType() == 2) {
            // The event's position indexes into mImgList, the same list serialized into the
            // preview intent.
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            //现在有多少张，少于5张就出现
            if (mImgList.size() >= 5) {
                gone(tv_addimg);
            } else {
                visible(tv_addimg);
            }
        }
    }

    /**
     * 实体返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_DOWN of the back key is consumed: back() shows the dialog and
                // returning true marks the key handled; other keys return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    flag = true;
                }
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * 退出页面提示
     */
    private void back() {
        if (ClickUtils.isFastClick()) {
            // The screen closes only if the user confirms; FinishOkListener calls finish on this
            // activity.
            CommonDialog.showDialog(
                    this,
                    "温馨提示",
                    "您确定要退出该编辑页面吗？",
                    FinishOkListener.create(this)
            );
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in configViews; presenters are null-checked before detaching.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
