/*
 * Lets the user pick one agreement image, preview it and submit it for the archive record whose id
 * comes in the fragment arguments. launch puts the id into a Bundle and opens this fragment inside
 * a titled host activity, and onViewCreated reads it back and wires three views to onClick. Each
 * click passes through SingleClickAspect before onClick_aroundBody0 routes it: the image views
 * start the chooser and the submit button uploads. The picker result comes back through
 * onActivityResult to ImageChooserManager, whose onImageChosen callback stores mUpdatePath.
 * Submitting fetches a token first, then posts the file as multipart, and on success broadcasts a
 * CommonEvent and closes the activity.
 */
package com.evrinix.ccser.user.archives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.views.HaloButton;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 上传建档协议
 */
public class UploadArchivesFragment extends BaseFragment implements View.OnClickListener
        , ImageChooserListener {
    private static final String TAG = UploadArchivesFragment.class.getSimpleName();
    /**
     * Bundle key shared by launch, which writes the id, and onViewCreated, which reads it; both
     * must use this same constant.
     */
    private static final String ARCHIVESID = "marchivesid";//id
    /**
     * Passed to choose, so that one picture is requested per pick.
     */
    private static final int MAX_PIC_COUNT = 1;
    /**
     * Subfolder of the disk cache directory that BChooser is pointed at in onViewCreated.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";//文件目录
    /**
     * Set once in ajc$preClinit and reused to build the join point of every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ImageView mIvArchives;
    private HaloButton mHalobtnCommint;
    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose; it is kept so onActivityResult can reinitialize a rebuilt manager
     * with it.
     */
    private String mMediaPath;
    /**
     * Set only in onImageChosen; while it is null or empty, submitting shows a toast instead of
     * uploading.
     */
    private String mUpdatePath;//上传照片的路径
    private int mArchivesId;//建档id

    static {
        // Runs when the class loads, so ajc$tjp_0 is already built before any onClick can use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UploadArchivesFragment.java", UploadArchivesFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.UploadArchivesFragment",
                        "android.view.View", "v", "", "void"), 94);
    }

    public static void launch(Context context, int archivesId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARCHIVESID, archivesId);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "上传协议"
                , bundle, UploadArchivesFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_uploadarchives;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chooser folder is set before any ImageChooserManager is created in takePicture.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());

        // getInt falls back to 0 if the key is absent; a null getArguments() would throw here, and
        // launch always supplies a Bundle.
        mArchivesId = getArguments().getInt(ARCHIVESID);
        mIvArchives = view.findViewById(R.id.iv_archives);
        mHalobtnCommint = view.findViewById(R.id.halobtn_commint);

        mIvArchives.setOnClickListener(this);
        mHalobtnCommint.setOnClickListener(this);
        View add_pic = view.findViewById(R.id.add_pic);
        add_pic.setOnClickListener(this);
    }

    /**
     * 点击事件的实际处理
     */
    static final void onClick_aroundBody0(UploadArchivesFragment fragment, View v, JoinPoint joinPoint) {
        // add_pic and iv_archives share one case, so tapping either the add button or the preview
        // starts a new pick.
        switch (v.getId()) {
            case R.id.add_pic:
            case R.id.iv_archives://上传或者修改协议图片
                fragment.takePicture(ChooserType.REQUEST_PICK_PICTURE);//图片选择请求码
                break;
            case R.id.halobtn_commint://提交
                // TextUtils.isEmpty is true for both null and "", so submitting before any image
                // has been chosen shows the toast.
                if (!TextUtils.isEmpty(fragment.mUpdatePath)) {
                    fragment.uploadAgreementImg(fragment.mUpdatePath);
                } else {
                    ActivityUIHelper.toast("请上传无偿建档存储服务协议", fragment.getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击事件，经 SingleClickAspect 防重复点击
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Each click builds a join point and hands the aspect a closure; the aspect decides
            // whether to run it, and running it reaches onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new UploadArchivesFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged through rethrow$, so checked
            // exceptions are neither wrapped nor declared.
            throw rethrow$(throwable);
        }
    }

    /**
     * 相机或者相册 选择图片
     *
     * @param requestCode 请求状态码
     */
    private void takePicture(int requestCode) {
        // A new manager is created on every pick and replaces the previous one, so
        // onActivityResult submits to the one from the latest request.
        mImageChooseManager = new ImageChooserManager(this, requestCode);
        //注册图片选择 监听回调
        mImageChooseManager.setImageChooserListener(this);
        try {
            // If choose throws, the exception is only printed, mMediaPath keeps its previous value
            // and no picker opens.
            mMediaPath = mImageChooseManager.choose(MAX_PIC_COUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片选择转换成功后 获取选择的图片
     *
     * @param image 选择的图片
     * @param b     是否转换成功标示
     */
    @Override
    public void onImageChosen(final ChosenImage image, boolean b) {
        // The view and Glide updates are posted to the UI thread because they touch mIvArchives.
        getActivity().runOnUiThread(() -> {//更新图片路径
            mUpdatePath = image.getFilePathOriginal();
            GlideUtils.loadImage(getContext(), mUpdatePath, mIvArchives);
            // The progress indicator is dismissed only when the flag is true, but the path and
            // preview are updated either way.
            if (b) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored and leave
        // mUpdatePath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ChooserType.REQUEST_PICK_PICTURE://图片选择器
                    // With no manager at hand, one is rebuilt with this fragment as listener and
                    // reinitialized with mMediaPath before submit converts the returned data.
                    if (mImageChooseManager == null) {
                        mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                        mImageChooseManager.setImageChooserListener(this);
                        mImageChooseManager.reinitialize(mMediaPath);
                    }
                    //图片的转换
                    mImageChooseManager.submit(requestCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传协议图片
     *
     * @param mLocalPath 图片上传路径
     */
    private void uploadAgreementImg(String mLocalPath) {
        // The waiting indicator is shown before the request chain starts; the success path
        // finishes the activity and errors go to defaultRetrofitErrorHandle.
        showWaitingProgress();
        MediaItem mediaItem = new MediaItem();
        mediaItem.mLocalPath = mLocalPath;
        // 创建 RequestBody，用于封装构建RequestBody
        File file = mediaItem.getFile();
        // The media type comes from the item's file type, and the body wraps the file taken from
        // mLocalPath.
        RequestBody requestFile = RequestBody.create(MediaType.parse(mediaItem.getFileType()), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The upload is chained with flatMap behind getToken(0), so it starts only after the token
        // arrives; the token is stored globally in BaseConstant.SUBMIT_TOKEN first, and a failure
        // in either request reaches the error handler.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
                        .flatMap(response -> {
                            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                            return RetrofitClient.get().getService(CommonService.class)
                                    .uploadAgreementImg(body, mArchivesId);
                        })
                , data -> {
                    // CommonEvent(1) is posted before the activity finishes, so subscribers on the
                    // previous screen can refresh.
                    EventBus.getDefault().post(new CommonEvent(1));//刷新 上一界面
                    getActivity().finish();
                }, this::defaultRetrofitErrorHandle);
    }


    @Override
    public void onError(String s) {

    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown as is;
     * declaring RuntimeException as the return type lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
