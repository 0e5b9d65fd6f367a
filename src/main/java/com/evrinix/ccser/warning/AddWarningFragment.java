/*
 * Screen for publishing a missing-child warning from a child record passed in the launch
 * arguments. onViewCreated binds the views and prefills the contact from the logged-in user, then
 * initData fills in the child's details, age, existing server photos, the current time and a
 * location. Clicks go through onClick into the single-click aspect, which runs the static
 * onClickBody. Photos come back through onActivityResult and onImageChosen, and a map location
 * comes back through request code 2. On submit, ischeck snapshots and validates the form, and
 * addWarn packs it into an AddWarnBean for AddWarnOkFragment. In guide mode a chain of overlays,
 * each replacing mController, walks through photos, features, loss details and submit.
 */
package com.evrinix.ccser.warning;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.common.bean.GetAppearanceBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.archives.bean.SetUpInBean;
import com.evrinix.ccser.user.letter.LetterUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.bean.AddWarnBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.pickerview.TimePickerDialog;
import com.evrinix.component.pickerview.data.Type;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;

/**
 * @desc 预警发布
 */

public class AddWarningFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {

    private static final String TAG = "AddWarningFragment";
    /**
     * Bundle key under which launch stores the child record that onViewCreated reads back.
     */
    private static final String CHILDRENARCHIVESBEAN = "ChildrenArchivesBean";

    /**
     * Subfolder of the disk cache directory that the image chooser is pointed at in onViewCreated.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";

    /**
     * Cap on photos, counting server and newly picked images together. takePicture and
     * onActivityResult subtract mImgList's size from it, and it is also passed to the adapter
     * together with its add action.
     */
    private static final int MAX_PIC_COUNT = 3;

    // Request code of the multi-picture chooser
    private static final int REQUEST_MULTI_CAPTURE = 291;

    // Join point description of onClick, handed to the single-click aspect
    private static JoinPoint.StaticPart sOnClickPart;

    static {
        // Must run before the first click, because onClick builds its join point from
        // sOnClickPart.
        initStaticParts();
    }

    private TextView mNativePlace;
    private ClearableEditText mEtFeatures;
    private ClearableEditText mEtLossmsg;

    private TextView mTvName, mTvAge, mTvSex, mTvTime, mTvAddress, mTvXieyi;
    private EditText mEtUrgent, mEtPhone;
    private CheckBox mCheckYes;
    private HaloButton mHalobuttonOk;
    private LinearLayout mLayoutTime;
    private LinearLayout mLayoutAddress;

    private SetUpInBean mSetUpInBean;
    private CommonListItemView mSecurityItem;

    private TagFlowLayout mIdFlowlayout;
    private AppTitleBar mTitleBar;

    private RecyclerView mRvRecycler;
    private CommonImgAdapter mImgAdapter;

    private ImageChooserManager mImageChooseManager;
    private String mMediaPath; // Result of the chooser, used to reinitialize it
    /**
     * Shared by reference with the CommonImgAdapter, so adding or removing here changes what the
     * list shows. Entries whose path starts with BASE_IMG_URL are photos already on the server;
     * the rest are local picks.
     */
    private ArrayList<Image> mImgList;

    /**
     * Photo slots left; recomputed in takePicture and onActivityResult and raised by one when an
     * ImgDelEvent removes an image.
     */
    private int mAvailableCount;
    /**
     * This and the following form values are set by ischeck just before validation, then copied
     * into the bean by addWarn.
     */
    private String mLossmsg;
    private String mLostTime;//走失时间
    private double mLon; //经度
    private double mLat; //纬度
    private String mAddress; //详细地址
    private String mProvince;//所在省
    private String mCity;//所在市
    private String mCounty;//所在区
    private String mUrgent;//紧急联系人
    private String mPhone;//紧急联系人电话
    private String mFeatures;//特征
    private LinearLayout mLossmsLayout;
    private List<MediaItem> mMediaList;
    private GuardianLocation mLocation;
    private boolean isGuide;
    /**
     * The overlay currently built in guide mode; each guide step overwrites it, so remove() acts
     * on the most recently built one.
     */
    private Controller mController;
    private ScrollView mWarnScroll;
    private AddWarnBean mAddWarnBean;
    /**
     * Server-side photo records. When the child record has images, initData makes this the same
     * list object as its childrenImgs, so deletions also shrink that list.
     */
    private List<CommonImgBean> mCommonImgList;
    /**
     * Whole years between the birth year and the current year, set in initData and sent as the
     * bean's age.
     */
    private int mAge;
    /**
     * Ids of server photos the user deleted; addWarn sends them as a JSON string, or null when
     * there are none.
     */
    private final JSONArray mDelJSONArray = new JSONArray();

