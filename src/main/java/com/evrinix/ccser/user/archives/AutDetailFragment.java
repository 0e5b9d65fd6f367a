/*
 * Shows one image, named by a path or URL from the launch arguments, in a vertical list, and adds
 * a save button to the title bar when launched with the save flag. launch packs the path and flag
 * into a Bundle that onViewCreated reads back, so the fragment has to be started through launch or
 * with the same keys. onClick wraps handleClick in a closure and hands it to SingleClickAspect.
 * The save case asks for storage permission, downloads the image into a local folder, registers
 * the file with the media store, and reports the result by toast or debug log.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.HttpClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.ccser.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.MediaScanner;
import com.evrinix.component.photoselector.adapter.PreviewImageAdapter;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.ptr.pulltorefresh.recycler.RecyclerViewDivider;
import com.evrinix.component.views.AppTitleBar;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AutDetailFragment extends BaseFragment implements View.OnClickListener{

    private AppTitleBar mTitleBar;
    private RecyclerView mIvRecycler;
    private static final String TAG = "AutDetailFragment";
    /**
     * Bundle keys shared by launch, which writes them, and onViewCreated, which reads them.
     */
    private static final String ENTRUSTPATH = "entrustPath";
    private static final String ISSAVE = "isSave";
    private boolean isSave;
    private PreviewImageAdapter mImageAdapter;
    private ArrayList<Image> mImgList;
    /**
     * Holds the image source, used both as the preview entry and by handleClick as the download
     * URL and the source of the local file name.
     */
    String mEntrustPath;
    private static final String IMAGE_CHOSEN_DIR = "user_signature_images";

    /**
     * Starts the title-bar host activity with this fragment; entrustPath becomes the only
     * previewed image and the download source, and isSave decides whether the save button appears.
     */
    public static void launch(Context context, String title,String entrustPath,boolean isSave) {
        Bundle bundle = new Bundle();
        bundle.putString(ENTRUSTPATH, entrustPath);
        bundle.putBoolean(ISSAVE, isSave);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, bundle, AutDetailFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar=getTitleBar();
        // getArguments() must be non-null here, so the fragment needs to have been created with an
        // argument Bundle as launch does.
        mEntrustPath=getArguments().getString(ENTRUSTPATH);
        isSave=getArguments().getBoolean(ISSAVE);
        mImgList=new ArrayList<>();
        // The preview list always holds exactly one entry, built from the passed path even if that
        // is null.
        mImgList.add(new Image(mEntrustPath));
        if(isSave){
            // The save button exists only when isSave is true, and its clicks reach this
            // fragment's onClick.
            mTitleBar.setRightBar(R.string.save, this);
        }
        mIvRecycler=view.findViewById(R.id.iv_recycler);
        mIvRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mIvRecycler.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1));
        mImageAdapter=new PreviewImageAdapter(getContext(),mImgList);
        mIvRecycler.setAdapter(mImageAdapter);
    }

    /**
     * Describes the execution of onClick; it is built once in the static initializer and reused to
     * make each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AutDetailFragment.java", AutDetailFragment.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.AutDetailFragment", "android.view.View", "v", "", "void"), 94);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The closure state {this, v, join point} is what ClickClosure.run unpacks, so its
            // order must match the casts there.
            ProceedingJoinPoint linkClosureAndJoinPoint = new AutDetailFragment$ClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648);
            // The aspect gets a proceeding join point; proceeding runs the closure, which calls
            // handleClick, so the aspect decides whether a click is handled at all.
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable e) {
            // Any throwable from the aspect, checked or not, leaves onClick unchanged and
            // unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Static, so the fragment arrives as which instead of this; view ids other than
     * right_title_bar do nothing.
     */
    static final void handleClick(AutDetailFragment which, View view, JoinPoint joinPoint) {
        switch(view.getId()){
            case R.id.right_title_bar:
                XXPermissions.with(which.getActivity())
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Progress is shown before the download starts, and both the
                                // success and failure callbacks dismiss it.
                                which.showWaitingProgress();
                                File mFileFolder = new File(PathManager.EXTERNAL_PATH_CROTG);
                                if(!mFileFolder.exists()){
                                    // Creates the target folder and any missing parents so the
                                    // download has a place to write.
                                    mFileFolder.mkdirs();
                                }
                                // Takes the text after the last slash, e.g. ".../a/photo.jpg"
                                // gives lastIndexOf 1 more than the slash position and yields
                                // "photo.jpg"; with no slash lastIndexOf is -1, +1 gives 0, and
                                // the whole path becomes the name.
                                String fileName=which.mEntrustPath.substring(which.mEntrustPath.lastIndexOf("/")+1);
                                File imageFile = new File(mFileFolder, fileName);
                                Observable downloadTask = HttpClient.download(which.mEntrustPath, imageFile);
                                // executeBkgTask gets the download observable plus a success
                                // callback and a failure callback.
                                which.executeBkgTask(downloadTask, bkgRslt -> {
                                    which. dismissProgress();
                                    // The saved file is announced to the gallery three times: the
                                    // MediaScanner scan, a MediaStore.insertImage copy of the
                                    // decoded bitmap under the file name, and a scan-file
                                    // broadcast.
                                    new MediaScanner(which.getContext()).scanFile(imageFile);
                                    MediaStore.Images.Media.insertImage(which.getContext().getContentResolver(),
                                            BitmapFactory.decodeFile(imageFile.getAbsolutePath()), imageFile.getName(), null);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(imageFile);
                                    intent.setData(uri);
                                    which.getContext().sendBroadcast(intent);
                                    // Toast reports that the image was saved to the system album.
                                    ActivityUIHelper.toast("图片已保存至系统相册",which.getContext());
                                }, e -> {
                                    which.dismissProgress();
                                    // On failure the only feedback beyond closing the progress is
                                    // a warning log, written only when debug logging is on.
                                    if(LibConfigs.isDebugLog()) {
                                        LogHelper.w(TAG, "保存失败：-->", e);
                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never means the permission was refused permanently, so the user
                                // is sent to the app's permission settings; otherwise a toast
                                // reports that getting the permission failed.
                                if (never) {
                                    XXPermissions.startPermissionActivity(which.getContext(), permissions);
                                } else {
                                    ActivityUIHelper.toast("获取权限失败",which.getContext());
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain iv_recycler, which onViewCreated looks up.
        return R.layout.fragment_aut_detail;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is rethrown as is; the RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
