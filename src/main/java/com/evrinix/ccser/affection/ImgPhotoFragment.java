/*
 * Lets a user pick up to nine photos, add text, a place and relatives to remind, and then either
 * upload them as a family photo record or hand the edited record back to a list screen. Launched
 * with a record list and a position, it edits that record's photo list and saves by posting a
 * ReleasePhotoEvent. Launched with the flag set, it opens the picker at once and uploads. Picked
 * images arrive through onImageChosen, which adds them to mImgList and rebuilds the grid through
 * initData. The first batch of a new upload is instead grouped by day, and more than one day sends
 * the user on to ReleasePhotoFragment. Results from the picker, the remind screen (code 22) and
 * the map (code 2) come back through onActivityResult and are written into mReleasePhotoBean,
 * whose fields feed the upload request.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.network.upload.UploadParam;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.affection.bean.ReleasePhotoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.event.ReleasePhotoEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.bean.UploadObserver;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.CloseEvent;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述: 多图上传
 */
public class ImgPhotoFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {
  private static final String TAG = ImgPhotoFragment.class.getSimpleName();


  private static final int MAX_PIC_COUNT = 9;// 图片最大张数
  private static final String IMAGE_CHOSEN_DIR = "CrotgMedia"; // 缓存相机拍摄的图片
  private static final String ISNOTEDITOR = "isNotEditor";
  private static final String RELEASE_PHOTO_BEAN = "ReleasePhotoBean";
  private static final String POSITION = "position";

  private AppTitleBar mTitleBar; // titleBar
  private EmojiconEditText mEtContent; //内容
  private CommonListItemView mItemRemind;//提醒宝宝
  private CommonListItemView mItemPlace; // 地点
  private RecyclerView mRvRecycler; //图片容器
  private CommonImgAdapter mImgAdapter; // 图片Adapter
  /**
   * Free picture slots left; set to nine minus the list size after each chosen image and raised by
   * one on each delete, e.g. three images leave six, which is the limit handed to the picker.
   */
  private int mAvailableCount = MAX_PIC_COUNT;
  /**
   * Photos shown in the grid and uploaded; for an edited record this is the record's own
   * photoList, so changes show up in the list posted back on save.
   */
  private ArrayList<Image> mImgList = new ArrayList<>();

  /**
   * Maps a day string from DateTimeUtils.formatDateDay to the photos taken that day; filled in
   * getReleasePhotoList to split a first batch into one record per day.
   */
  private final Map<String, ArrayList<Image>> mImgmap = new HashMap<>();
  private ImageChooserManager mImageChooseManager;
  private View mRightViewBar;
  private TextView mRightText;
  private ReleasePhotoBean mReleasePhotoBean;
  private ArrayList<ReleasePhotoBean> mReleasePhotoList;
  private int mPosition;
  /**
   * Relatives chosen on the remind screen; passed back into RemindTaFragment so earlier choices
   * are carried along.
   */
  private ArrayList<FamilyGroupBean> mSelect;
  private int mBabyId;
  private long mFid;
  /**
   * Path returned by the picker's choose call, kept so a rebuilt manager can be reinitialized with
   * it in onActivityResult.
   */
  private String mMediaPath;
  private long mFamilyBranchId;
  private boolean isNotEditor = false;
  /**
   * Set once a place comes back from the map, so later initData calls keep it instead of writing
   * the last known location over it.
   */
  private boolean mPlaceChosen = false;
  private GuardianLocation mLocation;
  private final int mType = 1;

  /**
   * Opens the editor on the record at position inside photoBeans; the whole list is kept so it can
   * be posted back on save.
   */
  public static void launch(Context context, ArrayList<ReleasePhotoBean> photoBeans, int position) {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(RELEASE_PHOTO_BEAN, photoBeans);
    bundle.putInt(POSITION, position);
    context.startActivity(CommonFragmentActivity.createIntent(context, bundle, ImgPhotoFragment.class));
  }

