/*
 * Lets a user close a warning by picking one clue provider from a list, entering an optional
 * reason, attaching up to five images and confirming payment of the thanks amount given to
 * startActivity. initDatas reads the intent extras, and configViews relies on wid being set by
 * then: it attaches both presenters, requests a token and the clue list for wid, and registers
 * with EventBus. Picked images are compressed and uploaded through mPresenter, and each upload
 * result is appended to mImgList, which feeds both the image grid and the final closeWarning call.
 * Deletions made on the preview screen come back as DelImgBean events of type 7, and a successful
 * close posts a refresh event and opens the finish screen.
 */
package com.evrinix.ccser.view.tab4.yujing;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ReasonXianAdapter;
import com.evrinix.ccser.adapter.XianSuoImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.WarningCluePhoneByWidBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.contract.tab4.yujing.CloseWarnShangContract;
import com.evrinix.ccser.view.presenter.tab4.yuijng.CloseWarnShangPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.RecycleViewDivider;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemReasonActivity extends BaseActivity implements CloseWarnShangContract.View {


    /**
     * Read from the INTENT_WID extra and sent both when loading the clue list and when closing the
     * warning.
     */
    private String wid;
    /**
     * Kept as text only: it is shown in tv_shang and in the confirmation dialog, and never parsed
     * as a number.
     */
    private String ThanksGold;

    /**
     * Extra keys shared by startActivity and initDatas, so both sides must use the same constants.
     */
    public static final String INTENT_WID = "wid";
    public static final String INTENT_THANKSGOLD = "ThanksGold";

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_shang)
    TextView tv_shang;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.rtv_commit)
    RoundTextView rtv_commit;

    @BindView(R.id.rv_xian)
    RecyclerView rv_xian;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_addimg)
    TextView tv_addimg;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Grid adapter over mImgList, the uploaded images.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * List adapter over mList, the clue providers that can be selected.
     */
    private BaseQuickAdapter mXianAdapter;

    public static void startActivity(Context context, String WID, String ThanksGold) {
        Intent mIntent = new Intent(context, ThemReasonActivity.class).
                putExtra(INTENT_WID, WID).
                putExtra(INTENT_THANKSGOLD, ThanksGold);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
        // context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    CloseWarnShangPresenter mPresenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yujing_reson_them_money;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        wid = getIntent().getStringExtra(INTENT_WID);
        ThanksGold = getIntent().getStringExtra(INTENT_THANKSGOLD);
        // For example, a ThanksGold of "50" is shown as "￥50".
        tv_shang.setText(MessageFormat.format("￥{0}", ThanksGold));
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        initList();
        initXianList();
        mPresenter.attachView(this);
        // The reply arrives in showWarningCluePhoneByWid.
        mPresenter.getWarningCluePhoneByWid(wid);
        // Needed for getDel to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Five columns, matching the cap of five images.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    Intent intentPreview = new Intent(getApplicationContext(),
                            ImgPreviewDelActivity.class);
                    // Type 7 marks this screen; the preview's deletions come back as DelImgBean
                    // events with the same type and are handled in getDel.
                    intentPreview.putExtra("type", 7);
                    // The whole list is passed so the preview can page through it and report a
                    // deletion by its position in mImgList.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) mImgList);
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    /**
     * The same list instance is given to ReasonXianAdapter, so it is changed in place with clear
     * and addAll and never reassigned.
     */
    private List<WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean> mList = new ArrayList<>();

    private void initXianList() {
        rv_xian.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_xian.addItemDecoration(new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.HORIZONTAL));
        mXianAdapter = new ReasonXianAdapter(R.layout.adapter_reason_xian, mList);

        // Single selection: the loop counts rows with i, marks only the tapped position as checked
        // and unchecks all others, then saves that row's cid and nickname. For example, tapping
        // position 1 of three rows unchecks rows 0 and 2, checks row 1 and sets ClueId from row 1.
        rv_xian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    int i = 0;
                    for (WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean ui : mList) {
                        if (position == i) {
                            ui.setCheck(true);
                            ClueId = ui.getCid() + "";
                            ClueNike = ui.getNickName();
                            mXianAdapter.notifyDataSetChanged();
                        } else {
                            ui.setCheck(false);
                            mXianAdapter.notifyDataSetChanged();
                        }
                        i++;
                    }
                }
            }
        });
        rv_xian.setAdapter(mXianAdapter);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        IMEUtils.hideSoftInput(this);
        back();
    }

    /**
     * Starts true, so commit is allowed until the user taps tv_tongyi to untick it.
     */
    private boolean agree = true;

    @OnClick(R.id.tv_tongyi)
    void tv_tongyiClick(View view) {
        // Each tap flips the flag and swaps the left drawable between the unchecked and checked
        // icons.
        if (agree) {
            tv_tongyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
            agree = false;
        } else {
            tv_tongyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
            agree = true;
        }
    }

    @OnClick(R.id.tv_xieyi)
    void tv_xieyiClick(View view) {
    }

    /**
     * Stays null until a clue row is tapped; commit refuses to continue while it is empty.
     */
    private String ClueId;
    private String ClueNike;
    private String resons;

    /**
     * The checks run in this order: an empty reason is replaced by fixed default text, then a clue
     * must be selected, then the agreement flag must be set. Only after that does a confirmation
     * dialog appear, and closeWarning runs only when OK is pressed, sending type "2", the selected
     * ClueId and the current mImgList.
     */
    @OnClick(R.id.rtv_commit)
    void rtv_commitClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            resons = et_reson.getText().toString();
            if (NullStr.isEmpty(resons)) {
                resons = "孩子已找到，感谢平台和大家对我的帮助...";
            }
            if (NullStr.isEmpty(ClueId)) {
                ToastUtils.showSingleToast("请选择一位助您找回孩子的用户");
            } else {
                if (!agree) {
                    ToastUtils.showSingleToast("请查看并同意服务协议方可继续！");
                } else {
                    // Names both the amount and the chosen user so the confirmation shows exactly
                    // who is paid.
                    String content = "您确定将感谢金￥" + ThanksGold + "支付给" + ClueNike + "吗？";
                    CommonDialog.showDialog(this, "温馨提示", content, new CommonDialog.OkBtnClickListener() {
                        @Override
                        public void ok() {
                            mPresenter.closeWarning(wid, "2", resons, ClueId, mImgList);
                        }
                    });
                }
            }
        }
    }

    /**
     * Holds the records returned by the upload, not local files; it is shared with
     * XianSuoImgAdapter and the preview screen.
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();

    @OnClick(R.id.tv_addimg)
    void tv_addimgClick(View view) {
        IMEUtils.hideSoftInput(this);
        ImagePicker mImagePicker = ImagePicker.getInstance();
        // The picker may only select what remains of the five allowed images; for example, with
        // three uploaded the limit is 2.
        mImagePicker.setSelectLimit(5 - mImgList.size());
        Intent intent1 = new Intent(this, ImageGridActivity.class);
        // Request code 999 is what onActivityResult checks for.
        startActivityForResult(intent1, 999);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code are ignored; the toast appears only when the picker's
        // result code arrives without data or with another request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //压缩操作
                List<File> files = new ArrayList<>();
                for (ImageItem mImageItem : images) {
                    // Each picked image is compressed first, so the upload receives the compressed
                    // files in the order they were picked.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(mImageItem.path));
                    files.add(newFile);
                }
                //压缩完成，进行上传操作
                mPresenter.addWarningImg(files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showcloseWarning() {
        EventBus.getDefault().post(new RefressBean(5));
        // Posts RefressBean(5) for other subscribers, opens the finish screen with type 2 and the
        // chosen nickname, then closes this screen.
        CloseWarnFinishActivity.startActivity(getApplicationContext(), 2, ClueNike);
        finish();
    }

    @Override
    public void showaddWarningImg(List<CommonImgBean.DataBean> data) {
        // Appends rather than replaces, so images from repeated uploads add up; the add button is
        // hidden once the total reaches five.
        mImgList.addAll(data);
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWarningCluePhoneByWid(List<WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean> data) {
        // Replacing the contents discards any earlier checked state, so a previous selection is no
        // longer shown as checked.
        mList.clear();
        mList.addAll(data);
        mXianAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Only type 7 events belong to this screen. The position indexes mImgList, the same list
        // the preview received, and the add button's visibility is recomputed so it reappears once
        // the count drops below five.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Pressing back is routed to the confirmation dialog instead of closing at once, and
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            b = true;
            back();
        }
        return b;
    }

    /**
     * The screen closes only when OK is pressed in the dialog.
     */
    private void back() {
        if (ClickUtils.isFastClick()) {
            String title = "温馨提示";
            String content = "您确定要退出该编辑页面吗？";
            CommonDialog.showDialog(this, title, content, new CommonDialog.OkBtnClickListener() {
                @Override
                public void ok() {
                    finish();
                }
            });
        }
    }


    @Override
    public void showError(String msg) {
        // Every error reported here only triggers a new token request; the message itself is not
        // shown.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in configViews. The null checks cover the case where
        // injection never set the presenters.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null)
            mTokenPresenter.detachView();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
