/*
 * Builds a complaint form: the user picks one of three complaint kinds, types a reason, may attach
 * up to five images, and submits through TouSuPresenter. For kind 1 a target user is required, and
 * that choice arrives as a SelectUserBean event on the main thread. Image deletions from the
 * preview screen arrive as DelImgBean events. Picked images are compressed and uploaded first, and
 * the returned records collect in mImgList, whose ids are sent with the complaint. configViews
 * attaches both presenters and registers with EventBus, and onDestroy undoes all of that.
 */
package com.evrinix.ccser.view.tab4.set;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.XianSuoImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.SelectUserBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.contract.tab4.set.TouSuContract;
import com.evrinix.ccser.view.presenter.tab4.set.TouSuPresenter;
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
import org.json.JSONArray;

public class TouSuActivity extends BaseActivity implements TouSuContract.View {

    /**
     * Filled by setupActivityComponent; used only to fetch a token on start and again each time
     * showError is called.
     */
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    TouSuPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;

    @BindView(R.id.rl_users)
    RelativeLayout rl_users;
    @BindView(R.id.tv_select)
    TextView tv_select;

    @BindView(R.id.rl_user)
    RelativeLayout rl_user;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nike)
    TextView tv_nike;

    @BindView(R.id.et_reson)
    EditText et_reson;

    @BindView(R.id.tv_addimg)
    TextView tv_addimg;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.rtv_commit)
    RoundTextView rtv_commit;

    /**
     * Grid adapter built over mImgList itself, so changing the list and calling
     * notifyDataSetChanged is how the thumbnails refresh.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Uploaded image records in display order. The picker limit and the hiding of tv_addimg keep
     * it at five or fewer, and indexes here are the positions handed to the preview screen and
     * read back from DelImgBean.
     */
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();
    /**
     * Complaint kind, sent as text "1", "2" or "3". It starts at 1, so a user must be chosen
     * unless tv_2 or tv_3 is tapped.
     */
    private int type = 1;
    /**
     * Set only by the SelectUserBean subscriber and never cleared. Switching to kind 2 or 3 keeps
     * it, but submission then ignores it.
     */
    private SelectUserBean mSelectUserBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_tousu;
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

    }

    @Override
    public void configViews() {

        // Token fetch and list setup come before the presenter attaches and EventBus registration,
        // so the grid adapter exists before any image or delete event can touch it.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        initList();

        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Five columns, so the full five-image cap fits in one row.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                    // getDel only handles a DelImgBean whose type is 9, the same tag passed here.
                    // The whole list and the tapped position tell the preview which image is
                    // meant.
                    intentPreview.putExtra("type", 9);
                    intentPreview.putExtra("extra_image_items", (Serializable) mImgList);
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.ib_back})
    void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        back();
    }

    @OnClick(R.id.tv_1)
    void tv_1Click(View v) {
        if (ClickUtils.isFastClick()) {

            // Kind 1 targets a user, so the picker row is shown and the user card is hidden until
            // a SelectUserBean event fills it. A user picked earlier still satisfies the submit
            // check.
            type = 1;
            tv_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
            tv_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
            tv_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);

            visible(rl_users);
            gone(rl_user);
        }
    }

    @OnClick(R.id.tv_2)
    void tv_2Click(View v) {

        type = 2;
        tv_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        tv_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
        tv_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);

        // Kinds 2 and 3 have no target user, so both user rows are hidden.
        gone(rl_users, rl_user);
    }

    @OnClick(R.id.tv_3)
    void tv_3Click(View v) {

        type = 3;
        tv_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        tv_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        tv_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);

        gone(rl_users, rl_user);
    }

    @OnClick({R.id.tv_select})
    void tv_selectClick(View v) {
        // The chosen user comes back through the SelectUserBean subscriber, not through
        // onActivityResult.
        if (ClickUtils.isFastClick())
            SelectUserActivity.startActivity(getApplicationContext(), 1);
    }

    @OnClick(R.id.rtv_commit)
    void rtv_commitClick(View v) {
        if (ClickUtils.isFastClick()) {

            // Checks run in order: an empty reason stops first, and then a kind-1 complaint with
            // no user stops.
            String reson = et_reson.getText().toString();
            if (NullStr.isEmpty(reson)) {
                ToastUtils.showSingleToast("请输入有关事件的具体缘由");
                return;
            }

            if (type == 1 && mSelectUserBean == null) {
                ToastUtils.showSingleToast("请选择投诉用户");
                return;
            }

            // Image ids are written as JSON array text in list order. With no images attached the
            // text is "[]".
            JSONArray ImgArray = new JSONArray();
            for (CommonImgBean.DataBean data :
                    mImgList) {
                ImgArray.put(data.getId());
            }
            // Only kind 1 sends a user id; the check above guarantees mSelectUserBean is non-null
            // here.
            if (type == 1) {
                mPresenter.addSystemCs(type + "", mSelectUserBean.getId(), reson, ImgArray.toString());
            } else {
                mPresenter.addSystemCs(type + "", null, reson, ImgArray.toString());
            }
        }
    }

    @OnClick({R.id.tv_addimg})
    void tv_addimgClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            ImagePicker imagePicker = ImagePicker.getInstance();
            // Remaining slots: with 2 images attached the picker allows 3 more. While tv_addimg is
            // shown the list holds fewer than five, so the limit is at least 1.
            imagePicker.setSelectLimit(5 - mImgList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 999);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying picked items are handled. A null intent, or any request code other
        // than 999 that returns this result code, shows the toast instead.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> files = new ArrayList<>();
                for (ImageItem imageItem :
                        images) {
                    // Each picked file is compressed before upload. All files go in one addImg
                    // call, and the stored records return through showaddImg.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                mPresenter.addImg(files);

            } else {
                ToastUtils.showSingleToast("没有数据");
            }
        }
    }

    @Override
    public void showaddImg(List<CommonImgBean.DataBean> data) {
        // Appends the uploaded records, then shows or hides tv_addimg so it disappears once five
        // are attached.
        mImgList.addAll(data);
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSystemCs() {
        ToastUtils.showSingleToast("投诉成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        if (mDelImgBean.getType() == 9) {
            // remove(int) removes by index, so the position must still match the list as it was
            // passed to the preview.
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();

            if (mImgList.size() >= 5) {
                gone(tv_addimg);
            } else {
                visible(tv_addimg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(SelectUserBean item) {
        // The selected-user card becomes visible only here.
        visible(rl_user);
        mSelectUserBean = item;
        // Avatar URL is the base image URL followed by the bean's icon path.
        Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into(iv_head);
        tv_nike.setText(item.getNickName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and sent to the same confirmation as ib_back. Other keys
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        } else {
            return false;
        }
    }

    private void back() {
        // finish runs only from the OK callback, so the form and its uploaded images stay unless
        // the user confirms.
        CommonDialog.showDialog(this, "温馨提示", "您确定要退出该编辑页面吗？", new CommonDialog.OkBtnClickListener() {
            @Override
            public void ok() {
                finish();
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Any presenter error just requests a fresh token; no message is shown.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and presenter attachments made in configViews.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null)
            mTokenPresenter.detachView();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
