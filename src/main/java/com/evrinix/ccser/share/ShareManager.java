/*
 * Coordinates sharing to several platforms through one handler per ShareType. The constructor asks
 * SharePackageFactory for a handler for each type and initialises it. shareTo looks up the handler
 * for the target and records it as the current one, so later onActivityResult and onDestory calls
 * reach it. It then runs the share with a callback from getCallback. That callback turns outcomes
 * into toasts and, when asked, into finishing the activity through the static do…Action helpers.
 */
package com.evrinix.ccser.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.ccser.R;
import com.evrinix.ccser.share.model.BaseShareModel;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.helper.ActivityUIHelper;

import java.util.LinkedHashMap;

/**
 * 方案功能：分享管理器
 */

public class ShareManager implements IShareManager {

    /**
     * Insertion order follows ShareType declaration order, and the map holds at most one handler
     * per type.
     */
    private final LinkedHashMap<ShareType, ISharePackageManager> mShareParkageMamagers = new LinkedHashMap<>();
    /**
     * Handler chosen by the most recent shareTo call. It is assigned even when that handler is
     * missing or not installed, and it receives the forwarded activity results and destroy calls.
     */
    private ISharePackageManager mCurrentManager;

    /**
     * Package-private and called by ShareFactory. Every handler is created and initialised here,
     * before any share call.
     */
    ShareManager(Context context) {
        initShareManager(context);
    }

    /**
     * True only when getPackageModel knows a package for the type and the package manager finds
     * it. The GET_UNINSTALLED_PACKAGES flag also matches packages that were uninstalled but kept
     * their data. Only the two QQ types map to a package, so WX, WX_TIMELINE and SINA yield false.
     */
    public static boolean checkInstallPackage(Context context, ShareType type) {
        boolean bool = false;
        String packageName = getPackageModel(type);
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        return bool;
    }

    /**
     * Returns null for types without a known package, and checkInstallPackage treats null as not
     * installed.
     */
    private static String getPackageModel(ShareType shareType) {
        String packageModel = null;
        switch (shareType) {
            case QQ_FRIEND:
                packageModel = "com.tencent.mobileqq";
                break;
            case QQ_QZONE:
                packageModel = "com.qzone";
                break;
        }

        return packageModel;
    }

    /**
     * Builds a new callback bound to the given context, with each outcome delegated to a do…Action
     * helper. The no-argument onCancel and the one-argument onFailed pass true, so they ask for
     * the activity to finish.
     */
    public static IShareResponseCallback getCallback(final Context context) {
        return new IShareResponseCallback() {

            @Override
            public void onComplete(Bundle arg0) {
                doShareCompleteAction(context, true);
            }

            @Override
            public void onCancel() {
                doShareCancleAction(context, true);
            }

            @Override
            public void onFailed(ErrorMessage message) {
                doShareFailedAction(context, true);
            }

            @Override
            public void onFailed(ErrorMessage message, boolean shouldFinish) {
                doShareFailedAction(context, shouldFinish);
            }

            @Override
            public void onCancel(boolean shouldFinish) {
                doShareCancleAction(context, shouldFinish);
            }
        };
    }

    public static void doAuthFailedAction() {
        String message = LibConfigs.getAppContext().getString(R.string.auth_failed);
        ActivityUIHelper.toast(message, Toast.LENGTH_SHORT, LibConfigs.getAppContext());
    }

    public static void doAuthCancleAction() {
        String message = LibConfigs.getAppContext().getString(R.string.auth_cancle);
        ActivityUIHelper.toast(message, Toast.LENGTH_SHORT, LibConfigs.getAppContext());
    }

