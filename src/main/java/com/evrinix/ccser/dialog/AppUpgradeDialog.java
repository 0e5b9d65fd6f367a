/*
 * Shows an upgrade prompt whose look follows the UpgradeBean's style number. Its upgrade buttons
 * ask for storage permission, send an addAppVersion request and then queue an APK download. The
 * constructor binds the views and calls initData, which fills in text and images, picks the style,
 * hides the close controls for forced upgrades and builds one DownloadBean task. download() later
 * enqueues that task or, at status 1004, opens it through an intent. Download progress drives the
 * NumberProgressBar, and every result callback calls goneButton to bring back the upgrade button
 * and hide the bar.
 */
package com.evrinix.ccser.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.bean.DownloadBean;
import com.evrinix.ccser.dialog.bean.UpgradeBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.views.NumberProgressBar;

import java.io.File;
import java.util.List;

/**
 * Keeps its UpgradeBean and host fragment for its whole life. mDownloadTasks is built once and
 * reused on every click, so its status carries over between download() calls.
 */
public class AppUpgradeDialog extends Dialog {


    private static final String TAG = "AppUpgradeDialog";

    @BindView(R.id.upgrade_layout)
    LinearLayout mUpgradeLayout;
    @BindView(R.id.iv_upgrade_bg)
    ImageView mIvUpgradeBg;
    @BindView(R.id.ib_up_button)
    ImageButton mIbUpButton;
    @BindView(R.id.ib_four_button)
    ImageButton mIbFourButton;
    @BindView(R.id.tv_version)
    TextView mVersion;
    @BindView(R.id.tv_package_size)
    TextView mPackageSize;
    @BindView(R.id.up_content)
    TextView mUpContent;
    @BindView(R.id.npb)
    NumberProgressBar mProgressBar;
    @BindView(R.id.bg_angle_close)
    ImageView mAngleClose;
    @BindView(R.id.top_close_layout)
    LinearLayout mTopCloseLayout;
    @BindView(R.id.bottom_close_layout)
    LinearLayout mBottomCloseLayout;


    private final UpgradeBean mUpgradeBean;
    /**
     * Created in initData; download() branches on its getStatus(), so this same instance must be
     * kept rather than rebuilt per click.
     */
    private DownloadBean mDownloadTasks;
    /**
     * Used only to run the addAppVersion request through sendRequest before the task is enqueued.
     */
    private final BaseFragment mFragment;

    public AppUpgradeDialog(Context context,BaseFragment fragment,UpgradeBean upgradeBean) {
        super(context,R.style.MyWidget_CustomDialog);
        setContentView(R.layout.app_upgrade_dialog);
        ButterKnife.bind(this);
        mFragment=fragment;
        mUpgradeBean=upgradeBean;
        // Only style 4 makes the window full width and centred, with its height fitting the
        // content; other styles keep the theme's sizing.
        if (upgradeBean.style==4){
            Window window =getWindow();
            WindowManager.LayoutParams params=getWindow().getAttributes();
            params.gravity= Gravity.CENTER;
            params.width= WindowManager.LayoutParams.MATCH_PARENT;
            params.height= WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

        }
        //可滑动的textview
        mUpContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Outside touches never close the dialog, so closing depends on the close controls, which
        // forced upgrades hide.
        setCanceledOnTouchOutside(false);
        initData();

    }