  /**
   * Opens the screen for a new upload; passing true also shows the upload button and opens the
   * picker straight away.
   */
  public static void launch(Context context, boolean isNotEditor) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(ISNOTEDITOR, isNotEditor);
    context.startActivity(CommonFragmentActivity.createIntent(context, bundle, ImgPhotoFragment.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSelect = new ArrayList<>();
    // Pans the window for the keyboard and keeps the keyboard hidden on entry.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // Images produced by the picker are written into the named folder under the app's disk cache.
    BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
    subscribeEvent(CloseEvent.class, closeEvent -> {
      // Finishes only when nothing was picked, such as when the picker opened on entry is closed
      // empty; with photos present the screen stays open.
      if (mImgList.size() == 0) {
        getActivity().finish();
      }
    });
    subscribeEvent(ImgDelEvent.class, imgDelEvent -> {
      // Gives the slot back and drops the image, then writes the list into the current record.
      mAvailableCount++;
      mImgList.remove(imgDelEvent.image);
      mReleasePhotoBean.photoList = mImgList;
    });
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_editor_photo;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Read before initData, which fills the record's place from it unless a place is already set.
    mLocation = GuardianLocationProvider.getInstance().getLastLocation();
    isNotEditor = getArguments().getBoolean(ISNOTEDITOR);
    mPosition = getArguments().getInt(POSITION);
    mReleasePhotoList = getArguments().getParcelableArrayList(RELEASE_PHOTO_BEAN);
    // Editing path: the record at mPosition is reused and its photos become the grid's list;
    // otherwise a new record is made, plus an empty list to hold per-day records.
    if (mReleasePhotoList != null) {
      mReleasePhotoBean = mReleasePhotoList.get(mPosition);
      mImgList = mReleasePhotoBean.photoList;
    } else {
      mReleasePhotoBean = new ReleasePhotoBean();
      mReleasePhotoList = new ArrayList<>();
    }
    mTitleBar = findViewById(R.id.titlebar);
    mEtContent = findViewById(R.id.et_content);
    mItemRemind = findViewById(R.id.item_remind);
    mItemPlace = findViewById(R.id.item_place);
    mRvRecycler = findViewById(R.id.rv_recycler);
    mItemPlace.setOnClickListener(this);
    mItemRemind.setOnClickListener(this);
    mTitleBar.setTitle("记录宝贝成长");
    if (isNotEditor) {
      mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
      mRightText = mRightViewBar.findViewById(R.id.title_bar_tv);
      mRightText.setText("上传");
      mTitleBar.setLeftImageBar(R.drawable.title_bar_back, this);
      mTitleBar.setRightViewBar(mRightViewBar, this);
      // New uploads open the picker immediately; the grid is still built by the initData call
      // below.
      takePicture(ChooserType.REQUEST_PICK_PICTURE);
    } else {
      mTitleBar.setLeftBar("取消", this);
      mTitleBar.setRightBar(R.string.save, this);
    }
    // Ids come from the static baby bean on HomePageFragment, which must be set before this screen
    // opens.
    mBabyId = HomePageFragment.mBabyBean.id;
    mFid = HomePageFragment.mBabyBean.fid;
    mFamilyBranchId = HomePageFragment.mBabyBean.familyBranchId;
    initData();
  }

  /**
   * Stays true until the add tile is tapped, so only the batch from the picker opened on entry
   * goes through day grouping.
   */
  private boolean isFirstAdd = true;  //区别于 是在编辑页添加图片还是点击上传默认开启相机 添加

  private void takePicture(int requestCode) {
    // A new manager is made for each pick, with this fragment as listener.
    mImageChooseManager = new ImageChooserManager(this, requestCode);
    mImageChooseManager.setImageChooserListener(this);
    try {
      // With nine photos no picker opens; choose is given the remaining slot count so a pick
      // cannot exceed the limit.
      if (mAvailableCount > 0) {
        mMediaPath = mImageChooseManager.choose(mAvailableCount);//开始选择图片
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void onImageChosen(final ChosenImage image, boolean isLast) {
    // List and view changes are run on the UI thread.
    getActivity().runOnUiThread(() -> {
      if (TextUtils.isEmpty(image.getFilePathOriginal())) {
        // Uh oh, something went wrong
        return;
      }
      // The source path is shown and uploaded, the small thumbnail is kept as the second path, and
      // the file's modified time becomes the photo time used for day grouping.
      Image image1 = new Image();
      image1.setPath(image.getFilePathSource());
      image1.setWaterMarkImgPath(image.getFileThumbnailSmall());
      File file = new File(image.getFilePathSource());
      image1.setTime(file.lastModified());
      mImgList.add(image1);
      mAvailableCount = MAX_PIC_COUNT - mImgList.size();
      // Only the last image of the first batch triggers day grouping; every other image just
      // rebuilds the grid, e.g. a first batch of three refreshes twice and then groups.
      if (!isLast || !isFirstAdd) {
        initData();
      } else {
        getReleasePhotoList();
      }
      // Ends the waiting dialog shown in onActivityResult once the batch is complete.
      if (isLast) {
        dismissProgress();
      }
    });
  }

  /**
   * 多日期需要
   */
  private void getReleasePhotoList() {
    // Each photo is filed under its day, so photos from two days give two keys.
    for (Image image : mImgList) {
      String format = DateTimeUtils.formatDateDay(image.getTime());
      if (mImgmap.containsKey(format)) {
        mImgmap.get(format).add(image);
      } else {
        ArrayList<Image> images = new ArrayList<>();
        images.add(image);
        mImgmap.put(format, images);
      }
    }
    Iterator<String> iterator = mImgmap.keySet().iterator();
    while (iterator.hasNext()) {
      String next = iterator.next();
      ReleasePhotoBean releasePhotoBean = new ReleasePhotoBean(next, mImgmap.get(next));
      mReleasePhotoList.add(releasePhotoBean);
    }
    // Two or more days hand every record to ReleasePhotoFragment and close this screen, while a
    // single day keeps editing that one record here; the list is not empty here because an image
    // was just added.
    if (mReleasePhotoList.size() > 1) {
      ReleasePhotoFragment.launch(getContext(), mReleasePhotoList);
      getActivity().finish();
    } else {
      mReleasePhotoBean = mReleasePhotoList.get(0);
      initData();
    }
  }

  private void initData() {

    // Rebuilds the three-column grid over mImgList on each call, so additions and removals show
    // up; the add-tile listener gets the nine-photo cap.
    mRvRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
    mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, mImgList);
    mImgAdapter.setAddImgListener(onAddPicClickListener, MAX_PIC_COUNT);
    mRvRecycler.setAdapter(mImgAdapter);
    // A place picked on the map, or one an edited bean already has, is kept; otherwise the last
    // known location is used.
    if (mPlaceChosen || !isNotEditor && !TextUtils.isEmpty(mReleasePhotoBean.province)) {
      mItemPlace.setRightText(mReleasePhotoBean.address);
    } else if (mLocation != null) {
      // The last known location is copied into the record, while the row shows province, city,
      // district and street joined, or a failure text when no province is known.
      mReleasePhotoBean.longitude = mLocation.getLon();
      mReleasePhotoBean.latitude = mLocation.getLat();
      mReleasePhotoBean.province = mLocation.getProvince();
      mReleasePhotoBean.city = mLocation.getCity();
      mReleasePhotoBean.county = mLocation.getDistrict();
      mReleasePhotoBean.address = mLocation.getAddrStr();
      mItemPlace.setRightText(!TextUtils.isEmpty(mLocation.getProvince()) ? (mLocation.getProvince()
              + mLocation.getCity() + mLocation.getDistrict() + mLocation.getStreet()) : "定位失败");
    } else {
      // With no location at all, the record's place fields are left as they were.
      mItemPlace.setRightText("定位失败");
    }
  }

  /**
   * Tapping the add tile in the grid ends first-batch mode and opens the picker for the remaining
   * slots.
   */
  private CommonImgAdapter.onAddPicClickListener onAddPicClickListener = new CommonImgAdapter.onAddPicClickListener() {
    @Override
    public void onAddPicClick() {
      isFirstAdd = false;
      takePicture(ChooserType.REQUEST_PICK_PICTURE);
    }
  };


  @SingleClick
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_title_bar:
        getActivity().finish();
        break;
      case R.id.right_title_bar:
        //提交 发生请求
        mReleasePhotoBean.content = mEtContent.getText().toString();
        if (isNotEditor) {
          // An upload needs at least one photo.
          if (mImgList.size() == 0) {
            ActivityUIHelper.toast("孩子的照片不能为空", getContext());
          } else {
            addFamilyPhoto();
          }
        } else {
          // Editor mode uploads nothing; it posts the whole record list, including this edited
          // record, and closes.
          EventBus.getDefault().post(new ReleasePhotoEvent(mReleasePhotoList));
          getActivity().finish();
        }
        break;
      case R.id.item_remind:
        // Request code 22 is matched in onActivityResult, where the chosen relatives are read
        // back.
        RemindTaFragment.launch(this, mBabyId, mSelect, 22);
        break;
      case R.id.item_place:
        // Request code 2 brings the picked place back through onActivityResult.
        SelectLocationMapFragment.launch(this, false, 2);
        break;

    }
  }


  private void addFamilyPhoto() {
    showWaitingProgress();
    // Only local photos are sent, each as a part named file; photos whose path already points at
    // the image server are skipped by getMediaList.
    List<File> fileList = new ArrayList<>();
    ArrayList<UploadParam> uploadParamList = new ArrayList<>(fileList.size());
    List<MediaItem> smallImageList = getMediaList(mImgList);//删除已上传过的图片 剩余要上传的图片
    for (MediaItem item : smallImageList) {
      fileList.add(item.getFile());
    }
    for (File file : fileList) {
      uploadParamList.add(new UploadParam("file", file));
    }
    // The upload runs on an IO thread, and its result, an image URL string, is handled on the main
    // thread to create the record.
    RetrofitClient.uploadFile("fileUtil/fileUpload", uploadParamList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UploadObserver<String>() {
              @Override
              public void _onNext(String imgUrl) {
                addFamilyPhoto(imgUrl);
              }

              @Override
              public void _onError(Throwable e) {
                defaultRetrofitErrorHandle(e);
              }
            });
  }

  /**
   * Creates the family photo record from the uploaded URL and the fields in mReleasePhotoBean; the
   * photo time is reformatted to date and time without seconds, and childrenFamilyBranchId holds
   * the comma-joined branch ids from the remind screen, or an empty string for all relatives.
   */
  private void addFamilyPhoto(String imgUrl) {
    sendRequest(RetrofitClient.get().getService(ArchivesService.class).addFamilyPhoto(
            mFid,//家庭ID
            mFamilyBranchId, //家庭分社Id
            1,
            mReleasePhotoBean.longitude,//经度
            mReleasePhotoBean.latitude,//纬度
            mReleasePhotoBean.province,//省
            mReleasePhotoBean.city,//市
            mReleasePhotoBean.county,//区
            mReleasePhotoBean.address,//所在地
            mReleasePhotoBean.content,//记录内容
            DateTimeUtils.formatDateTimeNoSecond(DateTimeUtils.DateToms(mReleasePhotoBean.photoTime)),
            mReleasePhotoBean.childrenFamilyBranchId,
            imgUrl,
            null
    ), ecResultInfo -> {
      // On success the waiting dialog ends, a CommonEvent of type 18 is posted for other screens,
      // and this screen closes.
      dismissProgress();
      EventBus.getDefault().post(new CommonEvent(18));
      ActivityUIHelper.toast("完成上传", getContext());
      getActivity().finish();
    });
  }

  /**
   * Returns a MediaItem of path and thumbnail for each photo not already on the image server; an
   * empty list gives an empty result.
   */
  private List<MediaItem> getMediaList(ArrayList<Image> list) {
    List<MediaItem> smallImageList = new ArrayList<>();
    for (Image image : list) {
      if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {//非服务器图片需要提交
        smallImageList.add(new MediaItem(image.getPath(), image.getWaterMarkImgPath()));
      }

    }
    return smallImageList;
  }

  @Override
  public void onError(String s) {
    // Picker errors end the waiting dialog and show a camera error toast on the UI thread.
    getActivity().runOnUiThread(() -> {
      dismissProgress();
      ActivityUIHelper.toast(getString(R.string.camera_image_error), getContext());
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Cancelled or failed results change nothing.
    if (resultCode != Activity.RESULT_OK) return;
    switch (requestCode) {
      case ChooserType.REQUEST_PICK_PICTURE:
        // The dialog stays until onImageChosen sees the last image or onError runs.
        showWaitingProgress();
        // When this instance has no manager, one is rebuilt and reinitialized with the saved media
        // path before the result is submitted.
        if (mImageChooseManager == null) {
          mImageChooseManager = new ImageChooserManager(this, requestCode, false);
          mImageChooseManager.setImageChooserListener(this);
          mImageChooseManager.reinitialize(mMediaPath);
        }
        mImageChooseManager.submit(requestCode, intent);
        break;
      case 22:
        // A null or empty selection means all relatives, so no branch ids are sent.
        mSelect = intent.getExtras().getParcelableArrayList("affection.result.data");
        if (mSelect == null || mSelect.size() <= 0) {
          mReleasePhotoBean.childrenFamilyBranchId = "";
          mItemRemind.setRightText("所有亲");
        } else {
          StringBuilder stringBuilder = new StringBuilder();
          StringBuilder builder = new StringBuilder();
          // Only the first three names are shown, but every branch id is kept; e.g. names A and B
          // with ids 5 and 7 give the display A,B and the ids 5,7 once the trailing comma is cut.
          for (int i = 0; i < mSelect.size(); i++) {
            if (i == 0 || i == 1 || i == 2) {
              stringBuilder.append(mSelect.get(i).named + ",");
            }
            builder.append(mSelect.get(i).familyBranchId + ",");
          }
          String s1 = builder.toString();
          mReleasePhotoBean.childrenFamilyBranchId = s1.substring(0, s1.length() - 1);
          if (mSelect.size() > 3) {
            stringBuilder.append("...");
          }
          String s = stringBuilder.toString();

          String result = s.substring(0, s.length() - 1);
          mItemRemind.setRightText(result);
        }
        break;
      case 2:
        // The map result fills every place field of the record and sets mPlaceChosen, so a later
        // initData keeps it.
        LocationResultBean locationResultBean = intent.getParcelableExtra("location");
        mReleasePhotoBean.longitude = locationResultBean.location.lng;
        mReleasePhotoBean.latitude = locationResultBean.location.lat;
        mReleasePhotoBean.province = locationResultBean.addressComponent.province;
        mReleasePhotoBean.city = locationResultBean.addressComponent.city;
        mReleasePhotoBean.county = locationResultBean.addressComponent.district;
        mReleasePhotoBean.address = locationResultBean.formattedAddress;
        mPlaceChosen = true;
        mItemPlace.setRightText(locationResultBean.formattedAddress);
        break;
    }
  }


}
