/*
 * Sends shares to WeChat, either to a chat or to the timeline, depending on the share type fixed
 * at construction. shareTo first checks that the model is a WxShareModel and that WeChat is
 * installed. isInstalled creates and registers the API object on demand. The model then builds its
 * media message asynchronously, and the callback wraps that message in a send request for the
 * chosen scene. Failures go to the caller's callback. A successful hand-off can also finish the
 * launching activity when ShareConstant.ISFINISH is set. Nothing in this class reports a share as
 * successful.
 */
package com.evrinix.ccser.share.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrinix.ccser.R;
import com.evrinix.ccser.share.ErrorMessage;
import com.evrinix.ccser.share.IShareResponseCallback;
import com.evrinix.ccser.share.ISharePackageManager;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.model.BaseShareModel;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.WxShareModel;
import com.evrinix.ccser.share.utills.ShareConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信好友、朋友圈分享（微信 OpenSDK）。分享结果由微信回到 WXEntryActivity。
 */
public class WxPackageManager implements ISharePackageManager {

    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private final ShareManager.ShareType mShareType;
    /**
     * Stays null until initManager runs, either directly or through the lazy path in isInstalled;
     * sendReq in shareTo relies on isInstalled having set it.
     */
    private IWXAPI mApi;

    public WxPackageManager(ShareManager.ShareType shareType) {
        mShareType = shareType;
    }

    @Override
    public void initManager(Context context) {
        mApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    @Override
    public boolean isInstalled(Context context) {
        // Creates the API lazily, so isInstalled and shareTo work even if the caller never called
        // initManager.
        if (mApi == null) {
            initManager(context);
        }
        return mApi.isWXAppInstalled();
    }

    @Override
    public void shareTo(Context context, BaseShareModel model, IShareResponseCallback callback) {
        if (!(model instanceof WxShareModel)) {
            // A wrong model type is reported as WRONG_DATA through the one-argument onFailed,
            // unlike the other failures, which pass false as a second argument.
            if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.WRONG_DATA));
            return;
        }
        if (!isInstalled(context)) {
            if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.NONE_INSTALL_APP), false);
            return;
        }
        WxShareModel wxModel = (WxShareModel) model;
        wxModel.getWxMediaMessage(new ShareManager.IAsyncBuildShareModelCallback() {
            @Override
            public void onBuildComplete(Object message) {
                // A build result that is not a WXMediaMessage takes the same path as a build
                // failure and ends as UN_SUPPORT.
                if (!(message instanceof WXMediaMessage)) {
                    onBuildFailed();
                    return;
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current time in milliseconds to the model's transaction prefix
                // gives each send a different transaction string.
                req.transaction = wxModel.getTransaction() + System.currentTimeMillis();
                req.message = (WXMediaMessage) message;
                // Only WX_TIMELINE goes to the timeline scene; every other share type goes to a
                // chat session.
                req.scene = mShareType == ShareManager.ShareType.WX_TIMELINE
                        ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // A false return from sendReq is reported as UNKNOWN. A true return only means the
                // request was handed to WeChat, so the finish step is the only follow-up here.
                if (!mApi.sendReq(req)) {
                    if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.UNKNOWN), false);
                } else if (ShareConstant.ISFINISH && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onBuildFailed() {
                if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.UN_SUPPORT), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestory() {
    }

    @Override
    public ShareManager.ShareType getShareType() {
        return mShareType;
    }

    @Override
    public int getShareTextRes() {
        // The label and icon resources follow the same split as the scene: timeline resources for
        // WX_TIMELINE, chat resources for everything else.
        return mShareType == ShareManager.ShareType.WX_TIMELINE ? R.string.wx_timeline_share_name : R.string.wx_share_name;
    }

    @Override
    public int getShareIconRes() {
        return mShareType == ShareManager.ShareType.WX_TIMELINE ? R.drawable.icon_warn_2 : R.drawable.icon_warn_1;
    }

    @Override
    public BaseShareModel buildShareModel(OriginalShareModel originalShareModel) {
        // A null source model yields no share model, so the caller must handle a null result.
        if (originalShareModel == null) {
            return null;
        }
        return new WxShareModel(mShareType, originalShareModel);
    }
}
