/*
 * Builds a compose screen for a short post of text or of up to nine photos. It opens either fresh,
 * with only a type argument, or with an existing MediaBean and an optional draft id for editing.
 * The arguments read in onViewCreated set the title and fill in the text, the mentioned members
 * and the image grid. Images already on the server are told apart from local files by their
 * RetrofitClient.BASE_IMG_URL prefix. Publishing and saving a draft both go through upMediaImg,
 * which uploads only the local files, rebuilds mRids from the ids that come back and then passes
 * every field to MediaUtils.addMedia. mImgList is shared by the grid adapter, the chooser
 * callbacks, the exit checks and the upload list.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.CloseEvent;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.utils.SystemUtil;
import com.evrinix.component.views.AppTitleBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * @description 编辑文字
 */
public class MediaReleaseFragment extends BaseFragment implements View.OnClickListener, OnBackStackListener, ImageChooserListener {

    private static final String TAG = "MediaForwardFragment";
    private static final String MEDIATYPE = "mediatype";
    private static final String MEDIABEAN = "MediaBean";
    private static final String DRAFTID = "DraftId";
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Caps the image grid; takePicture asks the chooser only for the free slots, e.g. with 4
     * images already picked it asks for 9 - 4 = 5.
     */
    private static final int MAX_PIC_COUNT = 9; //9张照片

    // 请求码
    private static final int LOCATION_REQUEST = 2;
    /**
     * onActivityResult routes results by these values, so FOCUS_REQUEST must stay equal to the
     * literal 4 given to FocusListFragment.launch and LOCATION_REQUEST to the literal 2 given to
     * SelectLocationMapFragment.launch.
     */
    private static final int FOCUS_REQUEST = 4;
    /**
     * Used both when starting the chooser and when matching its result, including when
     * onActivityResult has to rebuild the chooser.
     */
    private static final int CHOOSE_REQUEST = 291;

    // 视图控件
    private AppTitleBar mTitleBar;
    private View mLeftBar;
    private View mRightBar;
    private TextView mRightTextBar;

    private EmojiconEditText mEtContent;
    private RecyclerView mRvRecycler;
    private TextView mTvCount;
    private TextView mTvAddress;

    private ImageButton mIbMenu1;
    private ImageButton mIbMenu2;
    private ImageButton mIbMenu3;

    private String mMediaTitle;
    /**
     * Path returned by choose(); onActivityResult hands it to a rebuilt chooser through
     * reinitialize when mImageChooseManager is null.
     */
    private String mMediaPath;

    private ImageChooserManager mImageChooseManager;

    /**
     * Backs the grid adapter directly; entries whose path starts with BASE_IMG_URL already exist
     * on the server, and the rest are local files still to upload.
     */
    private final ArrayList<Image> mImgList = new ArrayList<>();
    private CommonImgAdapter mImgAdapter;
    /**
     * Last known location, read once when the view is created; it may be null, and then the
     * address and coordinates stay unset.
     */
    private GuardianLocation mLocation;
    /**
     * Members mentioned with @; it is replaced by the bean's list when an edited post already has
     * mentions.
     */
    private ArrayList<MembersBean> mMembersList;
    /**
     * JSON array of member mids built in addMedia; it stays null when nobody is mentioned.
     */
    private String mAtMids;
    /**
     * Starts from the last location and is overwritten by the map picker; if neither gives a value
     * it stays 0.0 and is sent as "0.0".
     */
    private double mLon;
    private double mLat;
    /**
     * upMediaImg sets this to "1" whenever local files are uploaded, whatever type the screen was
     * opened with.
     */
    private String mMediaType; //0文字,1图片
    /**
     * Rebuilt from scratch on each getMediaList call.
     */
    protected List<MediaItem> mMediaList;// 压入图片
    /**
     * Server resources of the edited post. Grid images are built from it in the same order, and an
     * ImgDelEvent uses its position to index this list.
     */
    private ArrayList<MediaResBean> mResourcesList = new ArrayList<>();
    /**
     * Ids of deleted server images gather here across deletions, and each delete request sends the
     * whole array so far, not only the newest id.
     */
    private final JSONArray delJSONArray = new JSONArray();
    private MediaBean mMediaBean;


