/*
 * Adapts Weibo sharing to the app's share-manager interface. buildShareModel wraps the original
 * data in a WeiboShareModel. shareTo checks that model and requires an Activity, then builds a
 * WeiboMultiMessage with text and image parts and hands it to the Weibo SDK share handler. The
 * activity and handler are kept in fields that are replaced on each share. Initialization,
 * activity results and destruction do nothing, and installation is always reported as present.
 */
package com.evrinix.ccser.share.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.evrinix.ccser.R;
import com.evrinix.ccser.share.ErrorMessage;
import com.evrinix.ccser.share.ISharePackageManager;
import com.evrinix.ccser.share.IShareResponseCallback;
import com.evrinix.ccser.share.ShareFileManager;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.model.BaseShareModel;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.WeiboShareModel;
import com.evrinix.ccser.share.utills.ShareConstant;

/**
 * 微博分享的适配实现。
 */
public class WeiboPackageManager implements ISharePackageManager {

    private final ShareManager.ShareType mShareType;
    private WeiboShareModel mShareModel;
    private Activity mAcitivity;
    private WbShareHandler shareHandler;

    public WeiboPackageManager(ShareManager.ShareType shareType) {
        mShareType = shareType;
    }

    @Override
    public void initManager(Context context) {
    }

    @Override
    public boolean isInstalled(Context context) {
        // Always true, so Weibo is never treated as missing.
        return true;
    }

    @Override
    public void shareTo(Context context, BaseShareModel model, IShareResponseCallback responseCallback) {
        // A null model fails with error code 4 before the context is examined; the response
        // callback is optional.
        if (model == null) {
            if (responseCallback != null) {
                responseCallback.onFailed(new ErrorMessage(4));
            }
            return;
        }
        doShareModel(context, model, responseCallback);
    }

    @Override
    public int getShareIconRes() {
        return R.drawable.icon_warn_3;
    }

    @Override
    public int getShareTextRes() {
        return R.string.weibo_share_name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public ShareManager.ShareType getShareType() {
        return mShareType;
    }

    @Override
    public BaseShareModel buildShareModel(OriginalShareModel originalShareModel) {
        if (originalShareModel == null) {
            return null;
        }
        return new WeiboShareModel(mShareType, originalShareModel);
    }

    private void doShareModel(Context context, BaseShareModel model, IShareResponseCallback responseCallback) {
        // The Weibo share handler is built from an Activity, so any other context fails with error
        // code 2.
        if (!(context instanceof Activity)) {
            if (responseCallback != null) {
                responseCallback.onFailed(new ErrorMessage(2));
            }
            return;
        }
        mAcitivity = (Activity) context;
        gotoEditorPage(mAcitivity, model);
    }

    @Override
    public void onDestory() {

    }

    private void gotoEditorPage(Activity context, BaseShareModel model) {
        // A new handler is created and registered on every share, replacing the one from the
        // previous call.
        shareHandler= new WbShareHandler(context);
        shareHandler.registerApp();
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = getTextObj(model);
        weiboMultiMessage.imageObject=getImageObj(model);

        // The message is only sent while the activity is still alive; when ShareConstant.ISFINISH
        // is set, the activity is closed right after the handoff.
        if(context!=null&&!context.isFinishing())
        {
            shareHandler.shareMessage(weiboMultiMessage, false);
            if(ShareConstant.ISFINISH)
                context.finish();
        }
    }

    /**
     * 获取分享的文本模型。
     */
    private TextObject getTextObj(BaseShareModel model) {
        TextObject textObject = new TextObject();
        // The model must be a WeiboShareModel, as buildShareModel creates; any other
        // BaseShareModel throws ClassCastException here.
        mShareModel = (WeiboShareModel) model;
        // Summary and link are joined with no separator, so summary "Read more" and link "x" give
        // "Read morex".
        textObject.text = mShareModel.getSummary() + mShareModel.getH5Link();
        textObject.title = mShareModel.getTitle();
        textObject.actionUrl = "https://api.weibo.com/oauth2/default.html";
        return textObject;
    }

    /**
     * 获取分享的图片模型。
     */
    private ImageObject getImageObj(BaseShareModel model) {
        ImageObject imageObject = new ImageObject();
        mShareModel = (WeiboShareModel) model;
        // The image part is decoded from the model's stored bitmap bytes.
        Bitmap bitmap = ShareFileManager.bytes2Bimap(mShareModel.getBitmap());
        imageObject.setImageObject(bitmap);
        return imageObject;
    }
}
