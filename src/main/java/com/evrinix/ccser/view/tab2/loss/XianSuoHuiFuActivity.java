/*
 * Shows one clue passed in through the launching intent and lets the user write a reply to it,
 * attach up to five images and choose whether to show their phone number. Picked images are
 * compressed and uploaded through mPresenter.addWarningClueImg, and the server results are added
 * to mImgList, which backs the grid adapter. Tapping a grid image opens a preview, and deletions
 * come back as DelImgBean events. Sending calls addWarningClue. On success, RefressBean(4) is
 * posted and the page closes. Presenters are attached and EventBus is registered in configViews,
 * and onDestroy reverses each of these.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.baselib.network.RetrofitClient;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.XianSuoImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.WarningClueListBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.MaxLengthWatcher;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.common.ImgPreviewXianSuoActivity;
import com.evrinix.ccser.view.contract.tab2.XianSuoAddContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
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

/**
 * 描述:线索回复
 *  用于线索回复
 */
public class XianSuoHuiFuActivity extends BaseActivity implements XianSuoAddContract.View {



    @BindView(R.id.ib_back)
    ImageButton ib_back;
    //线索头像
    @BindView(R.id.iv_head)
    ImageView iv_head;
    //线索昵称
    @BindView(R.id.tv_nike)
    TextView tv_nike;
    //日期
    @BindView(R.id.tv_time)
    TextView tv_time;
    //回复
    @BindView(R.id.tv_huifu)
    TextView tv_huifu;
    //线索内容
    @BindView(R.id.tv_content)
    TextView tv_content;
    //电话图标
    @BindView(R.id.ib_phone)
    ImageButton ib_phone;
    //图片图标
    @BindView(R.id.ib_imgs)
    ImageButton ib_imgs;
    //显示电话：是
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    //显示电话：否
    @BindView(R.id.tv_no)
    TextView tv_no;
    //是否显示电话的选择状态值，默认为是
    private String isPhone = "1";
    //编辑内容
    @BindView(R.id.et_lossmsg)
    EditText et_lossmsg;
    //添加图片
    @BindView(R.id.tv_addimg)
    TextView tv_addimg;
    //图片RecyclerView
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    //图片集合
    private List<CommonImgBean.DataBean> mImgList = new ArrayList<>();
    /**
     * Built in initList over mImgList itself, so every change to mImgList needs a
     * notifyDataSetChanged call before the grid shows it.
     */
    private BaseQuickAdapter mAdapter;
    //发布按钮
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;


    //线索实体类
    private WarningClueListBean.DataBean.WarningClueBean XianSuoBean;
    /**
     * Extra key under which startActivity stores the Serializable clue and initDatas reads it
     * back.
     */
    public static final String INTENT_XIANSUO = "XianSuoBean";

    //Token及线索回复、图片上传的Presenter
    @Inject
    TokenPresenter mTokenPresenter;
    /**
     * Handles both the image upload (addWarningClueImg) and the reply itself (addWarningClue).
     * Results come back through showaddWarningClueImg and showaddWarningClue.
     */
    @Inject
    XianSuoAddPresenter mPresenter;



    public static void startActivity(Context context,WarningClueListBean.DataBean.WarningClueBean XianSuoBean) {
        // The clue goes in as a Serializable extra. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
        // context start this page.
        final Intent mIntent = new Intent(context, XianSuoHuiFuActivity.class).putExtra(INTENT_XIANSUO,XianSuoBean);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_xiansuo_huifu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mTokenPresenter and mPresenter through the generated members injector. Both stay
        // null until this runs, so it must happen before configViews calls them.
        DaggerTab2Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        //获取线索bean
        this.XianSuoBean = (WarningClueListBean.DataBean.WarningClueBean) getIntent().getSerializableExtra(INTENT_XIANSUO);

        // The avatar URL is BASE_IMG_URL with the relative path from getIcons appended.
        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + XianSuoBean.getIcons())
                .into(iv_head);
        tv_nike.setText(XianSuoBean.getNickName());
        tv_time.setText(XianSuoBean.getAddTime());
        // A parentId of 0 marks a top-level clue, which gets no prefix. Otherwise the content is
        // prefixed like "回复" + parent nickname + "：".
        if (XianSuoBean.getParentId() == 0) {
            tv_huifu.setText("");
        } else {
            tv_huifu.setText("回复" + XianSuoBean.getParentNickName() + "：");
        }


        tv_content.setText(XianSuoBean.getContent());

        // The phone button appears only when the clue's isPhone is 1, so ib_phoneClick can only
        // fire for such clues.
        if (XianSuoBean.getIsPhone() == 1) {
            visible(ib_phone);
        } else {
            gone(ib_phone);
        }

