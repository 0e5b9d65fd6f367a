/*
 * Lets the user either reply to an existing warning clue or post a new clue for a warning id, with
 * up to five attached photos and, for new clues, a choice to share their phone number. The two
 * launch methods put either a WarningClueBean or a bare id into the arguments, and onViewCreated
 * switches mode on whichever is present; in reply mode initData fills the header and takes the
 * parent id and warning id from the bean. Picked photos arrive through ImageChooserManager into
 * mImgList, and ImgDelEvent removes them again. Sending uploads local photos first, which sets
 * imgs to their server ids, then fetches a submit token and posts the clue; on success it posts
 * CommonEvent(23) and closes the activity.
 */
package com.evrinix.ccser.warning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.bean.WarningClueBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class ReplyFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {
    /**
     * Argument keys for the two modes: one holds the clue being replied to, the other only a
     * warning id, and onViewCreated tells the modes apart by whether the parcelable is present.
     */
    private static final String WARNINGCLUEBEAN = "WarningClueBean";
    private static final String WARNID = "warnid";
    private static final String TAG = ReplyFragment.class.getSimpleName();
    /**
     * Caps the number of attached photos and is also used as the column count of the photo grid.
     */
    private static final int MAX_PIC_COUNT = 5;
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Sent unchanged to addWarningClue: "1" when the user chose to share their phone, "2"
     * otherwise, which is the default.
     */
    private String isPhone = "2";
    /**
     * Stays 0 when posting a new clue; initData replaces it with the replied clue's id.
     */
    private int mParentId = 0;
    private WarningClueBean mWarnClueBean;
    private int mWarnId;
    /**
     * Path returned by choose, kept so onActivityResult can reinitialize a replacement manager if
     * mImageChooseManager is null.
     */
    private String mMediaPath;
    private ImageChooserManager mImageChooseManager;

    private TextView mTvAddimg;
    private RelativeLayout mLayoutUser;
    private RecyclerView mRvRecycler;
    private EditText mEtLossmsg;

    private TextView mTvYes;
    private TextView mTvNo;
    private TextView mTvTime;
    private TextView mTvContent;
    private TextView mTvNick;
    private TextView mTvHuifu;
    private ImageButton mIbImage;
    private ImageButton mIbPhone;
    private ImageView mIvHead;
    private HaloButton mHalobtnSend;
    private RelativeLayout mLianLayout;
    /**
     * mImageList holds the replied clue's existing images as full URLs for preview only, while
     * mImgList holds the user's picked images that will be uploaded.
     */
    private ArrayList<Image> mImageList;
    private final ArrayList<Image> mImgList = new ArrayList<>();

    /**
     * Opens the screen in reply mode; the bean supplies parent id, warning id and the header
     * content.
     */
    public static void launch(Context context, WarningClueBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(WARNINGCLUEBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "回复他人", bundle, ReplyFragment.class));
    }

    /**
     * Opens the screen in new-clue mode with only a warning id, so mParentId stays 0.
     */
    public static void launch(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(WARNID, id);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "提供线索", bundle, ReplyFragment.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing a photo always frees a slot, so the add button is shown again even if it was
        // hidden at the limit.
        subscribeEvent(ImgDelEvent.class, imgDelEvent -> {
            mImgList.remove(imgDelEvent.image);
            mTvAddimg.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        // Only one of these two keys is set by launch; the missing parcelable reads as null and
        // the missing int as 0, and in reply mode initData overwrites mWarnId anyway.
        mWarnClueBean = getArguments().getParcelable(WARNINGCLUEBEAN);
        mWarnId = getArguments().getInt(WARNID);
        mLayoutUser = view.findViewById(R.id.layout_user);

        mIvHead = view.findViewById(R.id.iv_head);
        mTvNick = view.findViewById(R.id.tv_nick);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvHuifu = view.findViewById(R.id.tv_huifu);
        mTvContent = view.findViewById(R.id.tv_content);
        mIbImage = view.findViewById(R.id.ib_imgs);
        mIbPhone = view.findViewById(R.id.ib_phone);

        mEtLossmsg = view.findViewById(R.id.et_lossmsg);
        mRvRecycler = view.findViewById(R.id.rv_recycler);
        mTvAddimg = view.findViewById(R.id.tv_addimg);
        mTvYes = view.findViewById(R.id.tv_yes);
        mTvNo = view.findViewById(R.id.tv_no);
        mHalobtnSend = view.findViewById(R.id.halobtn_send);
        mLianLayout = view.findViewById(R.id.lian_layout);
        // The phone-sharing choice is offered only when posting a new clue and hidden in reply
        // mode.
        mLianLayout.setVisibility(mWarnClueBean != null ? View.GONE : View.VISIBLE);
        mIvHead.setOnClickListener(this);
        mIbImage.setOnClickListener(this);
        mIbPhone.setOnClickListener(this);
        mTvAddimg.setOnClickListener(this);
        mTvYes.setOnClickListener(this);
        mTvNo.setOnClickListener(this);
        mHalobtnSend.setOnClickListener(this);

        if (mWarnClueBean != null) {
            initData();
        } else {
            mLayoutUser.setVisibility(View.GONE);
        }

    }

    private void initData() {
        mImageList = new ArrayList<>();
        mParentId = mWarnClueBean.id;
        mWarnId = mWarnClueBean.wid;
        // Server paths are relative, so the base image URL is prefixed before loading the avatar.
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mWarnClueBean.icons, mIvHead);
        mTvNick.setText(mWarnClueBean.nickName);
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mWarnClueBean.addTime));
        // A parentId of 0 marks a top-level clue, which gets no reply prefix; otherwise the text
        // is prefixed with a reply label and the nickname.
        if (mWarnClueBean.parentId == 0) {
            mTvHuifu.setText("");
        } else {
            mTvHuifu.setText("回复" + mWarnClueBean.nickName + "：");
        }
        mTvContent.setText(mWarnClueBean.content);
        // The number is stored only when the clue's author chose to share it, and the dial button
        // is shown only then.
        if (mWarnClueBean.isPhone == 1) {
            mPhone = mWarnClueBean.phone;
            mIbPhone.setVisibility(View.VISIBLE);
        } else {
            mIbPhone.setVisibility(View.GONE);
        }

        // Each relative image path is turned into a full URL for PreviewActivity; the preview
        // button is hidden when the clue has no images.
        if (mWarnClueBean.imgUrls.size() > 0) {
            mIbImage.setVisibility(View.VISIBLE);
            for (String url : mWarnClueBean.imgUrls) {
                mImageList.add(new Image(RetrofitClient.BASE_IMG_URL + url));
            }
        } else {
            mIbImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.halobtn_send://发送
                // Trimmed before the check, so whitespace-only input is rejected with a toast and
                // nothing is sent.
                mContent = mEtLossmsg.getText().toString().trim();
                if (TextUtils.isEmpty(mContent)) {
                    ActivityUIHelper.toast("请输入回复内容", getContext());
                    return;
                }
                showWaitingProgress();
                upload();
                break;

            case R.id.tv_addimg://添加图片
                takePicture(ChooserType.REQUEST_PICK_PICTURE);
                break;

            case R.id.tv_yes://yes
                String phone = "" + SessionHelper.getLoginUser(getContext()).getPhone();
                // Sharing can be turned on only when the logged-in user has a phone on record;
                // otherwise the binding dialog is shown and isPhone is left as it was.
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.showBindingDialog(getContext(), this);
                } else {
                    isPhone = "1";
                    mTvYes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
                    mTvNo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
                }
                break;

            case R.id.tv_no://no
                isPhone = "2";
                mTvNo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
                mTvYes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
                break;

            case R.id.iv_head://个人主页
                // Reachable only in reply mode, because layout_user is hidden when there is no
                // bean.
                MediaUtils.goUserCenter(this, getContext(), mWarnClueBean.mid, true);
                break;

            case R.id.ib_imgs://预览
                PreviewActivity.openActivity(getActivity(), mImageList, 0, false);
                break;

            case R.id.ib_phone://拨号
                AppUtils.call(getActivity(), getContext(), mPhone);
                break;
        }
    }

    private void takePicture(int chooserType) {
        // A new manager is built for every pick, and this fragment receives its callbacks.
        mImageChooseManager = new ImageChooserManager(this, chooserType);
        mImageChooseManager.setImageChooserListener(this);
        try {
            // Only the free slots are requested, e.g. with 3 photos attached choose(2) is called;
            // at 5 the chooser is not opened at all.
            int enableCount = MAX_PIC_COUNT - mImgList.size();
            if (enableCount > 0)
                mMediaPath = mImageChooseManager.choose(enableCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(final ChosenImage image, final boolean isLast) {
        // The list and views are changed inside runOnUiThread, since this callback is not assumed
        // to run on the main thread.
        getActivity().runOnUiThread(() -> {
            Image img = new Image();
            img.setPath(image.getFilePathSource());
            img.setWaterMarkImgPath(image.getFileThumbnailSmall());
            mImgList.add(img);
            // The add button hides exactly when the fifth photo arrives.
            if (mImgList.size() == MAX_PIC_COUNT) {
                mTvAddimg.setVisibility(View.GONE);
            }
            // Layout manager and adapter are rebuilt after each image, with one grid column per
            // allowed photo.
            mRvRecycler.setLayoutManager(new GridLayoutManager(getContext(), MAX_PIC_COUNT));
            mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList);
            mRvRecycler.setAdapter(mImgAdapter);
            // Closes the progress that onActivityResult opened, once the last chosen image has
            // arrived.
            if (isLast) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onError(String reason) {
        getActivity().runOnUiThread(() -> {
            dismissProgress();
            ActivityUIHelper.toast(getString(R.string.camera_image_error), getContext());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without showing progress.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == ChooserType.REQUEST_PICK_PICTURE) {
            showWaitingProgress();
            // When no manager exists in this instance, one is rebuilt from the saved mMediaPath so
            // submit can still resolve the picked files.
            if (mImageChooseManager == null) {
                mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                mImageChooseManager.setImageChooserListener(this);
                mImageChooseManager.reinitialize(mMediaPath);
            }
            mImageChooseManager.submit(requestCode, data);
        }
    }

    private ArrayList<MediaItem> mMediaList;
    private CommonImgAdapter mImgAdapter;
    private String imgs;
    private String mPhone;
    private String mContent;

    //发送内容
    private void upload() {
        // zipIterable waits for every upload observable, then the token request and addWarningClue
        // run in sequence; imgs is read only in that last step, after the image upload has set it.
        sendRequest(
                Observable.zipIterable(
                        uploadMedia(),
                        objects -> filterEmpty(objects),
                        false,
                        Observable.bufferSize())
                        .flatMap(o -> RetrofitClient.get().getService(CommonService.class).getToken(0)
                                .flatMap(response -> {
                                    // The token is stored globally before addWarningClue is
                                    // called.
                                    BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                                    return RetrofitClient.get().getService(WarningService.class).addWarningClue(mParentId, mWarnId, mContent, isPhone, imgs);
                                })),
                object -> {
                    dismissProgress();
                    ActivityUIHelper.toast("提交成功", getContext());
                    // CommonEvent with code 23 is posted before the activity is finished.
                    EventBus.getDefault().post(new CommonEvent(23));
                    getActivity().finish();
                },
                this::defaultRetrofitErrorHandle
        );
    }

    /**
     * Always returns a one-element list; without photos it holds a placeholder object so the zip
     * still emits once and the submission proceeds.
     */
    private List<Observable<Object>> uploadMedia() {
        List<Observable<Object>> uploadList = new ArrayList<>();
        //图片为空
        if (mImgList.size() == 0) {
            uploadList.add(Observable.just(new Object()));
        } else {
            List<MultipartBody.Part> partList = new ArrayList<>();
            List<File> fileList = new ArrayList<>();
            for (MediaItem item : getMediaList()) {
                fileList.add(item.getFile());
            }
            for (File file : fileList) {
                // Every file goes into the same request as a part named "files" with a wildcard
                // media type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                partList.add(part);
            }
            //多图
            Observable<Object> mediaObservable = RetrofitClient.get().getService(WarningService.class)
                    .addWarningClueImg(partList, "mw_warning_clue")
                    .flatMap(response -> {
                        // An unsuccessful response or null data becomes a TaskException, which
                        // skips the token and submit steps and reaches defaultRetrofitErrorHandle.
                        if (!response.isSuccess() || response.mData == null) {
                            return Observable.error(new TaskException(response.mErrorCode, response.mMessage));
                        }
                        // imgs becomes a JSON array of the returned ids, e.g. two photos with ids
                        // 12 and 15 give [12,15].
                        JSONArray jsonArray = new JSONArray();
                        for (CommonImgBean photoItem : response.mData) {
                            jsonArray.put(photoItem.id);
                        }
                        imgs = jsonArray.toString();
                        return Observable.just(response.mData);
                    });

            uploadList.add(mediaObservable);
        }
        return uploadList;
    }

    /**
     * Drops zipped results whose string form is empty; the next flatMap ignores the list, so it
     * only gates the chain.
     */
    private List<Object> filterEmpty(Object[] objects) {
        List<Object> validList = new ArrayList<>();
        for (Object object : objects) {
            if (!TextUtils.isEmpty(object.toString())) {
                validList.add(object);
            }
        }
        return validList;
    }

    private List<MediaItem> getMediaList() {
        mMediaList = new ArrayList<>();
        for (Image item : mImgList) {
            // Paths starting with the server base URL are skipped, so only local files get
            // uploaded.
            if (!item.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                mMediaList.add(new MediaItem(item.getPath(), item.getWaterMarkImgPath()));
            }
        }
        return mMediaList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_reply;
    }

}
