/*
 * Shows one child's profile from a BabyInfoBean passed in the fragment arguments: avatar, name,
 * gender, lunar date text, birthday and archive status. When the bean is created and its status is
 * 1, the name, gender and birthday can be edited. The avatar can be changed whenever the home
 * page's bean allows it. Each edit path (editor result, gender action sheet, birthday picker,
 * avatar chooser plus upload) changes the shared fields and then calls updataBabyInfo, which sends
 * every current value in one request. The service row fetches archive data and routes by status to
 * different archive screens; one path first passes a login-user and real-name check.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.LunarUtill;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.bean.MemberRealNameStatusBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.user.archives.ChildrenArchivesEditorFragment;
import com.evrinix.ccser.user.archives.CompleteArchivesFragment;
import com.evrinix.ccser.user.archives.NoApplyDetailFragment;
import com.evrinix.ccser.user.archives.SetUpInFragment;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.pickerview.TimePickerDialog;
import com.evrinix.component.pickerview.data.Type;
import com.evrinix.component.ptr.pulltorefresh.SingleEditorFragment;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own listener for view clicks, for the gender ActionSheet's item clicks and for the
 * image chooser's results.
 */
public class BabyInfoFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, ImageChooserListener {

    /**
     * Passed to choose, so the chooser returns at most one image.
     */
    private final static int MAX_PIC_COUNT = 1;

    /**
     * Same key for writing in launch and reading in onViewCreated; the two must stay equal.
     */
    private static final String EXTRA_BABYINFOBEAN = "BabyInfoBean";
    private BabyInfoBean mBabyBean;
    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose, kept so a rebuilt chooser manager can be reinitialized in
     * onActivityResult.
     */
    private String mMediaPath;
    /**
     * Gender sent on update: seeded from the bean, then changed only by the action sheet;
     * mBabyBean.gender itself is not updated.
     */
    private int mGender;
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    private static final String TAG = "BabyInfoFragment";
    /**
     * Starts null and is set only by the avatar flow: first to the local file path, then to the
     * upload response, so other edits send whatever it currently holds.
     */
    private String mBabyPic;
    private AppTitleBar mTitleBar;
    private ImageView mIvHead;
    private CommonListItemView mItemBabyName;
    private CommonListItemView mItemBabyGender;
    private TextView mConstellation;
    private TextView mBabyBirthday;
    private ActionSheet mActionSheet;
    private ImageView mViewServiceIcon;
    private TextView mTvService;
    /**
     * Today's date, formatted once in initData and used as the reference date for the background.
     */
    private String mNowDate = null;
    private ImageView mIvBg;
    private RelativeLayout mBirthdayLayout;

