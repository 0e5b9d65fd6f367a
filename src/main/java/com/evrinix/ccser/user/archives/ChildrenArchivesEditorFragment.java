/*
 * Edits a child archive record, or fills it in before the next step, using a form populated from
 * the ArchivesDetailBean passed in the launch arguments. Photos live in mImgList as Image entries:
 * server images carry a path prefixed with BASE_IMG_URL, and newly picked local images do not. On
 * submit, ischeck validates the form and copies its values into fields. A request chain then runs:
 * an optional bulk delete of removed server images, an optional multipart upload of new local
 * images, and a token fetch flat-mapped into the archive update. mCommonImgList, mImgs and
 * delJSONArray carry image ids between the ImgDelEvent handler, the upload and the update.
 */
package com.evrinix.ccser.user.archives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.common.bean.GetAppearanceBean;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.event.UpChildrenArchiveEvent;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonExplainDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.pickerview.TimePickerDialog;
import com.evrinix.component.pickerview.data.Type;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Serves as its own click listener for the form controls and as the image chooser listener, so
 * picked images come back through onImageChosen.
 */
public class ChildrenArchivesEditorFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {

    ClearableEditText mEtTezheng;
    HaloButton mHalobtnCommint;
    TextView mTvCommint;

    TagFlowLayout mIdFlowlayout;
    ClearableEditText mEtIdCard;
    CommonListItemView mSecurityItem;
    RecyclerView mRvRecycler;
    TextView mBabyPhoto;

    EditText mEtName;
    RadioButton mRadioFemale;
    RadioButton mRadioMale;
    LinearLayout mSelectBirthday;
    TextView mTvBirthday;

    private AppTitleBar mTitleBar;

    private static final String TAG = "NoApplyDetailFragment";
    /**
     * Bundle key for the mode flag; true means editing an existing record, false means the
     * first-time setup flow with the explanation dialog.
     */
    public static final String INTENT_ISEDIT = "isEdit";
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";


    CommonImgAdapter mImgAdapter;
    /**
     * Upper bound on photos counted across server and local images together; used both for the
     * adapter's add button and for the chooser's remaining slots.
     */
    private static final int MAX_PIC_COUNT = 3;

    /**
     * Rebuilt from scratch by every getMediaList call, so it only reflects the last call.
     */
    protected List<MediaItem> mMediaList;


    private static final String ARCHIVESDETAILBEAN = "archivesdetailbean";

    private ArchivesDetailBean mArchivesDetail;
    private boolean isEdit;

    private String name, mIdCard;

    /**
     * 1 is male and 2 is female. This starts as male, but ischeck overwrites it from the ID number
     * before any request is sent.
     */
    int sex = 1;

    private String mBirthday, mTezheng;

    /**
     * JSON array string of the image ids sent with the update, for example "[12,15]". It stays
     * null until initData finds existing images, a server image is deleted, or an upload rebuilds
     * it.
     */
    String mImgs;