    private void initData() {
        // A server image replaces the default only when its path is non-empty; the path is
        // appended to BASE_IMG_URL.
        if (!(mUpgradeBean.background.isEmpty())){
            GlideUtils.loadImage(getContext(),RetrofitClient.BASE_IMG_URL+mUpgradeBean.background,mIvUpgradeBg);
        }
        // The same button image goes to both buttons because each style shows only one of them.
        if (!(mUpgradeBean.button.isEmpty())){
            GlideUtils.loadImage(getContext(),RetrofitClient.BASE_IMG_URL+mUpgradeBean.button,mIbUpButton);
            GlideUtils.loadImage(getContext(),RetrofitClient.BASE_IMG_URL+mUpgradeBean.button,mIbFourButton);
        }

        mVersion.setText("最新版本v"+mUpgradeBean.versionNumber);
        mPackageSize.setText("大小："+mUpgradeBean.packageSize);
        mUpContent.setText(mUpgradeBean.updatedInstructions);
        // Each style sets its own background and button drawables and chooses which close layout
        // shows. Any other style number keeps the layout's defaults. After the switch, a forced
        // upgrade hides all three close controls whatever the style set.
        switch (mUpgradeBean.style) {
            case 1:
                mIvUpgradeBg.setImageResource(R.drawable.upstyle_one_bg);
                mIbUpButton.setImageResource(R.drawable.upstyle_one_btn);
                mIbUpButton.setPadding(0, 0, 0, DensityUtils.dip2px(getContext(),15));
                mBottomCloseLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvUpgradeBg.setImageResource(R.drawable.upstyle_two_bg);
                mIbUpButton.setImageResource(R.drawable.upstyle_two_btn);
                mIvUpgradeBg.setScaleType(ImageView.ScaleType.FIT_XY);
                mIbUpButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mBottomCloseLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIvUpgradeBg.setImageResource(R.drawable.upstyle_three_bg);
                mIbUpButton.setImageResource(R.drawable.upstyle_three_btn);
                mIbUpButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mTopCloseLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                mIvUpgradeBg.setImageResource(R.drawable.upstyle_four_bg);
                mIvUpgradeBg.setScaleType(ImageView.ScaleType.FIT_XY);
                mIbFourButton.setImageResource(R.drawable.upstyle_four_btn);
                mUpgradeLayout.setPadding(DensityUtils.dip2px(getContext(),20), 0, DensityUtils.dip2px(getContext(),20), 0);
                mAngleClose.setPadding(0,0,DensityUtils.dip2px(getContext(),10),0);
                AppUtils.viewMargin(mUpContent,0,0,0, DensityUtils.dip2px(getContext(),60));
                // Style 4 swaps the standard button for mIbFourButton and uses the corner close
                // instead of the bottom one; goneButton keeps this split.
                mIbUpButton.setVisibility(View.GONE);
                mAngleClose.setVisibility(View.VISIBLE);
                mIbFourButton.setVisibility(View.VISIBLE);
                mBottomCloseLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        //是否强制更新
        if (mUpgradeBean.isUpgradeWay()) {
            //隐藏角落关闭
            mAngleClose.setVisibility(View.GONE);
            //隐藏中间关闭
            mTopCloseLayout.setVisibility(View.GONE);
            //隐藏底部关闭
            mBottomCloseLayout.setVisibility(View.GONE);

        }


        // Creates the download directory if missing before a file inside it is given to the task.
        File file = new File(PathManager.getDownloadPath());
        if (!file.exists()) file.mkdirs();
        // The APK URL is also resolved against BASE_IMG_URL. The file name joins the download path
        // and version number, and the FileProvider authority is the package name plus
        // ".fileProvider". download() rebuilds this same path at status 1004, so the two must stay
        // in step.
        mDownloadTasks = new DownloadBean(RetrofitClient.BASE_IMG_URL + mUpgradeBean.url);
        mDownloadTasks.setContext(getContext());
        mDownloadTasks.setFile(new File(PathManager.getDownloadPath()+"守护者("+mUpgradeBean.versionNumber+")"+".apk"), getContext().getPackageName()+".fileProvider");
        mDownloadTasks.setForceDownload(true);
        mDownloadTasks.setQuickProgress(true);

        mDownloadTasks.autoOpenIgnoreMD5();
        mDownloadTasks.setDownloadListenerAdapter(new DownloadListenerAdapter() {
            @DownloadingListener.MainThread
            @Override
            public void onProgress(String url, long downloaded, long length, long usedTime) {
                // Dividing by a Float gives a fractional result; plain long division would
                // truncate to 0 until the end. For example, 2,500,000 of 10,000,000 bytes gives
                // 0.25 × 100 = 25.
                int p = (int) ((downloaded / Float.valueOf(length)) * 100);
                mProgressBar.setProgress(p);
            }

            // goneButton runs whatever throwable holds, then the adapter's default result is
            // returned.
            @Override
            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                goneButton();
                return super.onResult(throwable, path, url, extra);
            }
        });
    }