    /**
     * After the toast, finishes the activity unless it is null or already finishing, so a repeat
     * call does not finish it again.
     */
    public static void doAuthFailedAction(Activity activity) {
        doAuthFailedAction();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void doAuthCancleAction(Activity activity) {
        doAuthCancleAction();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void doShareNetErrorAction(Context context) {
        context.getString(R.string.network_error);
    }

    /**
     * For an Activity that is not finishing, no toast appears; it is finished if needFinish is
     * set, and the method returns. Any other context, such as the application context or an
     * activity already finishing, gets the cancel toast instead.
     */
    public static void doShareCancleAction(Context context, boolean needFinish) {
        String message = context.getString(R.string.share_cancle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                if (needFinish) {
                    activity.finish();
                }
                return;
            }
        }

        ActivityUIHelper.toast(message, Toast.LENGTH_SHORT, LibConfigs.getAppContext());
    }

    /**
     * Success shows nothing. It only finishes an Activity context that is not already finishing,
     * and only when needFinish is true; other contexts are ignored.
     */
    public static void doShareCompleteAction(Context context, boolean needFinish) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && needFinish) {
                activity.finish();
            }
        }
    }

    /**
     * The failure message is toasted on both paths. For an Activity that is not finishing, the
     * toast comes first and is followed by finish when needFinish is set. For any other context,
     * only the toast is shown.
     */
    public static void doShareFailedAction(Context context, boolean needFinish) {
        String message = context.getString(R.string.share_failed);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                ActivityUIHelper.toast(message, Toast.LENGTH_SHORT, LibConfigs.getAppContext());
                if (needFinish) {
                    activity.finish();
                }
                return;
            }
        }
        ActivityUIHelper.toast(message, Toast.LENGTH_SHORT, LibConfigs.getAppContext());
    }

    @Override
    public boolean isInstall(Context context, ShareType shareType) {
        // Returns false for a type with no registered handler instead of throwing.
        ISharePackageManager manager = mShareParkageMamagers.get(shareType);
        return manager != null && manager.isInstalled(context);
    }

    @Override
    public void shareTo(Context context, BaseShareModel model) {
        // The target comes from the model's shareTo field. When the handler is missing or not
        // installed, this returns without sharing or toasting, unlike the three-argument overload.
        ISharePackageManager manager = mShareParkageMamagers.get(model.shareTo);
        mCurrentManager = manager;
        if (manager != null && manager.isInstalled(context)) {
            mCurrentManager.shareTo(context, model, getCallback(context));
        }
    }

    @Override
    public void shareTo(Context context, OriginalShareModel oriModel, ShareType to) {
        // Assigned before any check, so even a rejected SINA attempt makes its handler the current
        // one for later forwarded calls.
        mCurrentManager = mShareParkageMamagers.get(to);
        // SINA first gets a package check through AppUtils, ahead of its handler's own
        // isInstalled. If the app is missing, the NONE_INSTALL_APP message is shown and the method
        // stops.
        if (to == ShareType.SINA && !AppUtils.isPkgInstalled(context, "com.sina.weibo")) {
            ActivityUIHelper.toast(ErrorMessage.getErrorString(context, ErrorMessage.NONE_INSTALL_APP), Toast.LENGTH_SHORT, LibConfigs.getAppContext());
            return;
        }
        if (mCurrentManager != null && mCurrentManager.isInstalled(context)) {
            // The handler turns the generic model into its own platform-specific model before
            // sharing.
            BaseShareModel model = mCurrentManager.buildShareModel(oriModel);
            mCurrentManager.shareTo(context, model, getCallback(context));
        } else {
            ActivityUIHelper.toast(ErrorMessage.getErrorString(context, ErrorMessage.NONE_INSTALL_APP), Toast.LENGTH_SHORT, LibConfigs.getAppContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing before the first shareTo; after that, it reaches only the most recent
        // handler.
        if (mCurrentManager != null) {
            mCurrentManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestory() {
        if (mCurrentManager != null) {
            mCurrentManager.onDestory();
        }
    }

    @Override
    public int getCount() {
        // With the shown factory, each of the five ShareType values gets a handler, so this
        // returns 5.
        return mShareParkageMamagers.size();
    }

    @Override
    public String getReportString(ShareType shareType) {
        String result = null;
        switch (shareType) {
            case QQ_FRIEND:
            case QQ_QZONE:
            case SINA:
            case WX:
            case WX_TIMELINE:
                break;
        }

        return result;

    }

    @Override
    public ISharePackageManager get(int position) {
        // position is an ordinal into ShareType values, so 2 gives the WX handler. Any position
        // outside 0 to 4 throws ArrayIndexOutOfBoundsException from ShareType.get.
        return mShareParkageMamagers.get(ShareType.get(position));
    }

    /**
     * Walks ShareType in declaration order and skips a type that is already present or that the
     * factory returns null for. initManager therefore runs once for each stored handler.
     */
    private void initShareManager(Context context) {
        int count = ShareType.values().length;
        for (int i = 0; i < count; i++) {
            ShareType key = ShareType.values()[i];
            boolean containsKey = mShareParkageMamagers.containsKey(key);
            ISharePackageManager value = SharePackageFactory.getSharePackageManager(key);
            if (value != null && !containsKey) {
                mShareParkageMamagers.put(key, value);
                value.initManager(context);
            }
        }
    }

    public enum ShareType {
        /**
         * The declaration order fixes the ordinals used by get(int) and the map's order, so
         * inserting a value here shifts every later position.
         */
        QQ_QZONE, QQ_FRIEND, WX, WX_TIMELINE, SINA;

        public static ShareType get(int i) {
            return ShareType.values()[i];
        }
    }

    public enum MessageType {
        TEXT, IMAGE, WEB_PAGE, MUSIC, VIDEO, VOICE
    }

    public enum Type {
        /**
         * 纯文本
         */
        TEXT,
        /**
         * 图片
         */
        IMG,
        /**
         * 视频
         */
        VIDEO,
        /**
         * 网页
         */
        WEB_PAGE
    }


    /**
     * Callback for building a share model asynchronously. image is typed Object, so
     * implementations decide its concrete type.
     */
    public interface IAsyncBuildShareModelCallback {

        public void onBuildComplete(final Object image);

        public void onBuildFailed();

    }
}
