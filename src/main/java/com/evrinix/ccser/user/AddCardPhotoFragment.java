/*
 * Collects photos of the front and back of an ID card and uploads them with the real name and ID
 * number. Tapping a card area opens IdcardTipsDialog with type 0 or 1. A later IdcardTipsEvent
 * opens IDCardCamera, and onActivityResult stores the returned file and preview under the matching
 * request code. Every click first passes through SingleClickAspect via the closure class, which
 * then calls onClick_aroundBody0. The confirm button checks that both files exist, then upIdCard
 * fetches a submit token and posts a multipart form.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.IdcardTipsDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.IdcardTipsEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.camera.IDCardCamera;
import com.evrinix.component.helper.ActivityUIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：上传身份证照片（实名认证）
 */

public class AddCardPhotoFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "AddCardPhotoFragment";
    private static final String EXTRA_REALNAME = "extra_realname";
    private static final String EXTRA_IDCARD = "extra_idcard";
    /**
     * Static join-point description filled by the static initializer; onClick hands it to
     * Factory.makeJP on every click, so it must be set before any view can be clicked.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private RelativeLayout mIbZheng, mIbFan;
    /**
     * Front photo from camera request code 1; stays null until a photo is returned, and the
     * confirm button refuses to upload while it is null.
     */
    private File mPositiveFile;
    /**
     * Back photo from camera request code 2; the same null rule as the front photo applies.
     */
    private File mNotPositiveFile;
    private String mRealName;
    private String mIdCard;
    /**
     * Reused by every upload and cleared at its start, so repeated submits send exactly two files,
     * front then back.
     */
    private final List<File> mFileList = new ArrayList<>();
    private ImageView mIvZheng;
    private ImageView mIvFan;
    /**
     * Logged-in user record; after a successful upload its status is set to 4 and written back to
     * the database.
     */
    private DBUser mDBUser;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入 onClick 所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddCardPhotoFragment.java", AddCardPhotoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.AddCardPhotoFragment", "android.view.View",
                        "view", "", "void"), 102);
    }

    /**
     * Puts the name and ID number into the arguments that onViewCreated reads back, and hosts this
     * fragment in TitleBarFragmentActivity with a fixed title.
     */
    public static void launch(Context context, String realName, String idCard) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_REALNAME, realName);
        bundle.putString(EXTRA_IDCARD, idCard);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "实名认证", bundle, AddCardPhotoFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps the event type to a camera request code: mType 0 gives 1 (front), any other value
        // gives 2 (back). For example, mType 1 opens camera 2, and its result fills
        // mNotPositiveFile.
        subscribeEvent(IdcardTipsEvent.class, event -> {
            IDCardCamera.create(AddCardPhotoFragment.this)
                    .openCamera(event.mType == 0 ? 1 : 2);
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_add_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDBUser = SessionHelper.getLoginUser(getContext());//个人中心数据
        mIbZheng = findViewById(R.id.just_layout);
        mIbFan = findViewById(R.id.back_layout);
        mIvZheng = findViewById(R.id.idcard_just);
        mIvFan = findViewById(R.id.idcard_back);

        // Arguments come only from launch; if the fragment is started some other way,
        // getArguments() returns null and this line throws.
        mRealName = getArguments().getString(EXTRA_REALNAME);
        mIdCard = getArguments().getString(EXTRA_IDCARD);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        mIbZheng.setOnClickListener(this);
        mIbFan.setOnClickListener(this);
    }

    /**
     * Real click handler, reached only through the closure's run. The front and back areas open
     * the tips dialog with type 0 or 1. The confirm button checks the front file first and then
     * the back, showing a toast for the first one missing. The upload starts only when both files
     * exist, and other view ids are ignored.
     */
    static final void onClick_aroundBody0(AddCardPhotoFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.just_layout:
                new IdcardTipsDialog(fragment.getContext(), 0).show();
                break;
            case R.id.back_layout:
                new IdcardTipsDialog(fragment.getContext(), 1).show();
                break;
            case R.id.btn_ok:
                if (fragment.mPositiveFile == null) {
                    ActivityUIHelper.toast("请上传身份证正面照片", fragment.getContext());
                    return;
                } else if (fragment.mNotPositiveFile == null) {
                    ActivityUIHelper.toast("请上传身份证反面照片", fragment.getContext());
                    return;
                } else {
                    fragment.upIdCard();
                }
                break;
        }
    }

    // 点击事件经由 SingleClickAspect 切面转发到 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Packs this fragment, the view and the join point in the order the closure's run
            // casts them. SingleClickAspect's around advice then decides whether the body runs,
            // and any Throwable is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new AddCardPhotoFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void upIdCard() {
        showWaitingProgress();
        mFileList.clear();
        mFileList.add(mPositiveFile);
        mFileList.add(mNotPositiveFile);
        Map<String, RequestBody> params = new HashMap<>();
        // The name and ID number go as plain form-data parts keyed realName and idcard, alongside
        // the photo parts.
        MediaType multipart = MediaType.parse("form-data");
        params.put("realName", RequestBody.create(multipart, mRealName));
        params.put("idcard", RequestBody.create(multipart, mIdCard));
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : mFileList) {
            RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);
            // Each photo becomes a part named "files" that carries its own file name, so the
            // server gets two parts under one name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), photo);
            partList.add(part);
        }
        // flatMap makes sure the token request finishes and SUBMIT_TOKEN is stored before
        // updateMemberRealName is sent. On success the progress is closed, the user status is
        // saved, CommonEvent type 24 is posted, and the screen finishes. No error callback is
        // passed here.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
                .flatMap(r -> {
                    BaseConstant.SUBMIT_TOKEN = r.mData.toString();
                    return RetrofitClient.get().getService(CommonService.class).updateMemberRealName(params, partList);
                }), nullTResponse -> {
            dismissProgress();
            mDBUser.setStatus(4);
            DBOperator.getInstance(getContext()).getUserDao().update(mDBUser);
            EventBus.getDefault().post(new CommonEvent(24));
            ActivityUIHelper.toast("上传成功", getContext());
            getActivity().finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying IDCardCamera.RESULT_CODE with a non-empty path are used. The
        // request code picks the front or back preview and file, and other codes are ignored.
        // Retaking a photo replaces the earlier file.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == 1) {
                    mIvZheng.setImageBitmap(BitmapFactory.decodeFile(path));
                    mPositiveFile = new File(path);
                } else if (requestCode == 2) {
                    mIvFan.setImageBitmap(BitmapFactory.decodeFile(path));
                    mNotPositiveFile = new File(path);
                }
            }
        }
    }

    // 原样抛出受检异常，无需包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The declared
        // return type only lets callers write "throw rethrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
