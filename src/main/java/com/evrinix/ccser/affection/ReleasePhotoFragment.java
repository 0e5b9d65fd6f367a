/*
 * Shows the chosen photo entries for the family space, sorted newest first, and uploads them when
 * the user taps complete. launch packs the entries into a Bundle. onViewCreated reads them, along
 * with the baby info shared by HomePageFragment, sets up the title bar, and then initData sorts
 * and binds the entries. A ReleasePhotoEvent rebuilds the list. Clicks pass through
 * SingleClickAspect into onClickBody, which either closes the screen or runs addFamilyPhoto. That
 * method uploads each entry's local files and then posts its record, one entry at a time.
 */
package com.evrinix.ccser.affection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.adapter.ReleasePhotoAdapter;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.affection.bean.ReleasePhotoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.ReleasePhotoEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.views.AppTitleBar;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 亲情空间 添加照片
 */
public class ReleasePhotoFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ReleasePhotoFragment";
    private static final String EXTRA_RELEASEPHOTO_BEAN = "RELEASEPHOTOBEAN";

    /**
     * Built once by the static initializer and reused on every click to create the join point
     * handed to the aspect.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart = null;

    private AppTitleBar mTitleBar;
    private RecyclerView mReleaseRec;
    private ReleasePhotoAdapter mReleasePhoto;

    private ArrayList<MediaItem> mMediaList;
    /**
     * Replaced by the argument list in onViewCreated and by each ReleasePhotoEvent. initData sorts
     * that same list in place, so the complete button uploads entries in newest-first order.
     */
    private ArrayList<ReleasePhotoBean> mReleasePhotoBeans = new ArrayList<>();

    /**
     * Read once from the shared baby info in onViewCreated and sent with every photo record that
     * add posts.
     */
    private long mFid;
    private long mFamilyBranchId;

    private BabyInfoBean mBabyInfo;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReleasePhotoFragment.java", ReleasePhotoFragment.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.ReleasePhotoFragment",
                        "android.view.View", "view", "", "void"), 112);
    }

    /**
     * The list travels as a parcelable extra under EXTRA_RELEASEPHOTO_BEAN and is read back in
     * onViewCreated; CommonFragmentActivity hosts the fragment.
     */
    public static void launch(Context context, ArrayList<ReleasePhotoBean> releasePhotoBeans) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_RELEASEPHOTO_BEAN, releasePhotoBeans);
        context.startActivity(CommonFragmentActivity.createIntent(context, bundle, ReleasePhotoFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each event replaces the whole list, because initData builds a new layout manager and
        // adapter rather than updating the old ones.
        subscribeEvent(ReleasePhotoEvent.class,
                releasePhotoEvent -> initData(releasePhotoEvent.mReleasePhotoList));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_release_photo;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mBabyInfo comes from a static field of HomePageFragment, so that field must already hold
        // a value. mFid and mFamilyBranchId are taken from it here, before any upload can start.
        mBabyInfo = HomePageFragment.mBabyBean;
        mReleasePhotoBeans = getArguments().getParcelableArrayList(EXTRA_RELEASEPHOTO_BEAN);
        mTitleBar = findViewById(R.id.titlebar);
        mTitleBar.setTitle("亲情空间");
        mTitleBar.setLeftBar("取消", this);
        mTitleBar.setRightBar(R.string.label_complete, this);
        mReleaseRec = findViewById(R.id.release_rec);

        mFid = mBabyInfo.fid;
        mFamilyBranchId = mBabyInfo.familyBranchId;

        initData(mReleasePhotoBeans);
    }

    private void initData(ArrayList<ReleasePhotoBean> photoBeans) {
        mReleasePhotoBeans = photoBeans;
        mReleaseRec.setLayoutManager(new LinearLayoutManager(getContext()));
        // invertOrderList reorders the given list in place and returns it, so the adapter and
        // mReleasePhotoBeans share one sorted list.
        mReleasePhoto = new ReleasePhotoAdapter(getContext(), invertOrderList(mReleasePhotoBeans));
        mReleasePhoto.setFragment(this);
        mReleaseRec.setAdapter(mReleasePhoto);
        mReleasePhoto.notifyDataSetChanged();
    }

    /**
     * Runs only when the aspect lets the click through. The left bar cancels by finishing the host
     * activity, and the right bar uploads the current entries.
     */
    static final void onClickBody(ReleasePhotoFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.left_title_bar:
                fragment.getActivity().finish();
                break;

            case R.id.right_title_bar:
                fragment.addFamilyPhoto(fragment.mReleasePhotoBeans);
                break;

            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Routed through SingleClickAspect so repeated taps are dropped
        try {
            // The join point records this fragment as both this and target, with the view as
            // argument. The args array order must match the indexes that ReleasePhotoClickClosure
            // reads.
            JoinPoint joinPoint = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ReleasePhotoClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint declares Throwable. rethrow passes any checked exception on
            // unchanged, without wrapping it, and the throw keyword satisfies the compiler's flow
            // analysis.
            throw rethrow(throwable);
        }
    }

    /**
     * The progress dialog is dismissed only in the success callback.
     */
    private void addFamilyPhoto(List<ReleasePhotoBean> photoBeans) {
        showWaitingProgress();
        executeUITask(Observable.fromIterable(photoBeans)
                        .concatMap(photoBean -> add(photoBean))
                        .toList()
                        .flatMapObservable(releasePhotoBeans ->
                                Observable.create(e -> {
                                    e.onNext(releasePhotoBeans);
                                    e.onComplete();
                                })),
                result -> {
                    dismissProgress();
                    EventBus.getDefault().post(new CommonEvent(18));
                    ActivityUIHelper.toast("完成上传", getContext());
                    getActivity().finish();
                }, null);
    }

    /**
     * 选中的照片集合，转成标准化的文件集合（已在服务器上的图片不计入）
     */
    private List<MediaItem> getMediaList(ArrayList<Image> mPhotos) {
        // Each call makes a new list, so the field holds only the files of the most recent entry.
        // Paths starting with BASE_IMG_URL are skipped: a URL under that base is dropped, while a
        // local file path is kept.
        mMediaList = new ArrayList<>();
        for (Image image : mPhotos) {
            if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                mMediaList.add(new MediaItem(image.getPath(), image.getWaterMarkImgPath()));
            }
        }
        return mMediaList;
    }

    @NonNull
    private Observable<?> add(@NonNull ReleasePhotoBean photoBean) {
        List<MultipartBody.Part> reqFileList = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (MediaItem mediaItem : getMediaList(photoBean.photoList)) {
            files.add(mediaItem.getFile());
        }

        for (File file : files) {
            // Each file becomes its own part under the form field name file, with a wildcard media
            // type and the file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            reqFileList.add(part);
        }

        ArchivesService archivesService = RetrofitClient.get().getService(ArchivesService.class);
        CommonService commonService = RetrofitClient.get().getService(CommonService.class);

        // The upload runs first, and its response's mData is passed to addFamilyPhoto with the
        // entry's location, text, formatted photo time and branch, so the record call waits on the
        // upload. If every image is already on the server, the part list is empty but the upload
        // call is still made.
        Observable<TResponse<String>> upFile = commonService.fileUpload(reqFileList);
        return upFile.flatMap(stringTResponse -> archivesService.addFamilyPhoto(
                mFid,
                mFamilyBranchId,
                1,
                photoBean.longitude,
                photoBean.latitude,
                photoBean.province,
                photoBean.city,
                photoBean.county,
                photoBean.address,
                photoBean.content,
                DateTimeUtils.formatDateTimeNoSecond(DateTimeUtils.DateToms(photoBean.photoTime)),
                photoBean.childrenFamilyBranchId,
                stringTResponse.mData,
                null));
    }

    /**
     * 按拍摄时间倒序排列
     */
    private static ArrayList<ReleasePhotoBean> invertOrderList(ArrayList<ReleasePhotoBean> list) {
        // Exchange sort, O(n²): for each i, any later entry with a later photoTime is swapped into
        // position i. Example with times 10:00, 12:00, 11:00: at i=0 the 12:00 entry is swapped
        // in, giving 12,10,11; at i=1 the 11:00 entry is swapped in, giving 12,11,10. Equal times
        // are never swapped, and lists with zero or one item skip the loops.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (DateTimeUtils.String2Date(list.get(i).photoTime)
                        .before(DateTimeUtils.String2Date(list.get(j).photoTime))) {
                    ReleasePhotoBean temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