    /**
     * Both upgrade buttons go through the same permission request, and the three close controls
     * only dismiss.
     */
    @OnClick({R.id.ib_up_button,R.id.ib_four_button,R.id.top_close, R.id.bg_angle_close, R.id.bottom_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_up_button:
            case R.id.ib_four_button:
                XXPermissions.with(getContext())
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                download();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When never is true, asking again would not bring up the system
                                // prompt, so a CommonDialog offers the settings page; otherwise a
                                // toast reports the failure.
                                if (never) {
                                    CommonDialog commonDialog = new CommonDialog(getContext());
                                    commonDialog.setTitle(R.string.alert);
                                    commonDialog.setMessage("请前往设置获取存储权限下载");
                                    commonDialog.setOkBtn(R.string.my_setting, v -> {
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getContext(), permissions);
                                    });
                                    commonDialog.setCancelBtn(R.string.cancel, v -> commonDialog.dismiss());
                                    commonDialog.show();
                                } else {
                                    ActivityUIHelper.toast("获取权限失败", getContext());
                                }
                            }
                        });
                break;
            case R.id.top_close:
            case R.id.bg_angle_close:
            case R.id.bottom_close:
                dismiss();
                break;
        }
    }

    /**
     * At status 1000 or 1006 the fragment sends addAppVersion(id, 2), and the task is enqueued in
     * the callback passed to sendRequest. At 1004 the context and file are set again and the
     * library's file intent is started. Afterwards, at 1004 goneButton restores the buttons. At
     * any other status, a forced upgrade swaps the buttons for the progress bar and an optional
     * upgrade closes the dialog.
     */
    public void download() {
        if (mDownloadTasks.getStatus()==1000||mDownloadTasks.getStatus()==1006){

            mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                     .addAppVersion(mUpgradeBean.id, 2), data -> DownloadImpl.getInstance().enqueue(mDownloadTasks));

        }else if (mDownloadTasks.getStatus()==1004){

            // Uses the same file path and authority as initData, so the intent targets the file
            // the task wrote.
            mDownloadTasks.setContext(getContext());
            mDownloadTasks.setFile(new File(PathManager.getDownloadPath()+"守护者("+mUpgradeBean.versionNumber+")"+".apk"), getContext().getPackageName()+".fileProvider");

            Intent intent = com.download.library.Runtime.getInstance().getCommonFileIntentCompat(mDownloadTasks
                            .getContext()
                    , mDownloadTasks);
            // With no intent the method returns early and skips the button updates below.
            if (intent == null) return;
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(mDownloadTasks.getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            mDownloadTasks.getContext().startActivity(intent);
        }
        if (mDownloadTasks.getStatus()==1004){
            goneButton();
        }else {
            if (mUpgradeBean.isUpgradeWay()){
                mIbUpButton.setVisibility(View.GONE);
                mIbFourButton.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }else {
                dismiss();
            }
        }
    }

    /**
     * Returns to the idle state: style 4 shows mIbFourButton, other styles show mIbUpButton, and
     * the progress bar hides. Called from onResult and from download() at status 1004.
     */
    private void goneButton() {
        if (mUpgradeBean.style==4){
            mIbUpButton.setVisibility(View.GONE);
            mIbFourButton.setVisibility(View.VISIBLE);
        }else {
            mIbUpButton.setVisibility(View.VISIBLE);
            mIbFourButton.setVisibility(View.GONE);
        }
        mProgressBar.setVisibility(View.GONE);
    }

}
