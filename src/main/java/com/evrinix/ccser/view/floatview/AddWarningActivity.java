/*
 * Collects the details of a lost child and starts a warning for that child. The form is prefilled
 * from the child's archive record, which is fetched by the id passed in the Intent. configViews
 * attaches both presenters and requests the record, and showChildrenArchivesDnaById then fills the
 * fields and the photo grid. mPicList is shared by the grid adapter, the picker result, and the
 * upload and delete callbacks, and while fewer than three photos exist it keeps an add-placeholder
 * as its last item. rtv_okClick validates the form and copies its values into the static
 * warningString. With no amount it opens AddWarningOkActivity at once; with an amount it goes
 * addWarning, then showaddWarning, then the pay dialog, then WeChat or Alipay initialisation, and
 * the result comes back through getWXpay or mHandler. EventBus events deliver the chosen native
 * place, the loss location, preview deletions and a close request.
 */
package com.evrinix.ccser.view.floatview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.widget.NormalListDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.ChildrenDangImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.bean.AddWarningBean;
import com.evrinix.ccser.bean.AliPayInitBean;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.LocationDetailBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.WeiPayInitBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFloatComponent;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ThanksGold;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewDelActivity;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.contract.floatview.ChildrenDangByIdContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.floatview.ChildrenDangByIdPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab1.CityActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.picker.DateTimePicker;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View of ChildrenDangByIdContract, and ChildrenDangByIdPresenter answers through the
 * show* callbacks. TokenPresenter is refreshed after most of those responses.
 */
public class AddWarningActivity extends BaseActivity implements ChildrenDangByIdContract.View {

