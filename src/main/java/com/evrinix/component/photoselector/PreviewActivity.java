/*
 * Shows a list of images or videos as full-screen pages you swipe sideways, and can save the
 * current image to the device gallery. openActivity leaves the list in static fields, and onCreate
 * takes them and clears them. onCreate then builds a paged RecyclerView with PreviewImageAdapter,
 * tracks the settled page in ivPosition and shows it as "n/total" in the toolbar. A download click
 * goes through onClick, which wraps onClickBody in a closure for SingleClickAspect. onClickBody
 * asks for storage permission, downloads the image at ivPosition and registers the file with the
 * media store.
 */
package com.evrinix.component.photoselector;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.HttpClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.MediaScanner;
import com.evrinix.component.photoselector.adapter.PreviewImageAdapter;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "PreviewActivity";
    public static final String EXTRA_POSITION = "position";

    /**
     * Carries the list from openActivity to onCreate without putting it in the Intent; onCreate
     * reads it once and sets it to null, so another onCreate without a new openActivity call
     * finishes at once.
     */
    private static ArrayList<Image> tempImages;
    private static ArrayList<Image> tempSelectImages;
    //为 true 时隐藏下载入口
    private static boolean isRelease;
    private RecyclerView recyclerView;
    private ImageView mIvDownload;
    private PreviewImageAdapter previewImageAdapter;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;

    /**
     * Callers must enter through here, since the static fields have to be set before the activity
     * starts. The list is passed by reference, so item changes such as setPosition are visible to
     * the caller. isRelease is not cleared and stays in effect until the next call.
     */
    public static void openActivity(Context context, ArrayList<Image> images, int position,
                                    boolean isRelease) {
        tempImages = images;
        tempSelectImages = new ArrayList<>();
        PreviewActivity.isRelease = isRelease;
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    ArrayList<Image> mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
        setContentView(R.layout.activity_preview);
        appBarLayout = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        StatusBarUtil.setStatusBar(getContext(), appBarLayout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //返回键
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // true keeps the status bar shown while letting the layout extend under it.
        setStatusBarVisible(true);

        // Clearing both static lists right away stops them from holding the images after this
        // screen is gone; with no waiting list the activity closes before any view setup.
        mImages = tempImages;
        tempImages = null;
        tempSelectImages = null;
        if (mImages == null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        // initView must run first because initViewPager uses the recyclerView it looks up.
        initView();
        initViewPager();
        // The jump to the requested page comes after the adapter is set; for example, position 2
        // in a list of 5 gives the title "3/5".
        ivPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        recyclerView.scrollToPosition(ivPosition);
        toolbar.setTitle((ivPosition + 1) + "/" + mImages.size());
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_preview);
        mIvDownload = findViewById(R.id.iv_download);
        // When isRelease is false the download layout, app bar and toolbar are forced visible;
        // when true only the download layout is hidden and the bars keep their layout-defined
        // visibility.
        if (!isRelease) {
            findViewById(R.id.layout_download).setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_download).setVisibility(View.GONE);
        }
        mIvDownload.setOnClickListener(this);
    }

    private LinearLayoutManager linearLayoutManager;

    private void initViewPager() {
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        previewImageAdapter = new PreviewImageAdapter(this, mImages);
        previewImageAdapter.setFragmentActivity(this);
        recyclerView.setAdapter(previewImageAdapter);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        //按页吸附
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //说明已经停止拖动状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // With PagerSnapHelper a settled list shows one whole page, so the last
                        // visible item is the current page, which is the one the download later
                        // saves.
                        ivPosition = linearLayoutManager.findLastVisibleItemPosition();
                        mImages.get(ivPosition).setPosition(ivPosition);
                        toolbar.setTitle((ivPosition + 1) + "/" + mImages.size());
                        break;
                }
            }
        });
    }

    /**
     * Page on screen, set from the intent in onCreate and on each settled scroll; onClickBody
     * reads it to choose the image to download.
     */
    int ivPosition;

    // 初始化JoinPoint
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The click work is not run here: the activity, view and join point are packed, in the
            // order the closure unpacks them, and SingleClickAspect.aroundJoinPoint decides
            // whether the closure's run calls onClickBody. Any throwable leaves through rethrow
            // unchanged.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new PreviewActivityClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Built once when the class loads; onClick combines this static part with the current target
     * and argument on each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PreviewActivity.java", PreviewActivity.class);
        // 为 onClick 方法创建切点
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.component.photoselector.PreviewActivity", "android.view.View", "view", "", "void"), 170);
    }

    static final void onClickBody(PreviewActivity activity, View v, JoinPoint joinPoint) {
        // Any view other than the download button is ignored.
        if (v.getId() == R.id.iv_download) {
            XXPermissions.with(activity.getContext())
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Progress is shown before the download and dismissed in both the
                            // success and the failure callback.
                            activity.showWaitingProgress();
                            //文件保存的目录
                            File dir = new File(PathManager.EXTERNAL_PATH_CROTG);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            String url = activity.mImages.get(activity.ivPosition).getPath();
                            // The saved file takes the last path segment as its name: a URL ending
                            // in "/photos/cat.jpg" becomes cat.jpg in dir, and text with no slash
                            // is used whole because lastIndexOf returns -1.
                            String name = url.substring(url.lastIndexOf("/") + 1);
                            File target = new File(dir, name);
                            Observable observable = HttpClient.download(url, target);
                            activity.executeBkgTask(observable, result -> {
                                activity.dismissProgress();
                                // 把文件插入到系统图库
                                new MediaScanner(activity.getContext()).scanFile(dir);
                                // Besides the directory scan before and the scan broadcast after,
                                // the file is decoded to a bitmap and inserted into MediaStore as
                                // a gallery image under the file's name.
                                MediaStore.Images.Media.insertImage(activity.getContext().getContentResolver(),
                                        BitmapFactory.decodeFile(target.getAbsolutePath()), target.getName(), null);
                                // 最后通知图库更新
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(target);
                                intent.setData(uri);
                                activity.getContext().sendBroadcast(intent);
                                ActivityUIHelper.toast("图片已保存至系统相册", activity.getContext());
                            }, throwable -> {
                                // A failed save only closes the progress dialog; the error is
                                // logged when debug logging is on and the user gets no message.
                                activity.dismissProgress();
                                if (LibConfigs.isDebugLog()) {
                                    LogHelper.w(TAG, "保存失败：-->", throwable);
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // If the user chose not to be asked again, the permission settings
                            // screen opens instead of a toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(activity.getContext(), permissions);
                            } else {
                                ActivityUIHelper.toast("获取权限失败", activity.getContext());
                            }
                        }
                    });
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, including checked ones, is thrown as
     * is without being declared or wrapped; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * true sets only LAYOUT_FULLSCREEN, so content draws behind a status bar that stays visible;
     * false also adds FULLSCREEN, which hides the bar.
     */
    private void setStatusBarVisible(boolean visible) {
        if (visible) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set right after finish so it replaces the default closing
        // transition.
        finish();
        overridePendingTransition(R.anim.picture_anim_fade_in, R.anim.picture_anim_exit);
    }
}
