/*
 * Helpers for promotion tasks that run through a BaseFragment's request pipeline. shareIn fetches
 * share data for the logged-in user's nickname and a share id, builds a web-page share model with
 * a thumbnail and passes it to the share manager. addSignTask registers a sign task, shows the
 * result dialog and updates stored preferences. The share fields are static: each response
 * overwrites them, and the image callback reads them when it runs, not when the request returned.
 */
package com.evrinix.ccser.login.extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ExtensionService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.share.ShareFactory;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.ShareDataFactory;
import com.evrinix.ccser.share.utills.ShareConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.photoselector.utils.ImageUtil;

public class PromotionUtils {
    private static String title;
    private static String summary;
    private static String url;
    private static Bitmap mBitmap;
    private static OriginalShareModel model;

    /**
     * The progress shown here is dismissed only in the success handler. The login user is
     * dereferenced directly, so a user must be logged in before this is called.
     */
    public static void shareIn(final Context context,
                               final BaseFragment fragment,
                               final ShareManager.ShareType shareType,
                               int shareId) {
        fragment.showWaitingProgress();
        fragment.sendRequest(RetrofitClient.get()
                        .getService(ScanQrcodeService.class)
                        .getChannelRegister(SessionHelper.getLoginUser(context).getNickName()
                                , shareId),
                s -> {
                    fragment.dismissProgress();
                    title = s.shareTitle;
                    summary = s.shareSubtitle;
                    url = s.shareUrl;
                    // Set before either share path runs, so both the immediate share and the
                    // downloaded-icon share start with ISFINISH false.
                    ShareConstant.ISFINISH = false;
                    // An empty icon, or the bare image base URL, falls back to the launcher icon and
                    // shares at once. Any other icon is downloaded first.
                    if (TextUtils.isEmpty(s.icon) || RetrofitClient.BASE_IMG_URL.equals(s.icon)) {
                        mBitmap = ImageUtil.getBitmap(context, R.mipmap.ic_launcher);
                        model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE,
                                title, summary, url, mBitmap, context);
                        ShareFactory.getShareManager(context).shareTo(context, model, shareType);
                    } else {
                        Glide.with(context)
                                .asBitmap()
                                .load(s.icon)
                                .apply(new RequestOptions().dontTransform())
                                .into(new SimpleTarget<Bitmap>() {
                                    // A failed download shares with the launcher icon.
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        // The icon is forced to 60 by 60 without keeping its
                                        // proportions; for example, a 120 by 80 icon is scaled by
                                        // 0.5 in width and 0.75 in height.
                                        mBitmap = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
                                        model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, summary, url, mBitmap, context);
                                        ShareFactory.getShareManager(context).shareTo(context, model, shareType);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        // The fallback passes a null transition, which
                                        // onResourceReady never reads, and the launcher bitmap is
                                        // then scaled to 60 by 60 like a downloaded icon.
                                        onResourceReady(ImageUtil.getBitmap(context, R.mipmap.ic_launcher), null);
                                    }
                                });
                    }
                }
        );
    }

    /**
     * 添加签到任务
     *
     * @param context    上下文对象
     * @param fragment   发起请求的页面
     * @param clasString 完成后要移除的偏好设置键
     */
    public static void addSignTask(Context context, BaseFragment fragment, String clasString) {
        // On success it shows the dialog in show type 1, resets the stored implementCount to 0 and
        // removes the clasString key. On failure only the key is removed, so the key is cleared
        // either way while the count keeps its earlier value.
        fragment.sendRequest(RetrofitClient.get().getService(ExtensionService.class)
                        .addSignTask(SessionHelper.getLoginUserId()),
                s -> {
                    PromotionTaskDialog dialog = new PromotionTaskDialog(context, fragment);
                    dialog.setShowType(1);
                    dialog.setBtnText("继续看视频", "返回创客空间");
                    dialog.show();
                    AppPreferences.put(context, "implementCount", 0);
                    AppPreferences.remove(context, clasString);
                }, throwable -> AppPreferences.remove(context, clasString)
        );
    }
}