    /**
     * Intent extra key for the archive id; initDatas reads it back into id.
     */
    public static final String INTENT_CHILDRENARCHIVEBEAN_ID = "ChildrenArchiveBeanid";
    /**
     * Static, so it outlives this instance; rtv_okClick fills it with 19 values in the same order
     * they are passed to addWarning. Slot 0 holds the warning id. Slot 18 is "1" when no amount
     * was entered or after a successful payment, and "-1" while a payment is still required.
     */
    public static String[] warningString;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because callers may pass a non-Activity context, such as
     * the application context other screens in this code use.
     */
    public static void startActivity(Context context, String id) {
        Intent mIntent = new Intent(context, AddWarningActivity.class).putExtra(INTENT_CHILDRENARCHIVEBEAN_ID, id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    @BindView(R.id.et_tezheng)
    EditText et_tezheng;
    @BindView(R.id.et_lossmsg)
    EditText et_lossmsg;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_jijin)
    EditText et_jijin;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_jine)
    EditText et_jine;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.rtv_ok)
    RoundTextView rtv_ok;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    ChildrenDangByIdPresenter mPresenter;
    @BindView(R.id.tv_baozhang)
    TextView tv_baozhang;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;

    @Inject
    TokenPresenter mTokenPresenter;

    private ChildrenArchivesDnaByIdBean.DataBean mChildrenArchivesDnaByIdBean;


    /**
     * Created in initDatas with Constant.WX_APP_ID; showWeiPayInit sends its PayReq through it.
     */
    IWXAPI wxApi;
    private String id;
    private String name, sex, age;
    private BaseQuickAdapter mAdapter;
    /**
     * Rows of the photo grid: server images, optionally followed by one item whose isAdd() is true
     * that acts as the add button.
     */
    private List<CommonImgBean.DataBean> mPicList = new ArrayList<>();
    /**
     * Maximum number of real photos; the literal 3 in the list callbacks below enforces the same
     * limit.
     */
    private int picSize = 3;// 多选张数
    /**
     * Loss location chosen on SelectLossLocationActivity and delivered by getLogin(ResultBean).
     * While it is null, rtv_okClick falls back to MainActivity.curlocation.
     */
    private LocationDetailBean.ResultBean Address;
    /**
     * Native place chosen through CityActivity; while it is null, rtv_okClick sends whatever text
     * tv_jiguan shows, which is the archive value.
     */
    private SelectAddressBean mAddressBean;
    /**
     * Starts true, so the agreement is accepted by default; tv_tongyiClick flips it and
     * rtv_okClick refuses to submit while it is false.
     */
    private boolean agree = true;     // 是否同意

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_addwarning;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFloatComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void initDatas() {
        id = getIntent().getStringExtra(INTENT_CHILDRENARCHIVEBEAN_ID);
        // The text must stay in the fixed yyyy-MM-dd HH:mm layout, because tv_timeClick passes it
        // to onYearMonthDayTimePicker, which parses by character position.
        tv_time.setText(TimeFormate.getTimeByMinute(-10));
        // Static last location from MainActivity; it can be null before any fix, which leaves the
        // address empty so that submission asks for one.
        BDLocation curlocation = MainActivity.curlocation;
        if (curlocation != null) {
            tv_address.setText(curlocation.getAddrStr());
        }
        wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);


        // The emergency contact and phone default to the logged-in member stored by ShareManeger;
        // the user can still edit both.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();

        et_jijin.setText(mLoginBean.getData().getMember().getRealName());
        et_phone.setText(String.valueOf(mLoginBean.getData().getMember().getPhone()));


    }

    @Override
    public void configViews() {
        // initList must run before the archive request, so that mAdapter exists when
        // showChildrenArchivesDnaById calls notifyDataSetChanged.
        initList();
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        mPresenter.getChildrenArchivesDnaById(id);

        // Registration lets the @Subscribe methods below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Three columns, so the three photos plus the placeholder fit in at most two rows.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new ChildrenDangImgAdapter(R.layout.adapter_childrendangimg, mPicList);


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each child click goes ahead only when ClickUtils.isFastClick() returns true, which
            // debounces repeated taps.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        Intent intentPreview = new Intent(this, ImgPreviewDelActivity.class);
                        intentPreview.putExtra("type", 1);
                        // The whole list, placeholder included, is sent as a Serializable; the
                        // cast holds because mPicList is an ArrayList.
                        intentPreview.putExtra("extra_image_items", (Serializable) mPicList);
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                        break;
                    case R.id.iv_add:
                        if (mPicList.get(position).isAdd()) {
                            // 添加动作
                            ImagePicker imagePicker = ImagePicker.getInstance();
                            // The limit adds one because the list still counts the placeholder.
                            // With one photo plus the placeholder, size is 2, so 3 - 2 + 1 = 2
                            // more may be picked.
                            imagePicker.setSelectLimit(picSize - mPicList.size() + 1);     // 设置可选择图片数
                            Intent intent = new Intent(this, ImageGridActivity.class);
                            // Request code 999 is the only one onActivityResult uploads for.
                            startActivityForResult(intent, 999);
                        }
                        break;
                    case R.id.ib_del:
                        // Only asks the server to delete; the row leaves mPicList later in
                        // showDeleteImg, using the same position.
                        mPresenter.deleteChildrenImg(position, mPicList.get(position).getId() + "");
                        break;
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.et_jine)
    void et_jineClick(View view) {
        // The amount field only shows a "not yet available" toast when tapped, but any text in it
        // is still read by rtv_okClick.
        IMEUtils.hideSoftInput(this);
        ToastUtils.showSingleToast("该功能暂未开启，请期待！");
    }

    @OnClick(R.id.tv_jiguan)
    void tv_jiguanClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            // The 4 passed here is the type that getLogin(SelectAddressBean) accepts when the
            // chosen place comes back.
            CityActivity.startActivity(getApplicationContext(), "", 4);
        }
    }

    @OnClick(R.id.tv_baozhang)
    void tv_baozhangClick(View view) {
        IMEUtils.hideSoftInput(this);
        if (ClickUtils.isFastClick()) {
            XieYiActivity.startActivity(getApplicationContext(), 1, "儿童信息安全保障");
        }
    }

    @OnClick(R.id.tv_shuoming)
    void tv_shuomingClick(View view) {
        IMEUtils.hideSoftInput(this);
        if (ClickUtils.isFastClick()) {
            XieYiActivity.startActivity(getApplicationContext(), 2, "感谢金说明");
        }
    }
    @OnClick(R.id.tv_tongyi)
    void tv_tongyiClick(View view) {
        // Flips agree and swaps the left drawable between the checked and unchecked icons to
        // match.
        if (agree) {
            agree = false;
            tv_tongyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        } else {
            agree = true;
            tv_tongyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
        }

    }
    @OnClick(R.id.tv_xieyi)
    void tv_xieyiClick(View view) {
        IMEUtils.hideSoftInput(this);
        if (ClickUtils.isFastClick()) {
            XieYiActivity.startActivity(getApplicationContext(), 3, "预警协议");
        }
    }

    @OnClick(R.id.tv_time)
    void tv_timeClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            String time = tv_time.getText().toString();
            // An empty field opens the picker at the current time instead of parsing blank text.
            if ("".equals(time)) {
                onYearMonthDayTimePicker(TimeFormate.curDateTime());
            } else {
                onYearMonthDayTimePicker(time);
            }
        }
    }

    @OnClick(R.id.tv_address)
    void tv_addressClick(View view) {
        IMEUtils.hideSoftInput(this);
        if (ClickUtils.isFastClick()) {
            // The chosen location returns as a LocationDetailBean.ResultBean event handled by
            // getLogin(ResultBean).
            SelectLossLocationActivity.startActivity(getApplicationContext(), false);
        }
    }

    @OnClick(R.id.rtv_ok)
    void rtv_okClick(View view) {
        // Checks run in a fixed order and only the first failure is toasted. In turn, loss
        // details, time, address, contact and phone must be non-empty; the amount is either empty
        // or at least 1; the agreement is accepted; and the archive has loaded.
        if (ClickUtils.isFastClick()) {

            String lossmsg = et_lossmsg.getText().toString();
            String time = tv_time.getText().toString();
            String address = tv_address.getText().toString();
            String jijin = et_jijin.getText().toString();
            String phone = et_phone.getText().toString();
            String jine = et_jine.getText().toString();
            if (NullStr.isEmpty(lossmsg)) {
                ToastUtils.showSingleToast("请输入走失时的具体信息");
            } else if (NullStr.isEmpty(time)) {
                ToastUtils.showSingleToast("请编辑走失时间");
            } else if (NullStr.isEmpty(address)) {
                ToastUtils.showSingleToast("请编辑走失详细地址");
            } else if (NullStr.isEmpty(jijin)) {
                ToastUtils.showSingleToast("请输入紧急联系人");
            } else if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入紧急联系人电话");
            } else if (!NullStr.isEmpty(jine) && Double.parseDouble(jine) < 1) {
                ToastUtils.showSingleToast("金额需大于等于1元");
            } else if (!agree) {
                ToastUtils.showSingleToast("请先同意预警协议");
            } else if (mChildrenArchivesDnaByIdBean == null) {
                ToastUtils.showSingleToast("儿童信息加载中，请稍后再试");
            } else {
                IMEUtils.hideSoftInput(this);


                String jiguan;
                // A picked native place is rebuilt as province + city + county; otherwise the
                // displayed text is sent unchanged.
                if (mAddressBean == null) {
                    jiguan = tv_jiguan.getText().toString();
                } else {
                    jiguan = mAddressBean.getProvince() + mAddressBean.getCity() + mAddressBean.getCountry();
                }

                String tezheng = et_tezheng.getText().toString();
                String lon;
                String lat;
                String lossProvince;
                String lossCity;
                String lossCounty;
                String lossAddress;
                // A location picked on the map takes priority. Otherwise the current fix supplies
                // the coordinates and address parts, and with neither available submission stops
                // with a toast.
                if (Address != null) {
                    lon = Address.getLocation().getLng() + "";
                    lat = Address.getLocation().getLat() + "";
                    lossProvince = Address.getAddressComponent().getProvince();
                    lossCity = Address.getAddressComponent().getCity();
                    lossCounty = Address.getAddressComponent().getDistrict();
                    lossAddress = Address.getFormatted_address();
                } else {
                    BDLocation curlocation = MainActivity.curlocation;
                    if (curlocation == null) {
                        ToastUtils.showSingleToast("请选择丢失地址");
                        return;
                    }
                    lon = curlocation.getLongitude() + "";
                    lat = curlocation.getLatitude() + "";
                    lossProvince = curlocation.getProvince();
                    lossCity = curlocation.getCity();
                    lossCounty = curlocation.getDistrict();
                    lossAddress = curlocation.getAddrStr();
                }

                 // Free warning: amount "0" and status "1" are stored, and AddWarningOkActivity
                 // opens directly with no addWarning call here. Slot 0 holds whatever wid
                 // currently contains.
                 if (NullStr.isEmpty(jine)) {
                    warningString = new String[]{wid, id, name, mChildrenArchivesDnaByIdBean.getGender() + "", age, jiguan, tezheng, lossmsg, time, lon, lat, lossAddress, lossProvince, lossCity, lossCounty, jijin, phone,"0","1"};
                     startActivity(new Intent(getApplicationContext(),AddWarningOkActivity.class));

                } else {
                    // Paid warning: the values are stored with status "-1" and sent to addWarning.
                    // showaddWarning then sets wid and opens the payment dialog, and the payment
                    // callbacks later overwrite slots 0 and 18.
                    warningString = new String[]{wid, id, name, mChildrenArchivesDnaByIdBean.getGender() + "", age, jiguan, tezheng, lossmsg, time, lon, lat, lossAddress, lossProvince, lossCity, lossCounty, jijin, phone, jine, "-1"};
                     mPresenter.addWarning(wid, id, name, mChildrenArchivesDnaByIdBean.getGender() + "", age, jiguan, tezheng, lossmsg, time, lon, lat, lossAddress, lossProvince, lossCity, lossCounty, jijin, phone, jine,"-1");

                }
            }
        }


    }

    /**
     * Warning id returned by addWarning; it is set in showaddWarning and copied into
     * warningString[0] once payment succeeds.
     */
    private String wid;


    /**
     * Offers two payment methods. Item 0 requests WeChat initialisation and item 1 requests Alipay
     * initialisation, both for this warning id and amount. Each choice dismisses the dialog before
     * the request goes out.
     */
    private void pay(String wid, String jine) {
        ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
        mMenuItems.add(new DialogMenuItem("微信支付", R.drawable.icon_pay_wei));
        mMenuItems.add(new DialogMenuItem("支付宝支付", R.drawable.icon_pay_ali));
        final NormalListDialog dialog = new NormalListDialog(this, mMenuItems);
        dialog.title("请选择支付方式")//
                .titleTextSize_SP(18)
                .titleBgColor(0xffFF9C00)//
                .itemPressColor(Color.parseColor("#85D3EF"))//
                .itemTextColor(Color.parseColor("#303030"))//
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(.8f)//
                .show();

        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                dialog.dismiss();
                mPresenter.getWeiPayInit(wid, jine);

            } else if (position == 1) {
                dialog.dismiss();
                mPresenter.getAliPayInit(wid, jine);

            }

        });
    }

    @Override
    public void showChildrenArchivesDnaById(ChildrenArchivesDnaByIdBean.DataBean data) {
        mChildrenArchivesDnaByIdBean = data;
        name = data.getName();
        String birth = data.getBirthday();
        // Only the first four characters of the birthday are parsed as a year. Age is the current
        // calendar year minus that year, with month and day ignored.
        BigDecimal bd_birth = new BigDecimal(birth.substring(0, 4));
        Calendar c = Calendar.getInstance();
        BigDecimal bd_current = new BigDecimal(String.valueOf(c.get(Calendar.YEAR)));
        BigDecimal bd_age = bd_current.subtract(bd_birth);
        age = String.valueOf(bd_age.intValue());

        // Gender code 1 shows male and 2 shows female; any other value shows unknown. The raw
        // code, not this label, is what rtv_okClick sends.
        if (data.getGender() == 1) {
            sex = "男";
        } else if (data.getGender() == 2) {
            sex = "女";
        } else {
            sex = "未知";
        }

        tv_name.setText(name);
        tv_age.setText(age);
        tv_sex.setText(sex);


        tv_jiguan.setText(data.getNativePlace());
        et_tezheng.setText(data.getFeatures());

        // Rebuilt from the server images each time. Their ids are kept so ib_del can name the
        // image to delete.
        mPicList.clear();
        for (ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean childrenImgsBean : data.getChildrenImgs()) {
            CommonImgBean.DataBean dataBean = new CommonImgBean.DataBean(false);
            dataBean.setId(childrenImgsBean.getId());
            dataBean.setImgUrl(childrenImgsBean.getImg_url());
            mPicList.add(dataBean);
            mAdapter.notifyDataSetChanged();
        }
        // The placeholder is appended only while fewer than picSize photos exist, which hides the
        // add button once three are present.
        if (mPicList.size() < picSize) {
            mPicList.add(new CommonImgBean.DataBean(true));
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image-picker results are handled; any other result code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 999) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Drops the placeholder when the upload will reach the limit. One photo plus the
                // placeholder is size 2; adding 2 picked images gives 2 + 2 = 4 >= 4, so the
                // placeholder goes.
                if (mPicList.size() + images.size() >= picSize + 1) {
                    // 去除添加图片按钮
                    if (mPicList.size() > 0 && mPicList.get(mPicList.size() - 1).isAdd()) {
                        mPicList.remove(mPicList.size() - 1);
                        mAdapter.notifyDataSetChanged();
                    }
                }


                List<File> files = new ArrayList<>();

                for (ImageItem imageItem : images) {

                    // Each picked file is compressed before upload, and only the compressed copies
                    // are sent.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));

                    files.add(newFile);
                }

                // Uploads for this child; the returned items are appended in showAddChildrenImg.
                mPresenter.addChildrenImg(id, files);

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showAddChildrenImg(List<CommonImgBean.DataBean> data) {
        // 去除添加图片按钮
        if (mPicList.size() > 0 && mPicList.get(mPicList.size() - 1).isAdd()) {
            mPicList.remove(mPicList.size() - 1);
            mAdapter.notifyDataSetChanged();
        }
        mPicList.addAll(data);

        mAdapter.notifyDataSetChanged();
        if (mPicList.size() > 0 && mPicList.size() < 3) {
            // 补回添加图片按钮
            if (!mPicList.get(mPicList.size() - 1).isAdd()) {
                mPicList.add(new CommonImgBean.DataBean(true));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDeleteImg(int position) {
        // 删除成功
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (mPicList.size() == 0) {
            mPicList.add(new CommonImgBean.DataBean(true));
            mAdapter.notifyDataSetChanged();
        } else if (mPicList.size() < 3) {
            if (!mPicList.get(mPicList.size() - 1).isAdd()) {
                mPicList.add(new CommonImgBean.DataBean(true));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showaddWarning(AddWarningBean.DataBean data) {
        mTokenPresenter.getToken();
        wid = data.getId() + "";
        String jine = et_jine.getText().toString();
        // The pay dialog receives the amount field converted by ThanksGold.Cheng, while addWarning
        // was given the raw text.
        pay(data.getId() + "", ThanksGold.Cheng(jine));

    }

    private WeiPayInitBean.DataBean WeiPayMsg;

    @Override
    public void showWeiPayInit(WeiPayInitBean.DataBean data) {
        mTokenPresenter.getToken();
        // The WeChat request is built only once the permissions are granted. It uses the fixed
        // package value "Sign=WXPay" and the signed fields from the server. The response arrives
        // later as a BaseResp event in getWXpay, which needs WeiPayMsg for its trade number.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                WeiPayMsg = data;
                PayReq request = new PayReq();
                request.appId = data.getAppId();
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.getNonceStr();
                request.timeStamp = data.getTimeStamp();
                request.sign = data.getPaySign();
                wxApi.sendReq(request);
            } else {

                PermissDialog.showMissingPermissionDialog(this);
            }
        });


    }

    private AliPayInitBean.DataBean AliPayMsg;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during Activity construction, so it is bound to the main looper; it carries the
     * Alipay result from the worker thread back to the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(AddWarningActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                          // On success, the static array receives the real warning id and status
                          // "1" before the confirmation screen opens.
                          warningString[0]=wid;

                        warningString[18]="1";
                        startActivity(new Intent(getApplicationContext(),AddWarningOkActivity.class));



                    } else {
                        Toast.makeText(AddWarningActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // Any status other than "9000" is reported as a failed payment using the
                        // trade number from showAliPayInit.
                        mPresenter.payFail(AliPayMsg.getOutTradeNo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showAliPayInit(final AliPayInitBean.DataBean data) {
        mTokenPresenter.getToken();
        AliPayMsg = data;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            if (granted) {
                // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and
                // posts its result map to mHandler as SDK_PAY_FLAG.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(AddWarningActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipayData(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                PermissDialog.showMissingPermissionDialog(this);
            }
        });


    }

    @Override
    public void showpayFail() {

    }

    @Override
    public void showError(String msg) {
        // Errors only refresh the token; no message is shown to the user.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }


    /**
     * The picker allows years from 1940 through the current year. Its start value is read by fixed
     * positions: year 0-3, month 5-6, day 8-9, hour 11-12 and minute 14-15.
     */
    public void onYearMonthDayTimePicker(String mDateTime) {
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setRange(1940, Calendar.getInstance().get(Calendar.YEAR));
        int y = Integer.parseInt(mDateTime.substring(0, 4));
        int m = Integer.parseInt(mDateTime.substring(5, 7));
        int d = Integer.parseInt(mDateTime.substring(8, 10));
        int h = Integer.parseInt(mDateTime.substring(11, 13));
        int min = Integer.parseInt(mDateTime.substring(14, 16));
        picker.setSelectedItem(y, m, d, h, min);
        picker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) (year, month, day, hour, minute) -> {

            String time = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
            tv_time.setText(time);
        });
        picker.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean data) {
        // Only a RefressBean of type 3 closes this screen; other types are ignored.
        if (data.getType() == 3) {

            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXpay(BaseResp resp) {
        int errCode = resp.errCode;
        Logger.d(errCode);
        switch (errCode) {
            case 0:
                // 支付成功
                warningString[0]=wid;
                warningString[18]="1";
                startActivity(new Intent(getApplicationContext(),AddWarningOkActivity.class));
                break;
            case -1:
                // 支付失败
                mPresenter.payFail(WeiPayMsg.getOutTradeNo());
                break;
            case -2:
                // 支付取消
                mPresenter.payFail(WeiPayMsg.getOutTradeNo());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(SelectAddressBean mSelectAddressBean) {
        // Only type 4, the type requested from tv_jiguanClick, is accepted. It is kept so that
        // rtv_okClick rebuilds the native place from its parts.
        if (mSelectAddressBean.getType() == 4) {
            mAddressBean = mSelectAddressBean;
            tv_jiguan.setText(mSelectAddressBean.getProvince() + mSelectAddressBean.getCity() + mSelectAddressBean.getCountry());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LocationDetailBean.ResultBean data) {
        Address = data;
        tv_address.setText(Address.getFormatted_address());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(DelImgBean mDelImgBean) {
        if (mDelImgBean.getType() == 1) {
            mPicList.remove(mDelImgBean.getPosition());
            mAdapter.notifyDataSetChanged();
            if (mPicList.size() == 0) {
                mPicList.add(new CommonImgBean.DataBean(true));
                mAdapter.notifyDataSetChanged();
            } else if (mPicList.size() < 3) {
                if (!mPicList.get(mPicList.size() - 1).isAdd()) {
                    mPicList.add(new CommonImgBean.DataBean(true));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }


}