    /**
     * Packs the bean and mode flag into a Bundle and starts TitleBarFragmentActivity hosting this
     * fragment. initData reads the bean's fields without null checks, so callers must pass a
     * non-null bean.
     */
    public static void launch(Context mContext, ArchivesDetailBean archivesDetail, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARCHIVESDETAILBEAN, archivesDetail);
        bundle.putBoolean(INTENT_ISEDIT, isEdit);
        Intent target = TitleBarFragmentActivity.createIntent(mContext, null,
                bundle, ChildrenArchivesEditorFragment.class);
        mContext.startActivity(target);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans instead of resizing when the keyboard opens, and keeps the keyboard hidden when the
        // screen first shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs when an image is deleted from the list. For a server image, it finds the matching
        // CommonImgBean by URL suffix, removes it, rebuilds mImgs from the remaining ids and
        // queues the removed id for deletion on submit. Example: ids 5,7,9, deleting the image
        // whose URL ends with 7's img_url gives position 1, mImgs "[5,9]", and "7" is added to
        // delJSONArray. A local image only leaves mImgList.
        subscribeEvent(ImgDelEvent.class, event -> {
            String uri = event.image.getPath();
            if (uri.startsWith(RetrofitClient.BASE_IMG_URL)) {
                int position = 0;
                String del = "";
                for (CommonImgBean mImg : mCommonImgList) {
                    if (uri.endsWith(mImg.img_url) && !TextUtils.isEmpty(mImg.img_url)) {
                        del = mImg.id + "";
                        break;
                    }
                    position++;
                }

                mCommonImgList.remove(position);
                JSONArray ids = new JSONArray();
                for (CommonImgBean mImg : mCommonImgList) {
                    ids.put(mImg.id);
                }
                mImgs = ids.toString();
                delJSONArray.put(del);
            }
            // Frees one chooser slot for either kind of image. takePicture recomputes the count
            // from mImgList before the next pick anyway.
            mAvailableCount++;
            mImgList.remove(event.image);
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_noapply_editor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Points the chooser's output folder at a disk-cache subdirectory before any pick can
        // happen.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        mTitleBar = getTitleBar();
        mArchivesDetail = getArguments().getParcelable(ARCHIVESDETAILBEAN);
        isEdit = getArguments().getBoolean(INTENT_ISEDIT);
        mSecurityItem = view.findViewById(R.id.security_item);
        mRvRecycler = view.findViewById(R.id.rv_recycler);
        mBabyPhoto = view.findViewById(R.id.baby_photo);
        mEtName = view.findViewById(R.id.et_name);
        mRadioFemale = view.findViewById(R.id.radio_female);
        mRadioMale = view.findViewById(R.id.radio_male);
        mSelectBirthday = view.findViewById(R.id.select_birthday);
        mTvBirthday = view.findViewById(R.id.tv_birthday);
        mEtIdCard = view.findViewById(R.id.et_idcard);
        mHalobtnCommint = view.findViewById(R.id.halobtn_commint);
        mTvCommint = view.findViewById(R.id.tv_commint);
        mEtTezheng = view.findViewById(R.id.et_tezheng);
        mIdFlowlayout = view.findViewById(R.id.id_flowlayout);
        mEtIdCard.requestFocus();
        mSecurityItem.setOnClickListener(this);
        mHalobtnCommint.setOnClickListener(this);
        mRadioFemale.setOnClickListener(this);
        mRadioMale.setOnClickListener(this);
        mSelectBirthday.setOnClickListener(this);

        // Must run after the view lookups and argument reads above, because it fills those views
        // from mArchivesDetail.
        initData();

    }

    /**
     * Plays the one-time photo hint animation, loads the feature tags, and sets the title and
     * button text for the mode. It then copies the bean into the form and builds the photo list
     * and its adapter.
     */
    private void initData() {
        if (!AppPreferences.isBabyPhoto(getContext())) {
            // 宝宝头像动画
            AppPreferences.setBabyPhoto(getContext(), true);
            AnimatorUtil.showViewAnimation(mBabyPhoto, 0.0F, 1.05F, 1, true);
            // interval emits 0 through 7, one per second, and take(8) stops it after that. At
            // value 7, about seven seconds in, the reverse animation hides the hint. The
            // preference flag set above keeps this to the first visit.
            Observable.interval(0, 1, TimeUnit.SECONDS).compose(observable -> observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())).take(8).subscribe(aLong -> {
                if (aLong == 7) {
                    AnimatorUtil.showViewAnimation(mBabyPhoto, 1.05F, 0.0F, 1, false);
                }
            });
        }
        getAppearanceAll();
        if (isEdit) {
            mTitleBar.setTitle("修改儿童信息");
            mTvCommint.setText("确定");
        } else {
            showExplainDialog();
            mTitleBar.setTitle("防丢服务基础信息");
            // Setup mode labels the button as a next step, because success there opens
            // PlaceOnFileFragment instead of returning.
            mTvCommint.setText("下一步");
        }
        mEtName.setText(mArchivesDetail.name);
        mEtIdCard.setText(mArchivesDetail.childIdNumber);
        // A gender of 2 checks female. Any other value, including 0 or unset, checks male.
        if (mArchivesDetail.gender == 2) {
            mRadioFemale.setChecked(true);
            mRadioMale.setChecked(false);
        } else {
            mRadioFemale.setChecked(false);
            mRadioMale.setChecked(true);
        }

        mTvBirthday.setText(mArchivesDetail.birthday);
        if (!TextUtils.isEmpty(mArchivesDetail.features))
            mEtTezheng.setText(mArchivesDetail.features);

        // mCommonImgList takes the bean's own list, and each entry becomes an Image with the full
        // URL. That prefix is how getMediaList and the delete handler tell server images apart
        // from local ones.
        if (mArchivesDetail.childrenImgs.size() > 0) {
            mCommonImgList = mArchivesDetail.childrenImgs;
            mImgList.clear();
            for (int i = 0; i < mArchivesDetail.childrenImgs.size(); i++) {
                mImgList.add(new Image(RetrofitClient.BASE_IMG_URL + mArchivesDetail.childrenImgs.get(i).img_url));
            }
            JSONArray array = new JSONArray();
            for (CommonImgBean mImg : mCommonImgList) {
                array.put(mImg.id);
            }
            mImgs = array.toString();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecycler.setLayoutManager(layoutManager);
        // The adapter shares mImgList, so adds and removes made elsewhere show up after
        // notifyDataSetChanged. Its add button opens the chooser while fewer than MAX_PIC_COUNT
        // images are listed.
        mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList);
        mImgAdapter.setAddImgListener(() -> {
            takePicture(ChooserType.REQUEST_PICK_PICTURE);
        }, MAX_PIC_COUNT);
        mRvRecycler.setAdapter(mImgAdapter);


    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.security_item:
                AppUtils.getProfile(getContext(), this, "儿童信息安全保障", AppConstants.EXTRA_XXAQ);
                break;
            case R.id.halobtn_commint:
                // Four paths lead to editChildrenArchives. With deletions and new photos it runs
                // delete, upload, then update. With deletions only it runs delete, then update.
                // With new photos only it runs upload, then update. Otherwise it goes straight to
                // the update. The progress shown here is dismissed in the update's success
                // callback.
                if (ischeck()) {
                    showWaitingProgress();
                    if (delJSONArray != null && delJSONArray.length() > 0) {
                        if (getMediaList() != null && getMediaList().size() > 0) {
                            sendRequest(RetrofitClient.get().getService(CommonService.class)
                                    .deleteChildrenImgAll(delJSONArray.toString()), result ->
                                    addChildrenImg(getMediaList()));
                        } else {
                            sendRequest(RetrofitClient.get().getService(CommonService.class)
                                    .deleteChildrenImgAll(delJSONArray.toString()), result ->
                                    editChildrenArchives(mArchivesDetail.id, name, sex, mBirthday,
                                            mIdCard, mTezheng, mImgs));
                        }
                    } else {
                        if (getMediaList() != null && getMediaList().size() > 0) {
                            addChildrenImg(getMediaList());
                        } else {
                            editChildrenArchives(mArchivesDetail.id, name, sex, mBirthday, mIdCard, mTezheng, mImgs);
                        }
                    }
                }
                break;
            case R.id.radio_female:
                // Female maps to 2 and male to 1 here, matching how initData reads gender.
                sex = 2;
                break;
            case R.id.radio_male:
                sex = 1;
                break;
            case R.id.select_birthday:
                Calendar calendar = Calendar.getInstance();
                // The earliest selectable birthday is 16 years before today, matching the age
                // limit ischeck applies to the ID number.
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 16);
                long CurrentMillseconds;
                // Opens the picker on the current birthday, appending a midnight time so the text
                // parses as a date-time. With no birthday yet, it opens on now.
                if (!TextUtils.isEmpty(mTvBirthday.getText().toString())) {
                    CurrentMillseconds = DateTimeUtils.Date2ms(mTvBirthday.getText().toString() + " 00:00");
                } else {
                    CurrentMillseconds = System.currentTimeMillis();
                }
                TimePickerDialog dialog = new TimePickerDialog.Builder(getActivity())
                        .setCallBack((timePickerView, millseconds) -> {
                            mTvBirthday.setText(DateTimeUtils.formatDate(millseconds));
                        })
                        .setCyclic(false)
                        .setMinMillseconds(calendar.getTime().getTime())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setCurrentMillseconds(CurrentMillseconds)
                        .setType(Type.YEAR_MONTH_DAY)
                        .build();
                dialog.show();
                break;
            default:
                break;
        }
    }


    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose(). onActivityResult hands it to reinitialize when it has to recreate
     * the chooser manager.
     */
    private String mMediaPath;
    private int mAvailableCount;

    /**
     * Backing list of the adapter, holding server and local images together.
     */
    private final ArrayList<Image> mImgList = new ArrayList<>();

    private List<CommonImgBean> mCommonImgList = new ArrayList<>();
    /**
     * Server image ids queued for deletion on submit. It is final and created here, so it is never
     * null, only empty.
     */
    private final JSONArray delJSONArray = new JSONArray();

    /**
     * Creates a fresh chooser manager and asks for as many images as there are free slots.
     * Example: with one server image listed, 3 - 1 = 2 slots, so up to two can be picked. With no
     * free slots, no chooser opens.
     */
    private void takePicture(int requestId) {
        mImageChooseManager = new ImageChooserManager(this, requestId);
        mImageChooseManager.setImageChooserListener(this);
        try {
            mAvailableCount = MAX_PIC_COUNT - mImgList.size();
            if (mAvailableCount > 0) { // 最多只能拍3张
                mMediaPath = mImageChooseManager.choose(mAvailableCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(ChosenImage chosenImage, boolean finished) {
        // Runs on the UI thread because it changes the adapter's list. An image with no original
        // path is dropped. The source path is stored as the path, so getMediaList treats it as a
        // local upload. The small thumbnail becomes the second MediaItem argument later.
        getActivity().runOnUiThread(() -> {
            if (TextUtils.isEmpty(chosenImage.getFilePathOriginal())) {
                return;
            }
            Image image = new Image();
            image.setPath(chosenImage.getFilePathSource());
            image.setWaterMarkImgPath(chosenImage.getFileThumbnailSmall());
            mImgList.add(image);
            mImgAdapter.notifyDataSetChanged();
            // Dismisses the progress only once the chooser reports the batch as finished.
            if (finished) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onError(String reason) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ChooserType.REQUEST_PICK_PICTURE:
                // If the manager was lost, for example after the fragment was recreated, it is
                // rebuilt from the saved mMediaPath so submit can still process the result.
                if (mImageChooseManager == null) {
                    mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    mImageChooseManager.setImageChooserListener(this);
                    mImageChooseManager.reinitialize(mMediaPath);
                }
                List<MediaItem> mediaItems = (List<MediaItem>) intent.getSerializableExtra("extra_result_media");
                // Free slots after the returned batch. Example: 1 image listed and 2 returned
                // gives count 2 and mAvailableCount 0.
                int count = 3 - mImgList.size();
                mAvailableCount = count - mediaItems.size();
                // submit hands the result to the chooser, which delivers images through
                // onImageChosen.
                mImageChooseManager.submit(requestCode, intent);

                break;
        }
    }

    /**
     * 个人外貌特征
     */
    private void getAppearanceAll() {
        // Loads the appearance labels into the tag layout. Tapping a tag appends its label to the
        // features text, separated by a full-width comma.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getAppearanceAll(0), result -> {
            String[] mIds = new String[result.size()];
            int j = 0;
            for (GetAppearanceBean mData : result) {
                mIds[j] = mData.laber;
                j++;
            }
            mIdFlowlayout.setAdapter(new TagAdapter<String>(mIds) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_laber, mIdFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            mIdFlowlayout.setOnTagClickListener((view, position, parent) -> {
                String s = mEtTezheng.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    s = mIds[position];
                } else {
                    s = s + "，" + mIds[position];
                }
                // The combined text is accepted only while it stays under 30 characters. Example:
                // 27 existing characters plus the comma plus a 2-character label make 30, so the
                // tap is refused with a toast.
                if (s.length() < 30) {
                    mEtTezheng.setText(s);
                    mEtTezheng.setSelection(s.length());
                } else {
                    ActivityUIHelper.toast("特征最多输入30个字", getContext());
                }
                return true;
            });
        });
    }

    /**
     * Images returned by the most recent upload. Their ids are appended after the kept server ids.
     */
    List<CommonImgBean> mSetUpInImg = new ArrayList<>();

    /**
     * Wraps each local file as a multipart "files" part with a wildcard media type and uploads
     * them in one request. On success it rebuilds mImgs and continues to the archive update, so
     * this call is always followed by editChildrenArchives when it succeeds.
     */
    private void addChildrenImg(List<MediaItem> mMediaList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<File> mFiles = new ArrayList<>();
        for (MediaItem item : mMediaList) {
            mFiles.add(item.getFile());
        }
        for (File file : mFiles) {
            RequestBody body = RequestBody.create(MediaType.parse("*/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(part);
        }
        sendRequest(RetrofitClient.get().getService(CommonService.class).addChildrenImg(parts, "mw_children"), mSetUpInImg -> {
            this.mSetUpInImg = mSetUpInImg;
            JSONArray array = new JSONArray();
            for (CommonImgBean mImg : mCommonImgList) {
                array.put(mImg.id);
            }
            for (CommonImgBean mImg : this.mSetUpInImg) {
                array.put(mImg.id);
            }
            // After an upload, mImgs holds the kept existing ids followed by the ids returned by
            // that upload.
            mImgs = array.toString();
            editChildrenArchives(mArchivesDetail.id, name, sex, mBirthday, mIdCard,
                    mTezheng, mImgs);
        });
    }

    /**
     * 编辑，修改基础信息
     */
    private void editChildrenArchives(int id, String name, int sex, String birthday, String idNumber,
                                      String features, String childrenImgs) {
        // flatMap orders the two requests: the token response is stored in
        // BaseConstant.SUBMIT_TOKEN before the update request is built. A failure in either step
        // goes to defaultRetrofitErrorHandle.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getToken(0).flatMap(response -> {
                    BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                    return RetrofitClient.get().getService(ArchivesService.class)
                            .updateChildrenArchive(id, name, sex, birthday, idNumber,
                                    features, childrenImgs);
                }), result -> {
            dismissProgress();
            // Edit mode notifies listeners with the returned id, while setup mode opens the next
            // step with it. The hosting activity finishes in both cases.
            if (isEdit) {
                EventBus.getDefault().post(new UpChildrenArchiveEvent(result.id));
            } else {
                PlaceOnFileFragment.launch(getContext(), result.id);
            }
            getActivity().finish();
        }, this::defaultRetrofitErrorHandle);
    }

    /**
     * Copies the form into the fields that the submit chain reads, then checks them in order. It
     * returns false after the first failing check shows its toast. The sex value is taken from the
     * ID number, overriding the radio buttons.
     */
    private boolean ischeck() {

        name = mEtName.getText().toString().trim();
        mBirthday = mTvBirthday.getText().toString();
        mTezheng = mEtTezheng.getText().toString().trim();
        mIdCard = mEtIdCard.getText().toString().trim();
        int age;
        // Expects 18 characters: a nonzero digit, then five digits, a four-digit year starting
        // 1-9, month 01-12, a day pattern, three digits, and a final digit or X/x.
        if (!mIdCard.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")) {
            ActivityUIHelper.toast("身份证号有误，请重新输入", getContext());
            return false;
        }

        if (!TextUtils.isEmpty(mIdCard)) {
            // Age and sex come from the map returned by AppUtils.getCarInfo. The male label maps
            // to 1, and anything else maps to 2.
            age = (int) AppUtils.getCarInfo(mIdCard).get("age");
            if ("男".equals(AppUtils.getCarInfo(mIdCard).get("sex"))) {
                sex = 1;
            } else {
                sex = 2;
            }
        } else {
            age = 0;
        }
        // At least one photo is required. Either a listed image or a remaining server image
        // satisfies this.
        if (mImgList.size() == 0 && mCommonImgList.size() == 0) {
            ActivityUIHelper.toast("请选择上传照片", getContext());
            return false;
        } else if (TextUtils.isEmpty(name)) {
            ActivityUIHelper.toast("请输入姓名", getContext());
            return false;
        } else if (TextUtils.isEmpty(mBirthday)) {
            ActivityUIHelper.toast("请选择生日", getContext());
            return false;
        } else if (TextUtils.isEmpty(mIdCard) || age > 16) {
            ActivityUIHelper.toast("请输入16周岁以下宝贝的身份号", getContext());
            return false;
        } else if (TextUtils.isEmpty(mTezheng)) {
            ActivityUIHelper.toast("请输入特征", getContext());
            return false;
        }
        return true;
    }

    /**
     * Returns only images whose path lacks the server prefix, so already uploaded images are never
     * sent again.
     */
    private List<MediaItem> getMediaList() {
        mMediaList = new ArrayList<>();
        for (Image img : mImgList) {
            if (!img.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                mMediaList.add(new MediaItem(img.getPath(), img.getWaterMarkImgPath()));
            }
        }
        return mMediaList;
    }

    /**
     * Shows a dialog that neither a back press nor an outside touch can dismiss. Declining
     * finishes the activity and confirming only closes the dialog, while the extra link opens the
     * service description page.
     */
    private void showExplainDialog() {
        CommonExplainDialog explainDialog = new CommonExplainDialog(getContext());
        explainDialog.setCanceledOnTouchOutside(false);
        explainDialog.setCancelable(false);
        explainDialog.setTitle("儿童防丢服务说明");
        explainDialog.setMessage(R.string.unloss_explain);
        explainDialog.setLookMore(R.string.look_more_explain);
        explainDialog.getLookMore().setOnClickListener(view -> AppUtils.getProfile(getContext(), this, "儿童防丢服务说明", AppConstants.EXTRA_CHILDRENLOSTSERVICE));
        explainDialog.setCancelBtn(R.string.not_open, view -> getActivity().finish());
        explainDialog.setOkBtn(R.string.open_unloss_service, view -> explainDialog.dismiss());
        explainDialog.show();
    }
}
