/*
 * Shows a form for adding a child record or, when a record id comes in the intent, for editing
 * one: up to three photos, name, sex, birthday, native place and features. configViews sizes the
 * banner and footer image, binds the photo grid to mPicList, and asks DangAddPresenter for the
 * carousel and, in edit mode, the stored record; results come back through the show* callbacks.
 * Photos are uploaded as soon as they are picked and deleted on the server one at a time, so
 * commit only sends the already uploaded list. EventBus brings deletions from the preview screen
 * and the chosen native place; it is registered in configViews and unregistered in onDestroy,
 * where both presenters are also detached.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.youth.banner.Banner;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ChildrenDangImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AddChildrenArchivesBean;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.ImgCarouselBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.contract.tab4.dang.DangAddContract;
import com.evrinix.ccser.view.presenter.tab4.dang.DangAddPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab1.CityActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.PicassoImgLoader;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.picker.DatePicker;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//添加/修改儿童档案
public class DangAddActivity extends BaseActivity implements DangAddContract.View {

    /**
     * Attached in configViews and detached in onDestroy; every show* callback here answers one of
     * its requests.
     */
    @Inject
    DangAddPresenter mPresenter;
    /**
     * Asked for a token at startup, on any presenter error and after a native place is chosen;
     * showError does nothing but this refresh.
     */
    @Inject
    TokenPresenter mTokenPresenter;

    //顶部轮播图
    @BindView(R.id.banner)
    Banner banner;

    //返回按钮
    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    //儿童照片
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    //姓名
    @BindView(R.id.et_name)
    EditText et_name;
    //男
    @BindView(R.id.tv_nan)
    TextView tv_nan;
    //女
    @BindView(R.id.tv_nv)
    TextView tv_nv;
    //生日
    @BindView(R.id.tv_age_date)
    TextView tv_age_date;

    //籍贯
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;

    //特征
    @BindView(R.id.et_tezheng)
    EditText et_tezheng;

    //安全保障
    @BindView(R.id.tv_baozhang)
    TextView tv_baozhang;

    /**
     * One of three commit triggers, with the banner and the bottom image; all of them go through
     * the same validation.
     */
    @BindView(R.id.rtv_save)
    RoundTextView rtv_save;


    //底部图片，点击提交
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;


    /**
     * Photo grid data: uploaded photos, followed by one entry with isAdd() true (the add tile)
     * whenever there are fewer than picSize photos. The add, delete and load callbacks below all
     * restore this shape after changing the list.
     */
    private List<CommonImgBean.DataBean> mPicList = new ArrayList<>();
    /**
     * Raw carousel entries from the server; only their image paths are used.
     */
    private List<ImgCarouselBean.DataBean> mImgList = new ArrayList<>();
    /**
     * Full image URLs built from mImgList and handed to the banner.
     */
    private List<String> mImgStrList = new ArrayList<>();


    /**
     * ChildrenDangImgAdapter over mPicList; every change to the list is followed by
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Sent to the server as "1" for male and "2" for female; the two sex click handlers and the
     * record loader keep it in step with the check icons.
     */
    private String sex = "1";//默认进来是男

    /**
     * Stays null until a city picker result of type 3 arrives or an edited record loads; commit
     * refuses to submit while it is null.
     */
    private SelectAddressBean mAddressBean; //选择的籍贯地址


    /**
     * 添加儿童档案不需要入参
     * 修改儿童档案传dang_id进来
     */
    private String dang_id;
    /**
     * Extra key read in initDatas; an empty or absent value means add mode.
     */
    public static final String INTENT_DANG_ID = "dang_id";


    /**
     * Cap on photos per record, which also matches the three grid columns; with three photos no
     * add tile is shown.
     */
    private int picSize = 3;//儿童照片列表最多条数

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context.
     */
    public static void startActivity(Context context, String dang_id) {
        Intent mIntent = new Intent(context, DangAddActivity.class)
                .putExtra(INTENT_DANG_ID, dang_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_add;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter and mTokenPresenter; they must be set before configViews uses them.
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Every later add-versus-edit branch checks this same value with NullStr.isEmpty.
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);
        if (NullStr.isEmpty(dang_id)) {
            tv_title.setText("添加儿童档案");
            // Only add mode seeds the lone add tile here; in edit mode the list is built when the
            // stored record arrives.
            mPicList.add(new CommonImgBean.DataBean(true));
        } else {
            tv_title.setText("修改儿童档案");
        }
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams para = iv_bottom.getLayoutParams();
        // Keeps the footer at a 750:300 ratio; a 1080 px wide screen gives 1080 * 300 / 750 = 432
        // px high.
        para.height = width * 300 / 750;
        para.width = width;
        iv_bottom.setLayoutParams(para);
        Glide.with(this).load(R.drawable.icon_dna_shen_2).into(iv_bottom);
        initList();
        initBanner();
        // Attached before the carousel and record requests so their callbacks can reach this view.
        mPresenter.attachView(this);
        mPresenter.getImgCarousel();
        if (!NullStr.isEmpty(dang_id)) {
            mPresenter.getChildrenArchivesById(dang_id);
        }
        // Needed for getDel and getLogin; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }


    private void initBanner() {
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // 设置图片轮播器的大小，根据不同屏幕大小，以750*336为基准进行大小调整
        ViewGroup.LayoutParams para = banner.getLayoutParams();
        // Integer division, so 1080 px wide gives 1080 * 336 / 750 = 483 px high.
        para.height = width * 336 / 750;
        para.width = width;
        banner.setLayoutParams(para);
        banner.setImageLoader(new PicassoImgLoader());
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(7);
        //点击轮播图提交
        banner.setOnClickListener(v -> {
            commit();
        });
    }

    private void commit() {
        // The whole submit runs only when ClickUtils.isFastClick() returns true, which also guards
        // against repeated taps sending twice.
        if (ClickUtils.isFastClick()) {
            //姓名
            String name = et_name.getText().toString();
            //生日
            String birthday = tv_age_date.getText().toString();
            //特征
            String tezheng = et_tezheng.getText().toString();

            // This is a copy of mPicList with its trailing add tile, if any, dropped. Only this
            // copy is counted and uploaded, so mPicList itself is not changed here.
            List<CommonImgBean.DataBean> mPicListPre = new ArrayList<>();
            if (mPicList.size() > 0) {
                mPicListPre.addAll(mPicList);
                if (mPicListPre.get(mPicListPre.size() - 1).isAdd())
                    mPicListPre.remove(mPicListPre.size() - 1);
            }
            // Checks run in order photos, name, birthday, native place, features; the first one
            // missing shows its toast and stops the submit.
            if (mPicListPre.size() == 0) {
                ToastUtils.showSingleToast("请上传照片");
                return;
            }
            if (NullStr.isEmpty(name)) {
                ToastUtils.showSingleToast("请输入姓名");
                return;
            }
            if (NullStr.isEmpty(birthday)) {
                ToastUtils.showSingleToast("请选择生日");
                return;
            }
            if (mAddressBean == null) {
                ToastUtils.showSingleToast("请选择籍贯");
                return;
            }
            if (NullStr.isEmpty(tezheng)) {
                ToastUtils.showSingleToast("请输入特征");
                return;
            }
            //提交添加/修改
            IMEUtils.hideSoftInput(this);
            // Add sends an empty native place string, while update sends province + city + county
            // joined; both send the photo list without its add tile.
            if (NullStr.isEmpty(dang_id)) {
                //添加
                //请求
                mPresenter
                        .addChildrenArchives(
                                name
                                , sex
                                , birthday
                                , mAddressBean.getProvince()
                                , mAddressBean.getCity()
                                , mAddressBean.getCountry()
                                , ""//nativePlace
                                , tezheng//features
                                , mPicListPre
                        );
            } else {
                //修改
                //请求
                mPresenter
                        .updateChildrenArchive(
                                dang_id,
                                name
                                , sex
                                , birthday
                                , mAddressBean.getProvince()
                                , mAddressBean.getCity()
                                , mAddressBean.getCountry()
                                , mAddressBean.getProvince() + mAddressBean.getCity() + mAddressBean.getCountry()
                                , tezheng//features
                                , mPicListPre
                        );
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Three columns, so the up to three photos plus add tile fill at most one or two rows.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new ChildrenDangImgAdapter(R.layout.adapter_childrendangimg, mPicList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick())
                switch (view.getId()) {
                    case R.id.iv_add:
                        //添加儿童档案图片
                        if (mPicList.get(position).isAdd()) {
                            //只有添加的时候才弹出选择窗口
                            ImagePicker mImagePicker = ImagePicker.getInstance();
                            // Lets the picker choose only the free slots: with one photo plus the
                            // add tile the size is 2, so 3 + 1 - 2 = 2 images may be picked.
                            mImagePicker.setSelectLimit(picSize + 1 - mPicList.size());
                            Intent mIntent = new Intent(this, ImageGridActivity.class);
                            // Request code 999 is the one onActivityResult checks before
                            // uploading.
                            startActivityForResult(mIntent, 999);
                            return;
                        }
                        break;
                    case R.id.iv_img:
                        //预览大图
                        List<CommonImgBean.DataBean> mPicListPre = new ArrayList<>();
                        mPicListPre.addAll(mPicList);
                        // The preview gets only real photos, so its positions match mPicList
                        // indexes for getDel.
                        if (mPicListPre.get(mPicListPre.size() - 1).isAdd())
                            mPicListPre.remove(mPicListPre.size() - 1);
                        Intent mIntentPreview = new Intent(this, ImgPreviewDelActivity.class);
                        //删除后回传时用于区分来源
                        mIntentPreview.putExtra("type", 1);
                        mIntentPreview.putExtra("extra_image_items", (Serializable) mPicListPre);
                        mIntentPreview.putExtra("selected_image_position", position);
                        mIntentPreview.putExtra("extra_from_items", true);
                        // Deletions made in the preview come back through getDel, not through
                        // onActivityResult.
                        startActivityForResult(mIntentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                        break;
                    case R.id.ib_del:
                        // Deletes on the server by id; showDeleteImg then removes the same
                        // position locally.
                        mPresenter.deleteChildrenImg(position, mPicList.get(position).getId() + "");
                        break;

                }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        // Hides the keyboard first so it does not stay open over the previous screen.
        finish();
    }


    @OnClick(R.id.tv_baozhang)
    void tv_baozhangClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            // Opens the information security agreement page, type 1.
            XieYiActivity.startActivity(getApplicationContext(), 1, "儿童信息安全保障");

        }
    }

    @OnClick(R.id.tv_nan)
    void tv_nanClick(View v) {
        // Only sex and the two icons change; nothing is sent until commit.
        sex = "1";
        tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check
                , 0, 0, 0);
        tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck
                , 0, 0, 0);
    }

    @OnClick(R.id.tv_nv)
    void tv_nvClick(View v) {
        sex = "2";

        tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck
                , 0, 0, 0);
        tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check
                , 0, 0, 0);
    }

    @OnClick(R.id.tv_age_date)
    void tv_age_dateClick(View v) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            String birthday = tv_age_date.getText().toString();
            // With no birthday yet the picker opens on today's date; otherwise on the shown
            // birthday.
            if ("".equals(birthday)) {

                onYearMonthDayTimePicker(TimeFormate.curDate().replace(" ", ""));
            } else {
                onYearMonthDayTimePicker(birthday.replace(" ", ""));
            }
        }
    }

    /**
     * 时间选择器  年-月-日
     */
    public void onYearMonthDayTimePicker(String time) {
        //解析传入的日期
        int y = Integer.parseInt(time.substring(0, 4));
        // Year, month and day are read from fixed offsets 0-4, 5-7 and 8-10, so after spaces are
        // removed the string must be a four-digit year and two-digit month and day separated by
        // one character, or substring or parseInt throws.
        int m = Integer.parseInt(time.substring(5, 7));
        int d = Integer.parseInt(time.substring(8, 10));

        DatePicker picker = new DatePicker(this);
        // Years run from 1940 through the current year.
        picker.setRange(1940, Calendar.getInstance().get(Calendar.YEAR));
        picker.setSelectedItem(y, m, d);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // The picked date is written back as year-month-day, the same text commit sends as the
            // birthday.
            String time1 = String.format("%s-%s-%s", year, month, day);
            tv_age_date.setText(time1);
        });
        picker.show();
    }

    @OnClick(R.id.tv_jiguan)
    void tv_jiguanClick(View v) {
        if (ClickUtils.isFastClick()) {
            // Type 3 marks the result as a native place; getLogin only accepts SelectAddressBean
            // events of that type.
            CityActivity.startActivity(getApplicationContext(), "", 3);
        }
    }

    @OnClick(R.id.rtv_save)
    void rtv_saveClick(View v) {
        commit();
    }

    @OnClick(R.id.iv_bottom)
    void iv_bottomClick(View v) {
        commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; a matching result code with missing data or another
        // request code shows the "no data" toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


                // Drops the add tile when the picks will fill every slot: one photo plus tile
                // (size 2) and two new images gives 2 + 2 = 4 >= 4, so the tile goes.
                if (mPicList.size() + images.size() >= picSize + 1
                        && mPicList.size() > 0 && mPicList.get(mPicList.size() - 1).isAdd()) {
                    //最后一个是添加按钮，要移除
                    mPicList.remove(mPicList.size() - 1);
                    mAdapter.notifyDataSetChanged();
                }
                //压缩之后上传
                List<File> files = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    // Each picked file is compressed before upload; the originals are left where
                    // they are.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
                    files.add(newFile);
                }
                // Upload results arrive in showAddChildrenImg, which adds the returned entries
                // with their server ids.
                mPresenter.addChildrenImg(files);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showgetChildrenArchivesById(ChildrenArchivesByIdBean.DataBean data) {
        // Rebuilds the grid from the stored record, dropping any add tile seeded earlier.
        mPicList.clear();
        mAdapter.notifyDataSetChanged();
        if (data.getChildrenImgs() == null || data.getChildrenImgs().size() == 0) {
            //没有照片
            mPicList.add(new CommonImgBean.DataBean(true));
            mAdapter.notifyDataSetChanged();
        } else {
            for (ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean Img : data.getChildrenImgs()) {
                CommonImgBean.DataBean dataBean = new CommonImgBean.DataBean(false);
                dataBean.setId(Img.getId());
                dataBean.setImgUrl(Img.getImg_url());
                mPicList.add(dataBean);
                mAdapter.notifyDataSetChanged();
            }
        }

        // The list is never empty here, since an empty record already added the tile; fewer than
        // three photos get a trailing add tile.
        if (mPicList.size() >= 0
                && mPicList.size() < picSize
                && !mPicList.get(mPicList.size() - 1).isAdd()) {
            mPicList.add(new CommonImgBean.DataBean(true));
            mAdapter.notifyDataSetChanged();
        }

        et_name.setText(data.getName());

        // Gender 1 means male; any other value is shown and kept as female ("2").
        if (data.getGender() == 1
                ) {
            sex = "1";
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check
                    , 0, 0, 0);
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck
                    , 0, 0, 0);
        } else {
            sex = "2";
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck
                    , 0, 0, 0);
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check
                    , 0, 0, 0);
        }
        tv_age_date.setText(data.getBirthday());
        tv_jiguan.setText(data.getNativePlace());
        String Features = data.getFeatures();
        if (!NullStr.isEmpty(Features)) {
            et_tezheng.setText(Features);
            et_tezheng.setSelection(Features.length());
        }
        // Rebuilt from the record so commit passes its native place check without a new pick.
        mAddressBean = new SelectAddressBean(
                data.getProvince()
                , data.getCity()
                , data.getCounty());

    }

    @Override
    public void showAddChildrenImg(List<CommonImgBean.DataBean> data) {
        // The tile is removed first so the uploaded photos go before it, not after.
        if (mPicList.size() > 0 && mPicList.get(mPicList.size() - 1).isAdd()) {
            //最后一个是添加按钮，要移除
            mPicList.remove(mPicList.size() - 1);
            mAdapter.notifyDataSetChanged();
        }
        mPicList.addAll(data);
        mAdapter.notifyDataSetChanged();

        // Re-adds the tile only while below the cap: one photo plus one upload gives 2 photos and
        // a tile; reaching 3 leaves no tile.
        if (mPicList.size() > 0
                && mPicList.size() < picSize
                && !mPicList.get(mPicList.size() - 1).isAdd()) {
            mPicList.add(new CommonImgBean.DataBean(true));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeleteImg(int position) {
        // Called after the server confirms deleting this position; the tile is then added back if
        // the list dropped below the cap.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();

        if (mPicList.size() >= 0
                && mPicList.size() < picSize
                && !mPicList.get(mPicList.size() - 1).isAdd()) {
            mPicList.add(new CommonImgBean.DataBean(true));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showgetImgCarousel(List<ImgCarouselBean.DataBean> data) {
        // Replaces the entries and appends their URLs to mImgStrList before restarting the banner.
        mImgList.clear();
        mImgList.addAll(data);
        //将地址转化为字符串，并放到集合中 供轮播控件使用
        for (ImgCarouselBean.DataBean dataBean : mImgList) {
            // Server paths are relative, so the image base URL is prefixed.
            mImgStrList.add(RetrofitClient.BASE_IMG_URL + dataBean.getImg_url());
        }
        banner.setImages(mImgStrList);
        banner.start();
    }

    @Override
    public void showupdateChildrenArchive() {
        // RefressBean(1) tells listeners to reload their data; the edit screen then simply closes.
        EventBus.getDefault().post(new RefressBean(1));
        finish();
    }

    @Override
    public void showAddChildrenArchives(AddChildrenArchivesBean.DataBean data) {
        // After a new record is saved, its server id is passed on to DNAShenActivity before this
        // screen closes.
        EventBus.getDefault().post(new RefressBean(1));
        //跳转DNA绅
        DNAShenActivity.startActivity(
                getApplicationContext()
                , data.getId() + "");
        finish();
    }

    @Override
    public void showError(String msg) {
        // Errors show nothing to the user; only a token refresh is triggered.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }


    /**
     * 删除预览大图返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        // Type 1 is the value this screen put in the preview intent, so deletions from other
        // sources are ignored.
        if (mDelImgBean.getType() == 1) {
            // The position comes from the preview of mPicList without its add tile, so it
            // indexes mPicList directly.
            mPicList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            // Deleting the last photo leaves an empty list, which gets the lone add tile back.
            if (mPicList.size() == 0) {
                mPicList.add(new CommonImgBean.DataBean(true));
                mAdapter.notifyDataSetChanged();
            } else if (mPicList.size() < picSize
                    && !mPicList.get(mPicList.size() - 1).isAdd()) {
                mPicList.add(new CommonImgBean.DataBean(true));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(SelectAddressBean mSelectAddressBean) {
        // Only type 3 results belong to this screen, matching the type passed to CityActivity in
        // tv_jiguanClick.
        if (mSelectAddressBean.getType() == 3) {
            mAddressBean = mSelectAddressBean;
            tv_jiguan.setText(mSelectAddressBean.getProvince()
                    + mSelectAddressBean.getCity()
                    + mSelectAddressBean.getCountry());
            mTokenPresenter.getToken();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from delivering events to a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