        // getImgUrls must not be null. An empty list hides the image button.
        if (XianSuoBean.getImgUrls().size() > 0) {
            visible(ib_imgs);
        } else {
            gone(ib_imgs);
        }
    }



    @Override
    public void configViews() {
        //限制输入长度为120
        et_lossmsg.addTextChangedListener(new MaxLengthWatcher(120, et_lossmsg));

        mTokenPresenter.attachView(this);
        // A token is fetched when the page opens, and showError fetches it again after any
        // failure.
        mTokenPresenter.getToken();
        //初始化图片List
        initList();

        // Both presenters attach this same view, so their callbacks all land on this activity.
        mPresenter.attachView(this);
        //注册事件
        EventBus.getDefault().register(this);
    }

    /**
     * 图片List的初始化
     */
    private void initList() {
        // Five columns, matching the five-image limit kept by tv_addimgClick and the visibility
        // checks.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new XianSuoImgAdapter(R.layout.adapter_xiansuoimg, mImgList);
        // The preview gets the whole list and the tapped position. mImgList only changes when
        // getDel later removes the index reported back.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                //图片删除类型为3，删除结果通过DelImgBean事件回到本页面处理
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewDelActivity.class);
                intentPreview.putExtra("type", 3);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) mImgList);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivity(intentPreview);
            }
        });
        rv_recycler.setAdapter(mAdapter);

    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        back();
    }



    @OnClick(R.id.iv_head)
    void iv_headClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            ZhuYeActivity.startActivity(getApplicationContext(),
                    XianSuoBean.getMid() + "");
        }
    }

    @OnClick(R.id.ib_phone)
    void ib_phoneClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (XianSuoBean != null) {
                call(XianSuoBean.getPhone());
            }
        }
    }

    private void call(String phone) {
        // The permission request runs only after the user confirms the dialog.
        CommonDialog.showDialog(this, "温馨提示", "您确定要索取对方的联系方式吗？", () -> {
            final RxPermissions rxPermissions=new RxPermissions(XianSuoHuiFuActivity.this);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            // ACTION_DIAL opens the dialer with the number filled in, for example
                            // "tel:" + phone.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // When the permission is denied, nothing is dialed and a dialog
                            // explaining the missing permission is shown instead.
                            PermissDialog.showMissingPermissionDialog(XianSuoHuiFuActivity.this);
                        }
                    });
        });
    }

    @OnClick(R.id.ib_imgs)
    void ib_imgsClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            if (XianSuoBean != null) {
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewXianSuoActivity.class);
                // Shows the clue's own images, starting at the first one. This is separate from
                // the reply images in mImgList.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) XianSuoBean.getImgUrls());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                startActivity(intentPreview);
            }
        }
    }


    @OnClick(R.id.tv_addimg)
    void tv_addimgClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);

            ImagePicker imagePicker = ImagePicker.getInstance();
            // The picker may return only the slots left. For example, with 2 images already
            // uploaded, the limit is 5 − 2 = 3.
            imagePicker.setSelectLimit(5 - mImgList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);

            // Request code 999 is matched in onActivityResult.
            startActivityForResult(intent, 999);
        }
    }

    @OnClick(R.id.tv_yes)
    void tv_yesClick(View v) {
        // "1" means show the phone and "2" means hide it. The value is sent as is to
        // addWarningClue. The drawables mirror the choice.
        isPhone = "1";
        tv_yes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
        tv_no.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View v) {
        isPhone = "2";
        tv_yes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        tv_no.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            String content = et_lossmsg.getText().toString();
            // Empty content only shows a toast.
            if (NullStr.isEmpty(content)) {
                ToastUtils.showSingleToast("请填写您的线索");
            } else {
                // Sends the clue's id and wid as strings, the reply text, the isPhone choice and
                // the images uploaded so far.
                mPresenter.addWarningClue(XianSuoBean.getId() + "", XianSuoBean.getWid() + "", content, isPhone, mImgList);
            }
        }
    }



    //用于接收图片选择返回的数据并处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled, and any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A result with no data, or with a request code other than 999, falls to the "没有数据"
            // toast.
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<File> files=new ArrayList<>();
                for (ImageItem imageItem:images){
                    //压缩图片
                    File newFile= CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                //上传图片
                mPresenter.addWarningClueImg(files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showaddWarningClue() {
        //通知刷新
        EventBus.getDefault().post(new RefressBean(4));
        finish();
    }

    @Override
    public void showaddWarningClueImg(List<CommonImgBean.DataBean> data) {
        // Server results are appended in order. The add button hides once there are 5 or more
        // images, for example 3 existing + 2 new = 5.
        mImgList.addAll(data);
        if (mImgList.size() >= 5) {
            gone(tv_addimg);
        } else {
            visible(tv_addimg);
        }
        mAdapter.notifyDataSetChanged();
    }

    /******
     * 用于删除点击图片后的事件派发
     * @param mDelImgBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean){
        // Only type 3 events are handled, and this page's preview sends that type. remove(int)
        // removes by index, so the position must match the current mImgList order.
        if(mDelImgBean.getType()==3){
            mImgList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            // Usually the list drops below 5 after a removal, so the add button becomes visible
            // again.
            if(mImgList.size()>=5){
                gone(tv_addimg);
            }else {
                visible(tv_addimg);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is routed to the exit confirmation. Every other key returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;

    }

    private void back() {
        if (ClickUtils.isFastClick()) {
            // The page finishes only when the user confirms the dialog.
            CommonDialog.showDialog(this, "温馨提示", "您确定要退出该编辑页面吗？", () -> finish());
        }
    }

    @Override
    public void showError(String msg) {
        // Every error refetches the token, and no message is shown to the user.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops events reaching a destroyed activity. The null checks cover presenters that were
        // never injected.
        EventBus.getDefault().unregister(this);
        if(mTokenPresenter!=null){
            mTokenPresenter.detachView();
        }
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }


}