    private String mMediaId = null;// 传填是编辑,不填是发布
    private String mForwardId = null;
    /**
     * JSON array string of the resource ids attached to the post; it stays null for a new post
     * until an upload returns ids.
     */
    private String mRids = null;
    /**
     * Set only when the screen is opened from a draft; declining to save then deletes that draft.
     */
    private String mDraftId = null;


    /**
     * Opens a new, empty post; mediatype "0" is text and "1" is photos, which also opens the
     * chooser at once.
     */
    public static void launch(Context context, String mediatype) {
        Bundle bundle = new Bundle();
        bundle.putString(MEDIATYPE, mediatype);
        context.startActivity(CommonFragmentActivity.createIntent(context, bundle, MediaReleaseFragment.class));
    }

    /**
     * Opens an existing post for editing; draftId may be null when the post did not come from a
     * draft.
     */
    public static void launch(Context context, MediaBean mediaBean, String mediatype, String draftId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MEDIABEAN, mediaBean);
        bundle.putString(MEDIATYPE, mediatype);
        bundle.putString(DRAFTID, draftId);
        context.startActivity(CommonFragmentActivity.createIntent(context, bundle, MediaReleaseFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picked images are stored in a subfolder of the disk cache.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());

        // Closing the chooser ends the screen only while no image has been picked and no text has
        // been typed. A new photo post cancelled at first launch leaves nothing to show.
        subscribeEvent(CloseEvent.class, event -> {
            if (mImgList.size() == 0 && TextUtils.isEmpty(getEtContentText())) {
                getActivity().finish();
            }
        });

        // Only deleting a server image, one with the BASE_IMG_URL prefix, needs a server call; a
        // local image simply leaves the list. The event position indexes mResourcesList.
        subscribeEvent(ImgDelEvent.class, event -> {
            if (event.image.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                delJSONArray.put(mResourcesList.get(event.position).id);
                // Status 1 makes the success callback also remove the entry from mResourcesList.
                deleteMediaResources(event.position, delJSONArray.toString(), 1);
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_media_release;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLocation = GuardianLocationProvider.getInstance().getLastLocation();

        mMediaBean = getArguments().getParcelable(MEDIABEAN);
        mMediaType = getArguments().getString(MEDIATYPE);
        mDraftId = getArguments().getString(DRAFTID);

        // Any other type leaves the title null and opens no chooser.
        if (TextUtils.equals(mMediaType, "0")) {
            mMediaTitle = "发布文字";
        } else if (TextUtils.equals(mMediaType, "1")) {
            mMediaTitle = "发布照片";
            // Only a new photo post opens the chooser straight away; an edited post shows its
            // existing images instead.
            if (mMediaBean == null) {
                takePicture(CHOOSE_REQUEST);
            }
        }

        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setTitle(mMediaTitle);
        mLeftBar = View.inflate(getActivity(), R.layout.title_cancel, null);
        mTitleBar.setLeftViewBar(mLeftBar, this);
        mRightBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightTextBar = mRightBar.findViewById(R.id.title_bar_tv);
        mRightTextBar.setText("发布");
        mTitleBar.setRightViewBar(mRightBar, this);

        mEtContent = view.findViewById(R.id.et_content);
        mTvCount = view.findViewById(R.id.tv_count);
        mRvRecycler = view.findViewById(R.id.rv_recycler);
        mTvAddress = view.findViewById(R.id.tv_address);
        mIbMenu1 = view.findViewById(R.id.ib_menu_1);
        mIbMenu2 = view.findViewById(R.id.ib_menu_2);
        mIbMenu3 = view.findViewById(R.id.ib_menu_3);

        mIbMenu1.setOnClickListener(this);
        mIbMenu2.setOnClickListener(this);
        mIbMenu3.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);

        // The 140 limit matches the counter text; a mention picked in onActivityResult can widen
        // it.
        InputFilter[] filters = {new InputFilter.LengthFilter(140)};
        mEtContent.setFilters(filters);

        // initdata runs before editText, so the preloaded text is set before the watcher is added
        // and the counter is not refreshed for it.
        initdata();
        editText();

    }

    private void initdata() {
        mMembersList = new ArrayList<>();
        if (mLocation != null) {
            if (!TextUtils.isEmpty(mLocation.getAddrStr())) {
                // The first two characters of the address string are dropped before it is shown.
                mTvAddress.setText(mLocation.getAddrStr().substring(2));
            }
            mLon = mLocation.getLon();
            mLat = mLocation.getLat();
        }
        if (mMediaBean != null) {
            // A non-null mMediaId marks the request sent by addMedia as an edit of this post.
            mMediaId = "" + mMediaBean.id;
            mForwardId = "" + mMediaBean.forwardId;
            mEtContent.setText(mMediaBean.content);
            // Places the cursor at the end of the preloaded text.
            mEtContent.setSelection(mMediaBean.content.length());
            if (mMediaBean.atMembers != null && mMediaBean.atMembers.size() > 0) {
                mMembersList = mMediaBean.atMembers;
            }

            // Resources become grid images only when the first one has type 1; each gets the
            // BASE_IMG_URL prefix, and their ids seed mRids, e.g. ids 11 and 12 give "[11,12]".
            if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
                mResourcesList = mMediaBean.mediaResources;
                if (mMediaBean.mediaResources.get(0).type == 1) {
                    JSONArray jsonArray = new JSONArray();
                    for (MediaResBean mediaResBean : mMediaBean.mediaResources) {
                        Image image = new Image();
                        image.setPath(RetrofitClient.BASE_IMG_URL + mediaResBean.url);
                        mImgList.add(image);
                        jsonArray.put(mediaResBean.id);
                    }
                    mRids = jsonArray.toString();
                }
            }
        }

        // Three columns. The adapter keeps mImgList itself, so adding to the list and calling
        // notifyDataSetChanged is enough to refresh it.
        mRvRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, mImgList);
        mRvRecycler.setAdapter(mImgAdapter);
    }