    /**
     * The bean must be non-null, because onViewCreated dereferences it without a check.
     */
    public static void launch(Context context, BabyInfoBean babyInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BABYINFOBEAN, babyInfoBean);
        context.startActivity(CommonFragmentActivity.createIntent(context, bundle, BabyInfoFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 18 is the event that updataBabyInfo posts after a successful save; receiving it
        // finishes the host activity.
        subscribeEvent(CommonEvent.class, commonEvent -> {
            if (commonEvent.mType == 18) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the chooser's output folder to a subfolder of the disk cache before any choose call
        // can run.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        Bundle bundle = getArguments();
        mBabyBean = bundle.getParcelable(EXTRA_BABYINFOBEAN);
        mGender = mBabyBean.gender;

        mIvBg = findViewById(R.id.iv_bg);
        mTitleBar = findViewById(R.id.titlebar);
        mTitleBar.setTitle("宝贝信息");
        mTitleBar.setTitleColor(0XFFFFFFFF);
        mTitleBar.setBackgroundColor(0X00000000);
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back, this);
        mIvHead = findViewById(R.id.iv_head);
        mItemBabyName = findViewById(R.id.item_baby_name);
        mItemBabyGender = findViewById(R.id.item_baby_gender);
        mConstellation = findViewById(R.id.item_text_constellation);
        mBirthdayLayout = findViewById(R.id.birthday_layout);
        mBabyBirthday = findViewById(R.id.item_text_birthday);
        mViewServiceIcon = findViewById(R.id.view_service_icon);
        mTvService = findViewById(R.id.tv_service);
        findViewById(R.id.baby_head).setOnClickListener(this);
        // Edit listeners are attached only for a created bean with status 1; otherwise the name,
        // gender, date and birthday rows ignore taps, while the avatar and service rows always
        // respond.
        if (mBabyBean.isCreated() && mBabyBean.status == 1) {
            mItemBabyName.setOnClickListener(this);
            mItemBabyGender.setOnClickListener(this);
            mConstellation.setOnClickListener(this);
            mBirthdayLayout.setOnClickListener(this);
        }
        findViewById(R.id.service_layout).setOnClickListener(this);
        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mBabyBean.imgUrl, mIvHead);
        mItemBabyName.setRightText(mBabyBean.name);

        // Computed only once, so a later initData keeps the first reference date.
        if (TextUtils.isEmpty(mNowDate)) {
            mNowDate = DateTimeUtils.formatDate(System.currentTimeMillis());
        }

        // Without a birthday this returns early, leaving the gender label, lunar text, birthday
        // text, background and service status all unset.
        if (mBabyBean.birthday == null || TextUtils.isEmpty(mBabyBean.birthday)) {
            return;
        }

        mConstellation.setText(LunarUtill.getLunar(mBabyBean.birthday.trim()));
        mItemBabyGender.setRightText(mBabyBean.gender == 1 ? "男孩" : "女孩");
        // Appends a midnight time so the date-only birthday parses as a date-time before being
        // reformatted as a day.
        mBabyBirthday.setText(DateTimeUtils.formatDateDay(DateTimeUtils.Date2ms(mBabyBean.birthday + " 00:00")));

        // 设置背景
        AppUtils.setHomeBackGround(BabyInfoFragment.this, mBabyBean.birthday, mNowDate, mIvBg);

        // Statuses 1 and 2 show a text label, while 3, 4 and 5 each show a different icon; any
        // other value shows neither.
        switch (mBabyBean.status) {
            case 1:
                mTvService.setVisibility(View.VISIBLE);
                mTvService.setText("去开启");
                break;
            case 2:
                mTvService.setVisibility(View.VISIBLE);
                mTvService.setText("开启中");
                break;
            case 3:
                mViewServiceIcon.setVisibility(View.VISIBLE);
                mViewServiceIcon.setImageResource(R.drawable.icon_jiandang_2);
                break;
            case 4:
                mViewServiceIcon.setVisibility(View.VISIBLE);
                mViewServiceIcon.setImageResource(R.drawable.icon_jiandang_1);
                break;
            case 5:
                mViewServiceIcon.setVisibility(View.VISIBLE);
                mViewServiceIcon.setImageResource(R.drawable.icon_jiandang_3);
                break;
        }

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_title_bar:
                getActivity().finish();
                break;
            case R.id.item_baby_name:
                // Request code 7 matches the case in onActivityResult, which reads the edited text
                // from the "extra.content" extra.
                SingleEditorFragment.launch("修改姓名",
                        10,
                        mItemBabyName.getRightText().toString(),
                        BabyInfoFragment.this,
                        7);
                break;
            case R.id.baby_head:
                // Reads the static bean held by HomePageFragment, not mBabyBean; the picker opens
                // only when its allow value is 2 or more.
                if (HomePageFragment.mBabyBean.allow >= 2)
                    takePicture(ChooserType.REQUEST_BROWSER_PICTURE);
                break;
            case R.id.item_baby_gender:
                // List order matters: item 0 is the male label and item 1 the female label,
                // matching the positions handled in onClick(DialogInterface, int).
                List<String> tempList = new ArrayList<>();
                tempList.add(getString(R.string.user_menu_sex_man));
                tempList.add(getString(R.string.user_menu_sex_woman));
                mActionSheet = new ActionSheet(getActivity(), null, tempList, this);
                mActionSheet.show();
                break;
            case R.id.service_layout:
                if (mBabyBean.isCreated()) {
                    // Routing: statuses 3, 4 and 5 load the set-up archive and open
                    // CompleteArchivesFragment; status 1 loads the detail; any other status (for
                    // example 2) loads the set-up archive and opens SetUpInFragment.
                    if (mBabyBean.status != 1 && (mBabyBean.status == 3 || mBabyBean.status == 4 || mBabyBean.status == 5)) {
                        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                        .getSetUpInArchives(mBabyBean.id),
                                bean -> CompleteArchivesFragment.launch(getContext(), bean));
                    } else if (mBabyBean.status == 1) {
                        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                        .getArchivesDetail(mBabyBean.id),
                                (ArchivesDetailBean archivesDetailBean) -> {
                                    // If the detail already has child images, it is shown
                                    // directly. Otherwise only the name, birthday, gender and id
                                    // are copied into a fresh bean with an empty image list, which
                                    // goes through the real-name check.
                                    if (archivesDetailBean.childrenImgs != null && archivesDetailBean.childrenImgs.size() > 0) {
                                        NoApplyDetailFragment.launch(getContext(), archivesDetailBean);
                                    } else {
                                        ArchivesDetailBean detailBean = new ArchivesDetailBean();
                                        detailBean.name = archivesDetailBean.name;
                                        detailBean.birthday = archivesDetailBean.birthday;
                                        detailBean.gender = archivesDetailBean.gender;
                                        detailBean.id = archivesDetailBean.id;
                                        detailBean.childrenImgs = new ArrayList<>();
                                        setRealName(detailBean);
                                    }
                                });
                    } else {
                        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                        .getSetUpInArchives(mBabyBean.id),
                                bean -> SetUpInFragment.launch(getContext(), bean));
                    }
                } else {
                    ActivityUIHelper.toast("暂无操作权限", getContext());
                }
                break;
            case R.id.birthday_layout:
                // The earliest selectable date is the same moment 16 years back; for example, in
                // year Y the minimum is year Y-16. The maximum is now.
                Calendar cal = Calendar.getInstance();
                int oldYear = cal.get(Calendar.YEAR) - 16;
                cal.set(Calendar.YEAR, oldYear);

                long time;
                // The picker starts at the stored birthday, or at the current time when none is
                // stored.
                if (!TextUtils.isEmpty(mBabyBean.birthday)) {
                    time = DateTimeUtils.Date2ms(mBabyBean.birthday + " 00:00");
                } else {
                    time = System.currentTimeMillis();
                }
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder(getActivity())
                        .setCallBack((timePickerView, millseconds) -> {
                            // The bean, label, background and lunar text are all updated locally
                            // before the update request is sent.
                            String birthday = DateTimeUtils.formatDate(millseconds);
                            mBabyBirthday.setText(DateTimeUtils.formatDateDay(millseconds));

                            mBabyBean.birthday = birthday;
                            AppUtils.setHomeBackGround(BabyInfoFragment.this, birthday, mNowDate, mIvBg);
                            mConstellation.setText(LunarUtill.getLunar(birthday.trim()));
                            showWaitingProgress();
                            updataBabyInfo();
                        })
                        .setCyclic(false)
                        .setMinMillseconds(cal.getTime().getTime())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setCurrentMillseconds(time)
                        .setType(Type.YEAR_MONTH_DAY)
                        .build();
                mDialogYearMonthDay.setTimeTitle("选择宝贝生日");
                mDialogYearMonthDay.show();
                break;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {

        // Position 0 maps to gender 1 and position 1 to gender 2, matching initData, where 1 shows
        // the male label. mGender is set before updataBabyInfo so the request carries the new
        // value.
        switch (position) {
            case 0:
                mGender = 1;
                showWaitingProgress();
                updataBabyInfo();
                mItemBabyGender.setRightText("男孩");
                break;
            case 1:
                mGender = 2;
                showWaitingProgress();
                updataBabyInfo();
                mItemBabyGender.setRightText("女孩");
                break;
            default:
                break;
        }
    }

    /**
     * 拍照或选择相册
     */
    private void takePicture(int requestcode) {
        // A fresh manager is built on each tap, and its listener is set before choose so results
        // reach onImageChosen or onError.
        mImageChooseManager = new ImageChooserManager(this, requestcode);
        mImageChooseManager.setImageChooserListener(this);
        try {
            mMediaPath = mImageChooseManager.choose(MAX_PIC_COUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(ChosenImage image, boolean endFlag) {
        // The chooser callback is posted to the UI thread before views are touched. An empty
        // original path aborts without upload or message.
        getActivity().runOnUiThread(() -> {
            if (TextUtils.isEmpty(image.getFilePathOriginal())) {
                return;
            }

            mBabyPic = image.getFilePathOriginal();
            GlideUtils.loadCircleImage(getContext(), mBabyPic, mIvHead);

            List<File> dataList = new ArrayList<>();
            dataList.add(new File(mBabyPic));
            List<MultipartBody.Part> partList = new ArrayList<>();
            for (File file : dataList) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                partList.add(body);
            }
            showWaitingProgress();
            // The server's response string replaces the local path in mBabyPic and is then sent by
            // updataBabyInfo. The progress shown here is dismissed only in that update's success
            // callback.
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).uploadImg(partList), s -> {
                mBabyPic = s;
                updataBabyInfo();
            });
        });
    }

    @Override
    public void onError(String reason) {
        // Chooser errors are only logged; the user sees no message.
        LogHelper.e(TAG, "reason:" + reason);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnData) {
        super.onActivityResult(requestCode, resultCode, returnData);
        // Cancelled or failed results are ignored, leaving fields and the UI unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7:
                // Stores the edited name in the bean, so this save and later ones send it.
                mBabyBean.name = returnData.getStringExtra("extra.content");
                mItemBabyName.setRightText(mBabyBean.name);
                showWaitingProgress();
                updataBabyInfo();
                break;
            case ChooserType.REQUEST_BROWSER_PICTURE:
                // The manager is null when this fragment was recreated while the chooser was open.
                // It is then rebuilt, with false as the third argument, and reinitialized with
                // mMediaPath before the result is submitted.
                if (mImageChooseManager == null) {
                    mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    mImageChooseManager.setImageChooserListener(this);
                    mImageChooseManager.reinitialize(mMediaPath);
                }

                // Hands the result to the chooser, which reports back through onImageChosen or
                // onError.
                mImageChooseManager.submit(requestCode, returnData);
                break;
            default:
                break;
        }

    }

    /**
     * Every field is sent together (bean id, mBabyPic, bean name, mGender, bean birthday), so each
     * edit also resends the others as they currently stand. On success it dismisses the progress,
     * shows a toast and posts CommonEvent(18), which the subscription in onCreate answers by
     * finishing the activity.
     */
    private void updataBabyInfo() {
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .updateBabyInfo(mBabyBean.id, mBabyPic, mBabyBean.name, mGender, mBabyBean.birthday),
                o -> {
                    dismissProgress();
                    ActivityUIHelper.toast("修改成功", getContext());
                    EventBus.getDefault().post(new CommonEvent(18));
                });
    }

    /**
     * 校验实名认证后进入档案编辑
     */
    private void setRealName(ArchivesDetailBean mData) {
        // The first lambda loads the login user, and the second acts on it. Member status 2 shows
        // the binding dialog; user status 1 opens the editor directly; otherwise the real-name
        // status is queried with argument 0, and the editor opens only when it reports true, else
        // the real-name dialog shows with the returned type. Both editor paths report the same
        // count event first.
        executeUITask(() -> SessionHelper.getLoginUser(getContext()),
                dbUser -> {
                    if (dbUser.getMemberStatus() == 2) {
                        AppUtils.showBindingDialog(getContext(), BabyInfoFragment.this);
                    } else {
                        if (dbUser.getStatus() == 1) {
                            StatsReportHelper.reportCountEvent(getContext(), "Click_Open_Lost", "宝贝信息页开启");
                            ChildrenArchivesEditorFragment.launch(getContext(), mData, false);
                        } else {//验证实名认证是否合法
                            sendRequest(RetrofitClient.get().getService(CommonService.class)
                                            .getMemberRealNameVoByMid(0),
                                    (MemberRealNameStatusBean bean) -> {
                                        if (bean.status) {
                                            StatsReportHelper.reportCountEvent(getContext(), "Click_Open_Lost", "宝贝信息页开启");
                                            ChildrenArchivesEditorFragment.launch(getContext(), mData, false);
                                        } else {
                                            AppUtils.showRealNameDialog(getContext(), BabyInfoFragment.this, bean.type);
                                        }
                                    });
                        }
                    }
                }, null);
    }


    @Override
    protected int getLayoutResourceId() {
        // Layout inflated by BaseFragment; it must contain every view id looked up in
        // onViewCreated.
        return R.layout.fragment_baby_info;
    }

}