    /**
     * Describes onClick(View) as an AspectJ method-execution join point so the aspect can inspect
     * the intercepted call.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("AddWarningFragment.java", AddWarningFragment.class);
        sOnClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.warning.AddWarningFragment", "android.view.View",
                        "v", "", "void"), 357);
    }

    /**
     * Packs the child record and guide flag under the keys onViewCreated reads, and opens this
     * fragment inside CommonFragmentActivity.
     */
    public static void launch(Context context, SetUpInBean bean, boolean isGuide) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHILDRENARCHIVESBEAN, bean);
        bundle.putBoolean(ISGUIDE, isGuide);
        context.startActivity(CommonFragmentActivity.createIntent(context, null, bundle, AddWarningFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it when the keyboard does show.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A CommonEvent of type 2 closes the hosting activity; other types are ignored.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 2) {
                getActivity().finish();
            }
        });
        subscribeEvent(ImgDelEvent.class, event -> {
            String path = event.image.getPath();
            // Only server photos need bookkeeping. The matching CommonImgBean is found by suffix,
            // because initData built the path as BASE_IMG_URL + img_url, and its id is queued for
            // deletion. For example, a path ending in "a.jpg" matches the bean whose img_url is
            // "a.jpg".
            if (path.startsWith(RetrofitClient.BASE_IMG_URL)) {
                int index = 0;
                String imgId = "";
                for (CommonImgBean bean : mCommonImgList) {
                    if (path.endsWith(bean.img_url)) {
                        imgId = bean.id + "";
                        break;
                    }
                    index++;
                }
                mCommonImgList.remove(index);
                mDelJSONArray.put(imgId);
            }
            // Every deletion, local or server, frees one slot and removes the image from the list
            // the adapter shows.
            mAvailableCount++;
            mImgList.remove(event.image);
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_addwarning;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before any picking so chosen files land in the cache subfolder.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        // Arguments are expected from launch; both keys are read here before initData and the
        // guide use them.
        mSetUpInBean = getArguments().getParcelable(CHILDRENARCHIVESBEAN);
        isGuide = getArguments().getBoolean(ISGUIDE);
        mTitleBar = findViewById(R.id.titlebar);
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back, this);
        mTitleBar.setTitle("发布预警");
        mSecurityItem = view.findViewById(R.id.security_item);
        mTvName = view.findViewById(R.id.tv_name);
        mTvAge = view.findViewById(R.id.tv_age);
        mTvSex = view.findViewById(R.id.tv_sex);
        mNativePlace = view.findViewById(R.id.tv_jiguan);
        mEtFeatures = view.findViewById(R.id.et_tezheng);
        mRvRecycler = view.findViewById(R.id.rv_recycler);
        mLossmsLayout = view.findViewById(R.id.lossmsg_layout);
        mEtLossmsg = view.findViewById(R.id.et_lossmsg);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvAddress = view.findViewById(R.id.tv_address);
        mEtUrgent = view.findViewById(R.id.et_jijin);
        mEtPhone = view.findViewById(R.id.et_phone);
        mCheckYes = view.findViewById(R.id.check_yes);
        mLayoutTime = view.findViewById(R.id.layout_time);
        mLayoutAddress = view.findViewById(R.id.layout_address);
        mHalobuttonOk = view.findViewById(R.id.halobutton_ok);
        mIdFlowlayout = view.findViewById(R.id.id_flowlayout);
        mTvXieyi = view.findViewById(R.id.tv_xieyi);
        // The submit button follows the agreement checkbox and is enabled only while it is ticked.
        mCheckYes.setOnCheckedChangeListener((buttonView, isChecked) -> mHalobuttonOk.setEnabled(isChecked));
        // The first lambda yields the logged-in user, and the second prefills the emergency
        // contact name and phone from it. The phone is turned into text by concatenating an empty
        // string.
        executeUITask(() -> {
            return SessionHelper.getLoginUser(getContext());
        }, user -> {
            mEtUrgent.setText(user.getRealName());
            mEtPhone.setText(user.getPhone() + "");
        }, null);
        // All five listeners route to onClick, which dispatches on view id in onClickBody.
        mSecurityItem.setOnClickListener(AddWarningFragment.this);
        mHalobuttonOk.setOnClickListener(AddWarningFragment.this);
        mLayoutTime.setOnClickListener(AddWarningFragment.this);
        mLayoutAddress.setOnClickListener(AddWarningFragment.this);
        mTvXieyi.setOnClickListener(AddWarningFragment.this);
        // Needs the views bound above and mSetUpInBean already read.
        initData();
        // Guide mode hides the tag list on the page and starts the overlay walkthrough.
        if (isGuide) {
            mIdFlowlayout.setVisibility(View.GONE);
            showGuide(view);
        }
    }

    private void initData() {
        // Starts the asynchronous tag request; its result fills the tag layout later.
        getAppearanceAll(mIdFlowlayout);
        // Created before the adapter is built and before any ImgDelEvent can touch them.
        mImgList = new ArrayList<>();
        mCommonImgList = new ArrayList<>();
        mTvName.setText(mSetUpInBean.name);
        // Age is the plain year difference from the first four characters of birthday, ignoring
        // month and day. A birth year 7 below the current year gives 7 even if the birthday is
        // still ahead this year. birthday must start with four digits, or BigDecimal throws
        // NumberFormatException.
        BigDecimal dbFirst = new BigDecimal(mSetUpInBean.birthday.substring(0, 4));
        Calendar calendar = Calendar.getInstance();
        String yearStr = String.valueOf(calendar.get(Calendar.YEAR));
        BigDecimal dbSec = new BigDecimal(yearStr);
        mAge = dbSec.subtract(dbFirst).intValue();
        mTvAge.setText(mAge + "岁");
        // Gender codes: 1 is male, 2 is female, and anything else is shown as unknown.
        if (mSetUpInBean.gender == 1) {
            mTvSex.setText("男");
        } else if (mSetUpInBean.gender == 2) {
            mTvSex.setText("女");
        } else {
            mTvSex.setText("未知");
        }
        mNativePlace.setText(mSetUpInBean.nativePlace);
        mEtFeatures.setText(mSetUpInBean.features);
        // Existing server photos are shown first. The record's list becomes mCommonImgList so
        // ImgDelEvent can look up their ids.
        if (mSetUpInBean != null && mSetUpInBean.childrenImgs.size() > 0) {
            mCommonImgList = mSetUpInBean.childrenImgs;
            if (mImgList.size() > 0) {
                mImgList.clear();
            }
            for (CommonImgBean commonImgBean : mSetUpInBean.childrenImgs) {
                // imgUrl wins when present and is copied into img_url, because display paths and
                // the deletion lookup both use img_url.
                if (!TextUtils.isEmpty(commonImgBean.imgUrl)) {
                    commonImgBean.img_url = commonImgBean.imgUrl;
                }
                // The BASE_IMG_URL prefix is what later marks an image as already uploaded, so
                // getMediaList skips it.
                mImgList.add(new Image(RetrofitClient.BASE_IMG_URL + commonImgBean.img_url));
            }

        }
        mRvRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList);

        // The adapter's add action opens the chooser with the multi-picture request code.
        mImgAdapter.setAddImgListener(() -> takePicture(REQUEST_MULTI_CAPTURE), MAX_PIC_COUNT);
        mRvRecycler.setAdapter(mImgAdapter);
        // Lost time defaults to now; the time picker can change it.
        mTvTime.setText(DateTimeUtils.getTime());
        // Uses the provider's last fix if it succeeded; otherwise getLocation asks for permission
        // and a fresh fix.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (mLocation != null && mLocation.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
            mCounty = mLocation.getDistrict();
            mLat = mLocation.getLat();
            mLon = mLocation.getLon();
            // The displayed address is province, city, district and street joined with no
            // separator, and this text is what ischeck later reads as mAddress.
            mTvAddress.setText(mProvince + mCity + mCounty + mLocation.getStreet());
        } else {
            getLocation();
        }
    }

    private void getAppearanceAll(TagFlowLayout idFlowlayout) {
        sendRequest(RetrofitClient.get().getService(CommonService.class).getAppearanceAll(0), getAppearanceBeans -> {
            // Labels are copied in response order, so a tag's position indexes the same label in
            // the click listener below.
            String[] label = new String[getAppearanceBeans.size()];
            int index = 0;
            for (GetAppearanceBean getAppearanceBean : getAppearanceBeans) {
                label[index] = getAppearanceBean.laber;
                index++;
            }
            idFlowlayout.setAdapter(new TagAdapter<String>(label) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tex = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.item_laber, idFlowlayout, false);
                    tex.setText(s);
                    return tex;
                }
            });
            // Tapping a tag appends its label to the features text with a full-width comma, and
            // the change is kept only if the result is under 30 characters. A 10-character text
            // plus the comma plus a 6-character label gives 17 and is accepted. Reaching 30 shows
            // a toast and leaves the text unchanged.
            idFlowlayout.setOnTagClickListener((view1, position, parent) -> {
                String features = mEtFeatures.getText().toString();
                if (TextUtils.isEmpty(features)) {
                    features = label[position];
                } else {
                    features = features + "，" + label[position];
                }
                if (features.length() < 30) {
                    mEtFeatures.setText(features);
                    mEtFeatures.setSelection(features.length());
                } else {
                    ActivityUIHelper.toast("特征最多输入30个字", getContext());
                }

                // Returning true marks the tap as handled.
                return true;
            });
        });
    }

    /**
     * FastClick 按钮监听事件
     */
    @SingleClick
    @Override
    public void onClick(final View view) {
        // Runs the click handling through the single-click aspect
        try {
            // The join point and closure let SingleClickAspect decide whether this click proceeds;
            // onClickBody runs only if the aspect invokes the closure.
            JoinPoint joinPoint = Factory.makeJP(sOnClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AddWarningFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and given the fragment explicitly so the closure can call it; every member access
     * goes through fragment.
     */
    static void onClickBody(AddWarningFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // The title bar's back image was given this listener in onViewCreated.
            case R.id.left_title_bar:
                fragment.getActivity().finish();
                break;
            case R.id.layout_time:
                Calendar startDate = Calendar.getInstance();
                int startYear = startDate.get(Calendar.YEAR);

                // The earliest pickable time is the current moment moved back 116 years; the
                // latest is now.
                startYear -= 116;
                startDate.set(Calendar.YEAR, startYear);


                // The picker opens on the time already displayed, falling back to now when the
                // text is empty.
                long millses = System.currentTimeMillis();
                if (!TextUtils.isEmpty(fragment.mTvTime.getText().toString())) {
                    millses = DateTimeUtils.Date2ms(fragment.mTvTime.getText().toString());
                }
                TimePickerDialog dialog = new TimePickerDialog.Builder(fragment.getActivity())
                        .setCallBack((timePickerDialog, millis) -> fragment.onTimePicked(timePickerDialog, millis))
                        .setCyclic(false)
                        .setMinMillseconds(startDate.getTime().getTime())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setCurrentMillseconds(millses)
                        .setType(Type.ALL).build();
                dialog.show();
                break;
            case R.id.layout_address:
                // Request code 2 is matched by the location case in onActivityResult.
                SelectLocationMapFragment.launch(fragment, false, 2);
                break;
            case R.id.halobutton_ok:
                // addWarn validates first and does nothing if the form is incomplete.
                fragment.addWarn();
                break;
            //儿童信息安全保障
            case R.id.security_item:
                AppUtils.getProfile(fragment.getContext(), fragment, "儿童信息安全保障", AppConstants.EXTRA_XXAQ);
                break;
            case R.id.tv_xieyi:
                // No break, so it falls into default, which only breaks.
                AppUtils.getProfile(fragment.getContext(), fragment, "预警发布协议", AppConstants.EXTRA_XY);
            default:
                break;
        }
    }

    private void onTimePicked(TimePickerDialog dialog, long millis) {
        // Displayed without seconds; this text is what ischeck reads as lostTime.
        mTvTime.setText(DateTimeUtils.formatDateTimeNoSecond(millis));
    }

    private void addWarn() {
        // ischeck also refreshes the member snapshots read below, so it must run first.
        if (ischeck()) {
            mAddWarnBean = new AddWarnBean();
            mAddWarnBean.cid = mSetUpInBean.id;
            mAddWarnBean.name = mSetUpInBean.name;
            mAddWarnBean.gender = mSetUpInBean.gender;
            mAddWarnBean.age = mAge;
            mAddWarnBean.features = mEtFeatures.getText().toString().trim();
            mAddWarnBean.information = mLossmsg;
            mAddWarnBean.lostTime = mLostTime;
            mAddWarnBean.longitude = mLon;
            mAddWarnBean.latitude = mLat;
            mAddWarnBean.lostAddress = mAddress;
            mAddWarnBean.province = mProvince;
            mAddWarnBean.city = mCity;
            mAddWarnBean.county = mCounty;
            mAddWarnBean.contacts = mUrgent;
            mAddWarnBean.phone = mPhone;
            // Fixed values: no reward and status 1.
            mAddWarnBean.thanksGold = "0";
            mAddWarnBean.status = 1;
            // Deleted server ids go as a JSON array string, or null when nothing was deleted.
            mAddWarnBean.delJSONArray = mDelJSONArray.length() > 0 ? mDelJSONArray.toString() : null;
            // Only newly picked local photos are included.
            mAddWarnBean.mediaList = getMediaList();
            // The bean is handed to the confirmation screen; nothing in this class sends it.
            AddWarnOkFragment.launch(getContext(), mAddWarnBean);
        }
    }

    /**
     * 获取本地图片
     */
    private void takePicture(int type) {
        // A fresh manager is created per call and kept in a field so onActivityResult can submit
        // the result to it.
        mImageChooseManager = new ImageChooserManager(this, type);
        mImageChooseManager.setImageChooserListener(this);
        try {
            // Slots left decide how many the chooser may return. With 1 photo already listed, up
            // to 2 more can be picked; with 3, nothing opens.
            mAvailableCount = MAX_PIC_COUNT - mImgList.size();
            if (mAvailableCount > 0) {
                // The returned path is kept so onActivityResult can reinitialize a manager if this
                // one is gone.
                mMediaPath = mImageChooseManager.choose(mAvailableCount);
            }
        } catch (Exception e) {
            // Failures are only printed; no message reaches the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(ChosenImage image, boolean isLast) {
        // List and adapter changes are made on the UI thread.
        getActivity().runOnUiThread(() -> {
            // Images without an original path are dropped silently.
            if (TextUtils.isEmpty(image.getFilePathOriginal())) {
                return;
            } else {
                Image img = new Image();
                // The source path is displayed and the small thumbnail is stored as the watermark
                // path; getMediaList sends both.
                img.setPath(image.getFilePathSource());
                img.setWaterMarkImgPath(image.getFileThumbnailSmall());
                mImgList.add(img);
                mImgAdapter.notifyDataSetChanged();
                // Only after the last image of a batch: hide the progress indicator and, in guide
                // mode, close the photo overlay and move to the features step with the keyboard
                // open.
                if (isLast) {
                    dismissProgress();
                    if (isGuide) {
                        mController.remove();
                        showFeaturesGuide();
                        mEtFeatures.requestFocus();
                        IMEUtils.showSoftInput(mEtFeatures);
                    }
                }
            }
        });
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MULTI_CAPTURE:
                // When no manager exists, a new one is rebuilt from the saved mMediaPath before
                // submitting.
                if (mImageChooseManager == null) {
                    mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    mImageChooseManager.setImageChooserListener(this);
                    mImageChooseManager.reinitialize(mMediaPath);
                }
                // Slots left are reduced by the number just picked: 1 listed and 2 picked leaves
                // 0.
                List<?> images = (List<?>) data.getSerializableExtra("extra_result_media");
                mAvailableCount = MAX_PIC_COUNT - mImgList.size() - images.size();
                // submit passes the result to the chooser, whose listener is onImageChosen.
                mImageChooseManager.submit(requestCode, data);
                break;
            case 2:
                // Result of the map picker opened from layout_address; fills region, coordinates
                // and the displayed address.
                LocationResultBean resultBean = data.getParcelableExtra("location");
                mProvince = resultBean.addressComponent.province;
                mCity = resultBean.addressComponent.city;
                mCounty = resultBean.addressComponent.district;
                mLat = resultBean.location.lat;
                mLon = resultBean.location.lng;
                mTvAddress.setText(resultBean.formattedAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first display.
        LetterUtils.postOperateLetter(getContext(), AppConstants.EXTRA_WARN_OPERATE);
    }

    private List<MediaItem> getMediaList() {
        // Rebuilt from scratch on each call; images with the BASE_IMG_URL prefix are already on
        // the server and are skipped.
        mMediaList = new ArrayList<>();
        for (Image image : mImgList) {
            if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                mMediaList.add(new MediaItem(image.getPath(), image.getWaterMarkImgPath()));
            }
        }
        return mMediaList;
    }

    private boolean ischeck() {
        // Snapshots every field into members first, so addWarn reads the same values that passed
        // validation.
        mLossmsg = mEtLossmsg.getText().toString();
        mLostTime = mTvTime.getText().toString();
        mAddress = mTvAddress.getText().toString();
        mUrgent = mEtUrgent.getText().toString();
        mPhone = mEtPhone.getText().toString();
        mFeatures = mEtFeatures.getText().toString().trim();
        // A photo is required, counting both newly listed and server images.
        if (mImgList.size() == 0 && mCommonImgList.size() == 0) {
            ActivityUIHelper.toast("请选择上传照片", getContext());
            return false;
        }
        // Checks run in this order and stop at the first failure, so only one toast shows.
        if (TextUtils.isEmpty(mLossmsg)) {
            ActivityUIHelper.toast("请输入走失时的具体信息", getContext());
            return false;
        }
        if (TextUtils.isEmpty(mFeatures)) {
            ActivityUIHelper.toast("请输入儿童特征", getContext());
            return false;
        }
        if (TextUtils.isEmpty(mLostTime)) {
            ActivityUIHelper.toast("请编辑走失时间", getContext());
            return false;
        }
        if (TextUtils.isEmpty(mUrgent)) {
            ActivityUIHelper.toast("请输入紧急联系人", getContext());
            return false;
        }

        if (TextUtils.isEmpty(mPhone)) {
            ActivityUIHelper.toast("请输入紧急联系人电话", getContext());
            return false;
        }
        if (TextUtils.isEmpty(mAddress)) {
            ActivityUIHelper.toast("请选择走失地点", getContext());
            return false;
        }
        // The phone must be 11 digits, starting with 1 and a second digit from 3 to 9. An 11-digit
        // number starting 13 passes; one starting 12, or one with 10 digits, fails.
        if (!mPhone.matches("^((1[3-9][0-9]))\\d{8}$")) {
            ActivityUIHelper.toast("请输入正确手机号", getContext());
            return false;
        }
        return true;
    }

    private void getLocation() {
        XXPermissions.with(getContext())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The fix is requested only when every requested permission was granted.
                        if (all) {
                            GuardianLocationProvider.getInstance().requestLocation(1, (guardianLocation, i) -> {
                                // A successful fix fills region, coordinates and address as the
                                // cached path in initData does; a failure is only logged, and
                                // other statuses do nothing.
                                if (guardianLocation.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                                    mProvince = guardianLocation.getProvince();
                                    mCity = guardianLocation.getCity();
                                    mCounty = guardianLocation.getDistrict();
                                    mLat = guardianLocation.getLat();
                                    mLon = guardianLocation.getLon();
                                    mTvAddress.setText(mProvince + mCity + mCounty + guardianLocation.getStreet());
                                } else if (guardianLocation.getStatus() == GuardianLocation.LocationStatus.STATUS_FAILED) {
                                    LogHelper.e(TAG, "定位失败原因: ->" + guardianLocation.getErrorMsg());
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial only shows a toast; the address can still be picked on the map.
                        ActivityUIHelper.toast("请开启定位权限", getContext());
                    }
                });
    }

    /**
     * Bundle key for the guide flag, used by launch and onViewCreated.
     */
    private static final String ISGUIDE = "isGuide";

    private void showGuide(View view) {
        mWarnScroll = view.findViewById(R.id.warn_scroll);
        // The scroll view is disabled during the guide.
        mWarnScroll.setEnabled(false);
        // The bottom-of-scroll listener is only installed on API 23 and above, where
        // View.setOnScrollChangeListener exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWarnScroll.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Fires when the scroll reaches the bottom, that is, when scrollY plus the visible
                // height inside padding equals the content height. For example, content 2000 high
                // in a view 800 high with no padding fires at scrollY 1200. It then shows the
                // overlay that showLossMsgGuide builds but does not show.
                if (mWarnScroll.getScrollY() + mWarnScroll.getHeight() - mWarnScroll.getPaddingTop() - mWarnScroll.getPaddingBottom()
                        == mWarnScroll.getChildAt(0).getHeight()) {
                    if (isGuide) {
                        mController.show();
                        mEtLossmsg.requestFocus();
                        IMEUtils.showSoftInput(getActivity());
                    }
                }
            });
        }

        // With more than one existing photo, the photo and features steps are skipped. The
        // loss-details overlay is built, and scrolling to the bottom makes the listener above show
        // it.
        if (mSetUpInBean.childrenImgs.size() > 1) {
            showLossMsgGuide();
            mWarnScroll.post(() -> mWarnScroll.fullScroll(ScrollView.FOCUS_DOWN));
        } else {
            // Posted so the recycler has laid out its first child before it is highlighted.
            // Tapping the highlight opens the chooser, and onImageChosen continues the chain.
            mRvRecycler.post(() -> {
                HighlightOptions options = new HighlightOptions.Builder()
                        .setRelativeGuide(new RelativeGuide(R.layout.view_features_guide, Gravity.BOTTOM, 0) {

                            @Override
                            protected void onLayoutInflated(View view) {
                                ImageView imageView = view.findViewById(R.id.iv_baby_name);
                                imageView.setImageResource(R.drawable.guide_warn_pic);
                            }
                        })
                        .setOnClickListener(v -> takePicture(REQUEST_MULTI_CAPTURE))
                        .build();
                GuidePage page = GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLightWithOptions(mRvRecycler.getChildAt(0), options);
                mController = NewbieGuide.with(this)
                        .setLabel("guide_warn_1")
                        .alwaysShow(true)
                        .addGuidePage(page)
                        .show();

            });
        }
    }

    /**
     * Features step: highlights the features field and fills the overlay's own tag layout through
     * getAppearanceAll. Its OK button requires non-empty features before moving on to the
     * loss-details step.
     */
    private void showFeaturesGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.view_name_guide, Gravity.BOTTOM, 0) {

                    @Override
                    protected void onLayoutInflated(View view) {
                        TagFlowLayout flowLayout = view.findViewById(R.id.flowlayout);
                        flowLayout.setVisibility(View.VISIBLE);
                        getAppearanceAll(flowLayout);
                        TextView textView = view.findViewById(R.id.btn_ok);
                        textView.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(mEtFeatures.getText().toString().trim())) {
                                ActivityUIHelper.toast("请输入儿童特征", getContext());
                                return;
                            }
                            IMEUtils.hideSoftInput(getActivity());
                            mController.remove();
                            showLossMsgGuide();
                            // Scrolling down triggers the listener from showGuide, which shows the
                            // overlay built just above.
                            mWarnScroll.post(() -> mWarnScroll.fullScroll(ScrollView.FOCUS_DOWN));
                        });
                    }
                })
                .setOnClickListener(v -> {
                    // Tapping the highlighted field focuses it and opens the keyboard.
                    mEtFeatures.requestFocus();
                    IMEUtils.showSoftInput(getActivity());
                })
                .build();

        mController = NewbieGuide.with(this)
                .setLabel("guide_warn_2")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLightWithOptions(mEtFeatures, HighLight.Shape.ROUND_RECTANGLE, 20, 10, options)
                        .setLayoutRes(R.layout.view_guide_simple)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ImageView imageView = view.findViewById(R.id.iv_baby_name);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.guide_warn_features);
                        })
                        .setEnterAnimation(AnimatorUtil.guideEnterAnimation())
                        .setExitAnimation(AnimatorUtil.guideExitAnimation()))
                .show();
    }

    /**
     * Loss-details step. Unlike the other steps it only builds the controller; the scroll listener
     * in showGuide shows it once the page is at the bottom.
     */
    private void showLossMsgGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .isFetchLocationEveryTime(true)
                .setRelativeGuide(new RelativeGuide(R.layout.view_name_guide, Gravity.BOTTOM, 40) {

                    @Override
                    protected void onLayoutInflated(View view) {
                        TextView textView = view.findViewById(R.id.btn_ok);
                        textView.setOnClickListener(v -> {
                            // OK needs the loss text to be non-empty, then moves to the submit
                            // step.
                            if (TextUtils.isEmpty(mEtLossmsg.getText().toString())) {
                                ActivityUIHelper.toast("请输入走失时的具体信息", getContext());
                                return;
                            }
                            IMEUtils.hideSoftInput(getActivity());
                            mController.remove();
                            showCommintGuide();
                        });
                    }
                })
                .setOnClickListener(v -> {
                    mEtLossmsg.requestFocus();
                    IMEUtils.showSoftInput(getActivity());
                })
                .build();

        mController = NewbieGuide.with(this)
                .setLabel("guide_warn_3")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLightWithOptions(mLossmsLayout, HighLight.Shape.ROUND_RECTANGLE, 20, 10, options)
                        .setLayoutRes(R.layout.view_guide_simple)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ImageView imageView = view.findViewById(R.id.iv_baby_lossmsg);
                            imageView.setVisibility(View.VISIBLE);

                        })
                        .setEnterAnimation(AnimatorUtil.guideEnterAnimation())
                        .setExitAnimation(AnimatorUtil.guideExitAnimation()))
                .build();
    }

    /**
     * Last step: tapping submit removes the guide; only when the form passes it calls addWarn(),
     * turns off the warning guide preference and closes the screen.
     */
    private void showCommintGuide() {
        // The overlay is removed before validation, so a failed check leaves the user on the plain
        // form with the toast from ischeck; addWarn then validates a second time.
        HighlightOptions commintOption = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.view_features_guide, Gravity.TOP, 0) {
                    @Override
                    protected void onLayoutInflated(View view) {
                        ImageView imageView = view.findViewById(R.id.iv_baby_name);
                        imageView.setImageResource(R.drawable.guide_warn_add);
                    }
                })
                .setOnClickListener(v -> {
                    mController.remove();
                    if (!ischeck()) {
                        return;
                    }
                    addWarn();
                    // Turns the warning guide off only after a submit that passed ischeck.
                    AppPreferences.setShowWarnGuide(getContext(), false);
                    getActivity().finish();
                })
                .build();
        GuidePage warnGuide = GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .addHighLightWithOptions(mHalobuttonOk, commintOption);

        mController = NewbieGuide.with(this)
                .alwaysShow(true)
                .setLabel("guide_warn_4")
                .addGuidePage(warnGuide)
                .show();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked Throwable passes
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