    private void editText() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text and clamps it at 140, so text widened past 140 by a
                // mention still shows "140/140".
                int length = mEtContent.getText().toString().trim().length();
                if (length >= 140) {
                    length = 140;
                }
                mTvCount.setText(length + "/140");
            }
        });

        //禁止父布局截取EditText touch事件
        mEtContent.setOnTouchListener((v, event) -> {
            // While a finger is down, the parent may not take the touch, so the field can scroll
            // its own text; on ACTION_UP the parent may take touches again. Returning false leaves
            // normal EditText handling in place.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_title_bar:
                // Cancelling with no text and no images closes at once; otherwise the draft prompt
                // appears.
                if (TextUtils.isEmpty(getEtContentText()) && mImgList.size() == 0) {
                    getActivity().finish();
                } else {
                    onBack();
                }
                break;
            case R.id.right_title_bar:
                // At least one image is needed to publish, even on the text screen.
                if (mImgList.size() == 0) {
                    ActivityUIHelper.toast("请上传视频/音频/图片，分享此刻心情。", getContext());
                    return;
                }
                // Status "2" publishes; onBack uses "1" for a draft.
                upMediaImg("2", getEtContentText(), getMediaList(), "");
                break;
            case R.id.ib_menu_1:
                // Blocks the chooser once all 9 slots are used; takePicture also opens nothing
                // when no slots are free.
                if (mImgList.size() == 9) {
                    ActivityUIHelper.toast("最多可选9张照片", getContext());
                    return;
                }
                takePicture(CHOOSE_REQUEST);
                break;
            case R.id.ib_menu_2:
                // Loads the first page of followed members, then opens the picker with request
                // code 4.
                sendRequest(RetrofitClient.get().getService(CommonService.class).getFocusList(0),
                        data -> FocusListFragment.launch(MediaReleaseFragment.this, data, 4));
                break;
            case R.id.tv_address: // 定位系统
                // Request code 2 brings the chosen place back to the LOCATION_REQUEST branch.
                SelectLocationMapFragment.launch(this, false, 2);
                break;
        }
    }

    private void takePicture(int requestCode) {
        // A new manager is made on every call and replaces any earlier one.
        mImageChooseManager = new ImageChooserManager(this, requestCode);
        mImageChooseManager.setImageChooserListener(this);
        try {
            // Free slots, e.g. 9 - 3 = 6; at 0 the chooser is not opened.
            int num = MAX_PIC_COUNT - mImgList.size();
            if (num > 0) {
                mMediaPath = mImageChooseManager.choose(num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {
        // Chooser callbacks do their UI work on the main thread through runOnUiThread.
        getActivity().runOnUiThread(() -> {
            dismissProgress();
            ActivityUIHelper.toast(getString(R.string.camera_image_error), getContext());
        });
    }

    @Override
    public void onImageChosen(ChosenImage chosenImage, boolean isLast) {
        getActivity().runOnUiThread(() -> {
            // A result with no original file path adds nothing.
            if (TextUtils.isEmpty(chosenImage.getFilePathOriginal())) return;
            Image image = new Image();
            image.setPath((chosenImage.getFilePathSource()));
            image.setWaterMarkImgPath(chosenImage.getFileThumbnailSmall());
            mImgList.add(image);
            mImgAdapter.notifyDataSetChanged();
            // Closes the progress shown in onActivityResult once the last picked image arrives.
            if (isLast) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case LOCATION_REQUEST:
                // The map picker returns a LocationResultBean under "location"; its coordinates
                // and formatted address replace the current ones.
                LocationResultBean bean = data.getParcelableExtra("location");
                mLon = bean.location.lng;
                mLat = bean.location.lat;
                mTvAddress.setText(bean.formattedAddress);
                break;
            case CHOOSE_REQUEST:
                showWaitingProgress();
                // When no manager exists, a new one is built and pointed at the saved mMediaPath
                // before the result is submitted.
                if (mImageChooseManager == null) {
                    mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    mImageChooseManager.setImageChooserListener(this);
                    mImageChooseManager.reinitialize(mMediaPath);
                }
                mImageChooseManager.submit(requestCode, data);
                break;
            case FOCUS_REQUEST:
                // Adds the picked member to mMembersList and appends "@nickname ", e.g. "hi" with
                // Ann becomes "hi@Ann ". KeyCLickUtil then styles the text before it is set back.
                FocusListBean bean2 = data.getParcelableExtra("focuslist");
                MembersBean membersBean = new MembersBean();
                membersBean.mid = bean2.fmid;
                membersBean.nickName = bean2.nickName;
                mMembersList.add(membersBean);
                String content = mEtContent.getText().toString() + "@" + bean2.nickName + " ";
                // The appended mention can push the text past 140 characters. The filter is
                // widened to the new length, never below 140, so setText does not cut the mention off.
                InputFilter[] filters = {new InputFilter.LengthFilter(Math.max(140, content.length()))};
                mEtContent.setFilters(filters);
                SpannableString mSpanString = KeyCLickUtil.getWeiBoContent(getContext(), content, mEtContent, null);
                mEtContent.setText(mSpanString);
                // Places the cursor after the new mention.
                mEtContent.setSelection(content.length());
                break;
        }
    }

    /**
     * With status 1, the success callback removes position from mResourcesList, so position must
     * still index that list when the reply arrives.
     */
    private void deleteMediaResources(int position, String rids, int status) {
        sendRequest(RetrofitClient.get().getService(MediaService.class).deleteMediaResources(rids, status), data -> {
            if (status == 1) {
                mResourcesList.remove(position);
            }
        });
    }

    /**
     * With no new local files, the post is sent with the current mRids. Otherwise the files are
     * uploaded first, and mRids is rebuilt from the remaining existing image ids plus the ids the
     * server returns, but only when it returns at least one.
     */
    private void upMediaImg(String status, String content, List<MediaItem> mediaItems, String name) {
        showWaitingProgress();
        // With no local files, the post is sent at once with the current mRids.
        if (mediaItems.size() == 0) {
            addMedia(status, content);
        } else {
            mMediaType = "1";
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<File> types = new ArrayList<>();
            for (MediaItem item : mediaItems) {
                types.add(item.getFile());
            }
            for (File file : types) {
                // Each file goes out as a "files" part with a wildcard media type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
            MediaType mediaType = MediaType.parse("form-data");
            // name and mMediaType travel as plain form fields next to the files.
            RequestBody desc = RequestBody.create(mediaType, name);
            RequestBody isTransfer = RequestBody.create(mediaType, mMediaType);
            sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaResources(parts, desc, isTransfer), data -> {
                if (data.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    // Existing ids come first only when mRids was seeded, e.g. existing [11] plus
                    // returned 20 and 21 gives "[11,20,21]".
                    if (mRids != null) {
                        for (MediaResBean mediaResBean : mResourcesList) {
                            jsonArray.put(mediaResBean.id);
                        }
                    }
                    for (CommonImgBean commonImgBean : data) {
                        jsonArray.put(commonImgBean.id);
                    }
                    mRids = jsonArray.toString();
                }
                addMedia(status, content);
            });
        }
    }

    /**
     * Sends the post with whatever tv_address shows as the address and the coordinates as decimal
     * strings. The mentioned mids are first packed into a JSON array such as "[5,8]".
     */
    private void addMedia(String status, String content) {
        if (mMembersList.size() > 0) {
            JSONArray array = new JSONArray();
            for (MembersBean membersBean : mMembersList) {
                array.put(membersBean.mid);
            }
            mAtMids = array.toString();
        }
        // When there is no last known location, province, city and district are sent as null.
        MediaUtils.addMedia(getContext(), this, mMediaId, mForwardId, status, "2", null,
                mMediaType, content, mAtMids, SystemUtil.getSystemModel(), mTvAddress.getText().toString(),
                "" + mLon, "" + mLat,
                mLocation != null ? mLocation.getProvince() : null,
                mLocation != null ? mLocation.getCity() : null,
                mLocation != null ? mLocation.getDistrict() : null,
                mRids, null, null);
    }

    /**
     * Keeps only local images, those without the BASE_IMG_URL prefix, each paired with its
     * watermark path, and also stores the result in mMediaList.
     */
    private List<MediaItem> getMediaList() {
        mMediaList = new ArrayList<>();
        for (Image path : mImgList) {
            if (!path.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                mMediaList.add(new MediaItem(path.getPath(), path.getWaterMarkImgPath()));
            }
        }
        return mMediaList;
    }

    /**
     * Text made only of whitespace counts as empty for the exit checks and is sent trimmed.
     */
    public String getEtContentText() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public boolean onBackStack() {
        if (TextUtils.isEmpty(getEtContentText()) && mImgList.size() == 0) {
            getActivity().finish();
        } else {
            onBack();
        }
        return true;
    }

    private void onBack() {
        // 编辑状态时弹出是否退出提示框
        CommonDialog dialog = new CommonDialog(getContext());
        // Only the two buttons can close the prompt.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("是否保存草稿？");
        // "Yes" saves the post as a draft with status "1" through the same upload path; this
        // handler neither closes the dialog nor finishes the screen.
        dialog.setOkBtn(R.string.yes, v -> {
            upMediaImg("1", getEtContentText(), getMediaList(), "");
        });
        dialog.setCancelBtn(R.string.no, v -> {
            // "No" deletes the draft the screen was opened from, if any, then closes the screen.
            if (mDraftId != null) {
                MediaUtils.deleteMediaDraft(MediaReleaseFragment.this, getContext(), null, mDraftId);
            }
            dialog.dismiss();
            getActivity().finish();
        });
        dialog.show();
    }
}
