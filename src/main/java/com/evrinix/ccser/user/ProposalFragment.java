/*
 * Screen for sending a complaint, suggestion or evaluation. The user picks a type with three radio
 * buttons, types a description, may attach up to five images and, for a complaint, picks a target
 * user. Clicks go from onClick to the single-click aspect, which runs onClickBody through
 * ProposalOnClickClosure. Images chosen arrive in onImageChosen and land in mImgList, and
 * ImgDelEvent removes them; both keep mAvailableCount and the add-image button in step. On submit,
 * upload first sends the images as one multipart request, which fills imgs with their ids, then
 * fetches a token and posts type, UserMId, content and imgs, closing the activity on success.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.event.UserSearchEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;

/**
 * 反馈与投诉
 */

public class ProposalFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {
    private static final String TAG = "ProposalFragment";
    /**
     * Sub-folder of the disk cache dir that the image chooser writes into; set in onViewCreated
     * before any choose call.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Bundle key for the SelectUserBean, used both for launch's arguments and for the user
     * picker's result.
     */
    private static final String EXTRA_SELECTUSER = "SelectUserBean";
    /**
     * Upper bound on attached images; it is also the column count of the picture grid.
     */
    private static final int MAX_PIC_COUNT = 5;
    private static final int REQUEST_PICTURE = 291;
    private static final int REQUEST_SELECT_USER = 5;
    // Join point of onClick handed to the single-click aspect
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;
    private String type = "1";//1.投诉2.建议3评价
    private String content = "";//反馈信息
    /**
     * JSON array text of uploaded image ids, set inside uploadMedia's response handler; it stays
     * null when no image is attached.
     */
    private String imgs;//上传图片
    /**
     * Id of the complained-about user as text; empty until the arguments, the picker result or a
     * UserSearchEvent supplies one.
     */
    private String UserMId = "";
    private CommonListItemView mComplaintUser; //被投诉用户
    private SelectUserBean mSelectUserBean;
    private EditText mIssue; //问题描述
    private RecyclerView mPicRecycler;
    // 你选择的要上传的图片列表
    private ArrayList<MediaItem> mMediaList;
    // 图片管理器
    private ImageChooserManager mImageChooseManager;

    /**
     * Slots still free for new images; recomputed from mImgList in takePicture and raised by one
     * on each ImgDelEvent.
     */
    private int mAvailableCount = MAX_PIC_COUNT;

    /**
     * Images shown in the grid and later uploaded; shared by the chooser callback, the delete
     * handler and getMediaList.
     */
    private final ArrayList<Image> mImgList = new ArrayList<>();
    private CommonImgAdapter mImgAdapter;
    /**
     * Path returned by choose, kept so a rebuilt chooser can be reinitialised in onActivityResult.
     */
    private String mMediaPath;
    private TextView mTvAddimg;
    private HaloButton mBtnBringOk;
    private CommonListItemView mComplaintItem;

    static {
        // Builds once per class the static join point for onClick's signature, which onClick pairs
        // with each call's target and view.
        Factory factory = new Factory("ProposalFragment.java", ProposalFragment.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.ProposalFragment", "android.view.View",
                        "v", "", "void"), 146);
    }

    /**
     * Opens this fragment in a title-bar host activity; the user may be null, and onViewCreated
     * reads it back under EXTRA_SELECTUSER.
     */
    public static void launch(Context context, SelectUserBean selectUserBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SELECTUSER, selectUserBean);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "建议与投诉", bundle,
                ProposalFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_proposal;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry and pans the window rather than resizing it when
        // the keyboard shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        subscribeEvent(UserSearchEvent.class, (event) -> userSearch(event));
        // The delete handler frees one slot, drops the image and refreshes the grid; it needs
        // mImgAdapter, which exists only after the first onImageChosen, and re-shows the add
        // button since the list is now below the limit.
        subscribeEvent(ImgDelEvent.class, (event) -> {
            mAvailableCount++;
            mImgList.remove(event.image);
            mImgAdapter.notifyDataSetChanged();
            mTvAddimg.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        mComplaintUser = findViewById(R.id.complaint_user);
        mComplaintItem = findViewById(R.id.complaint_item);
        mIssue = findViewById(R.id.feedback_issueedit);
        mPicRecycler = view.findViewById(R.id.pic_recycler);
        mTvAddimg = view.findViewById(R.id.proposal_addimg);
        mBtnBringOk = view.findViewById(R.id.btn_bringforward_ok);

        // A pre-selected user shows the chosen-user row at once and fills UserMId; with null,
        // nothing changes until a user is picked.
        mSelectUserBean = getArguments().getParcelable(EXTRA_SELECTUSER);
        if (mSelectUserBean != null) {
            mComplaintItem.setVisibility(View.VISIBLE);
            mComplaintItem.setText(mSelectUserBean.nickName);
            UserMId = mSelectUserBean.id + "";
            mComplaintItem.setLeftIconResource(RetrofitClient.BASE_IMG_URL + mSelectUserBean.icons, true);
        }

        // All six clickable views share this fragment as listener, so onClickBody tells them apart
        // by view id.
        view.findViewById(R.id.radio_proposal).setOnClickListener(this);
        view.findViewById(R.id.radio_evaluate).setOnClickListener(this);
        view.findViewById(R.id.radio_complaint).setOnClickListener(this);
        mBtnBringOk.setOnClickListener(this);
        mTvAddimg.setOnClickListener(this);
        mComplaintUser.setOnClickListener(this);
    }

    /**
     * Click handling that ProposalOnClickClosure runs once the single-click aspect lets the call
     * proceed; the fragment comes in as a parameter since the closure calls this statically, and
     * point is not read.
     */
    static void onClickBody(ProposalFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btn_bringforward_ok:
                // The description is read at click time; empty text only toasts, otherwise the
                // progress dialog shows and upload starts.
                fragment.content = fragment.mIssue.getText().toString();
                if (TextUtils.isEmpty(fragment.content)) {
                    ActivityUIHelper.toast("反馈内容不能为空！", fragment.getContext());
                } else {
                    fragment.showWaitingProgress();
                    fragment.upload();
                }
                break;
            case R.id.proposal_addimg: //添加图片
                fragment.takePicture(REQUEST_PICTURE);
                break;
            case R.id.complaint_user: //举报用户
                // The picked user comes back through onActivityResult under REQUEST_SELECT_USER.
                SelectUserFragment.launch(fragment, REQUEST_SELECT_USER, 2);
                break;
            case R.id.radio_proposal: //建议
                // Suggestion and evaluation hide both user rows, but UserMId keeps its value and
                // is still sent by upload.
                fragment.type = "2";
                fragment.mComplaintUser.setVisibility(View.GONE);
                fragment.mComplaintItem.setVisibility(View.GONE);
                break;
            case R.id.radio_evaluate: //评价
                fragment.type = "3";
                fragment.mComplaintUser.setVisibility(View.GONE);
                fragment.mComplaintItem.setVisibility(View.GONE);
                break;
            case R.id.radio_complaint: //投诉
                // Only the picker row is re-shown here; the chosen-user row reappears once a user
                // is picked again.
                fragment.type = "1";
                fragment.mComplaintUser.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The state array order (fragment, view, join point) must match the casts in
            // ProposalOnClickClosure.run; the aspect decides whether the closure runs at all.
            JoinPoint point = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, v);
            Object[] args = {this, v, point};
            // 69648 are the AspectJ flags linking the closure with its join point
            SingleClickAspect.aspectOf()
                    .aroundJoinPoint(new ProposalOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged, checked or not, since onClick
            // cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICTURE:
                // A chooser is rebuilt only when the field is null, and is reinitialised with the
                // saved path; otherwise the one from takePicture handles the result and calls
                // onImageChosen.
                if (mImageChooseManager == null) {
                    mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    mImageChooseManager.setImageChooserListener(this);
                    mImageChooseManager.reinitialize(mMediaPath);
                }
                mImageChooseManager.submit(requestCode, data);
                break;
            case REQUEST_SELECT_USER: //投诉用户
                mComplaintItem.setVisibility(View.VISIBLE);
                // The picker returns the user under the same EXTRA_SELECTUSER key that launch
                // uses.
                mSelectUserBean = data.getExtras().getParcelable(EXTRA_SELECTUSER);
                mComplaintItem.setText(mSelectUserBean.nickName);
                UserMId = mSelectUserBean.id + "";
                mComplaintItem.setLeftIconResource(RetrofitClient.BASE_IMG_URL + mSelectUserBean.icons, true);
                break;
        }
    }

    /**
     * Same update as a picker result, driven by an event; an event without a user is ignored and
     * leaves UserMId as it was.
     */
    private void userSearch(UserSearchEvent event) {
        if (event.mSelectUser != null) {
            mComplaintItem.setVisibility(View.VISIBLE);
            mComplaintItem.setText(event.mSelectUser.nickName);
            UserMId = event.mSelectUser.id + "";
            mComplaintItem.setLeftIconResource(RetrofitClient.BASE_IMG_URL + event.mSelectUser.icons, true);
        }
    }

    /**
     * 调用图片管理器
     *
     * @param requestCode
     */
    private void takePicture(int requestCode) {
        // A fresh chooser is made on each tap and receives this fragment's callbacks.
        mImageChooseManager = new ImageChooserManager(this, requestCode);
        mImageChooseManager.setImageChooserListener(this);
        try {
            // Free slots come from the current list, e.g. 3 images leave 5 - 3 = 2; choose runs
            // only while a slot remains, and an exception from it is only printed.
            mAvailableCount = MAX_PIC_COUNT - mImgList.size();
            if (mAvailableCount > 0) {
                mMediaPath = mImageChooseManager.choose(mAvailableCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(ChosenImage image, boolean isLast) {
        LogHelper.d(TAG, "onImageChosen:" + image.getFilePathOriginal());
        // List and view changes are posted to the UI thread, so they run on the main thread
        // whichever thread calls back.
        getActivity().runOnUiThread(() -> {
            Image img = new Image();
            img.setPath(image.getFilePathSource());
            img.setWaterMarkImgPath(image.getFileThumbnailSmall());
            mImgList.add(img);
            // Reaching the limit hides the add button; the layout and a new adapter over the whole
            // list are set on every image, which also creates mImgAdapter for the delete handler.
            if (mImgList.size() == MAX_PIC_COUNT) {
                mTvAddimg.setVisibility(View.GONE);
            }
            mPicRecycler.setLayoutManager(new GridLayoutManager(getContext(), MAX_PIC_COUNT));
            mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList);
            mPicRecycler.setAdapter(mImgAdapter);
        });
        // Progress closes once the chooser flags the last image; this runs on the calling thread,
        // not inside the posted block.
        if (isLast) {
            dismissProgress();
        }
    }

    @Override
    public void onError(String reason) {

    }

    private void upload() {
        // uploadMedia yields one observable, so the zip emits once; its filtered result only
        // triggers the token fetch, and errors are not delayed. The token is stored globally
        // before addSysTem is built, and imgs is read there, after the image response has set it.
        // Success toasts and closes the activity; any error goes to defaultRetrofitErrorHandle.
        sendRequest(Observable.zipIterable(uploadMedia(), (objects) -> filterEmpty(objects), false, Observable.bufferSize())
                        .flatMap(quality -> RetrofitClient.get().getService(CommonService.class).getToken(0))
                        .flatMap(tookenBean -> {
                            BaseConstant.SUBMIT_TOKEN = tookenBean.mData.toString();
                            return RetrofitClient.get().getService(CommonService.class)
                                    .addSysTem(type, UserMId, content, imgs);
                        })
                , (o) -> {
                    ActivityUIHelper.toast("提交成功", getContext());
                    getActivity().finish();
                }, this::defaultRetrofitErrorHandle);
    }


    /**
     * Returns exactly one observable: a placeholder Object when there are no images, so the zip in
     * upload still emits, or else the image upload request.
     */
    private List<Observable<Object>> uploadMedia() {
        List<Observable<Object>> observables = new ArrayList<>();
        if (mImgList.size() == 0) {
            observables.add(Observable.just(new Object()));
        } else {
            List<MultipartBody.Part> parts = new ArrayList<>();
            //多张照片
            List<File> fileLists = new ArrayList<>();
            // Only images from getMediaList are sent, so paths already on the image server are
            // skipped.
            for (MediaItem item : getMediaList()) {
                File mFile = item.getFile();
                fileLists.add(mFile);
            }

            for (File file : fileLists) {
                // Each file goes out with a wildcard media type under the form field name files,
                // keeping its own file name.
                RequestBody imgBody = RequestBody.create(MediaType.parse("*/*"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), imgBody));
            }
            // A fixed tag is sent as a second form part beside the files.
            RequestBody mediaTag = RequestBody.create(MediaType.parse("form-data"), "mw_systemCs");
            observables.add(RetrofitClient.get().getService(CommonService.class)
                    .addSystemCsImg(parts, mediaTag)
                    .flatMap((comonListReponse -> {
                        // A success with data turns every returned id into one JSON array in imgs;
                        // a failure or missing data becomes a TaskException with the server's code
                        // and message, which ends the chain in upload.
                        if (comonListReponse.isSuccess() && comonListReponse.mData != null) {
                            JSONArray jsonArray = new JSONArray();
                            for (CommonImgBean item : comonListReponse.mData) {
                                jsonArray.put(item.id);
                            }
                            imgs = jsonArray.toString();
                            return Observable.just(comonListReponse.mData);
                        } else {
                            return Observable.error(new TaskException(comonListReponse.mErrorCode, comonListReponse.mMessage));
                        }
                    })));
        }
        return observables;
    }

    /**
     * Keeps elements whose toString is non-empty; elements must be non-null, since toString is
     * called on each.
     */
    private List<Object> filterEmpty(Object[] objects) {
        List<Object> results = new ArrayList<>();
        for (Object Object : objects) {
            if (!TextUtils.isEmpty(Object.toString())) {
                results.add(Object);
            }
        }

        return results;
    }

    private List<MediaItem> getMediaList() {
        // Rebuilt on every call from mImgList, skipping paths that start with BASE_IMG_URL and
        // pairing each source path with the small thumbnail path set in onImageChosen.
        mMediaList = new ArrayList<>();
        for (Image image : mImgList) {
            if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                mMediaList.add(new MediaItem(image.getPath(), image.getWaterMarkImgPath()));
            }
        }
        return mMediaList;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as is and no value
        // is ever returned.
        throw (T) thrown;
    }
}
