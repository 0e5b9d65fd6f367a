/*
 * Shares to QQ friends or Qzone through the Tencent SDK, chosen by the share type given at
 * construction. initManager must run before shareTo, which checks the context and the model,
 * stores a fresh listener and starts the share. The SDK reports back through the Activity result,
 * which the host must pass to onActivityResult so the stored listener can call the caller's
 * callback. onDestory drops the listener, so results that arrive after it are ignored.
 */
package com.evrinix.ccser.share.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinix.ccser.R;
import com.evrinix.ccser.share.ErrorMessage;
import com.evrinix.ccser.share.IShareResponseCallback;
import com.evrinix.ccser.share.ISharePackageManager;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.model.BaseShareModel;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.TencentShareModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * QQ 好友、QQ 空间分享（QQ 互联 SDK）。结果经 onActivityResult 交回 SDK，再回调给发起方。
 */
public class TencentPackageManager implements ISharePackageManager {

    private static final String APP_ID = "QQ_APP_ID_PLACEHOLDER";

    private final ShareManager.ShareType mShareType;
    /**
     * Set in initManager; shareTo needs it set.
     */
    private Tencent mTencent;
    /**
     * Replaced on every shareTo, so only the most recent share's result reaches a callback.
     */
    private IUiListener mListener;

    public TencentPackageManager(ShareManager.ShareType shareType) {
        mShareType = shareType;
    }

    @Override
    public void initManager(Context context) {
        mTencent = Tencent.createInstance(APP_ID, context.getApplicationContext());
    }

    @Override
    public boolean isInstalled(Context context) {
        return ShareManager.checkInstallPackage(context, mShareType);
    }

    @Override
    public void shareTo(Context context, BaseShareModel model, IShareResponseCallback callback) {
        // The SDK share calls take an Activity, so any other Context fails at once with
        // CONTEXT_ERROR.
        if (!(context instanceof Activity)) {
            if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.CONTEXT_ERROR));
            return;
        }
        if (!(model instanceof TencentShareModel)) {
            if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.WRONG_DATA));
            return;
        }
        TencentShareModel qqModel = (TencentShareModel) model;
        mListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (callback != null) callback.onComplete(null);
            }

            @Override
            public void onError(UiError uiError) {
                // The SDK's error detail is not passed on; every SDK error becomes UNKNOWN.
                if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.UNKNOWN));
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }
        };
        if (mShareType == ShareManager.ShareType.QQ_QZONE) {
            mTencent.shareToQzone((Activity) context, qqModel.getQQZoneShareBundle(context), mListener);
        } else {
            Bundle params = qqModel.getQQFriendShareBundle(context);
            // A friend share with no bundle fails with UN_SUPPORT and never reaches the SDK; the
            // Qzone path has no such check.
            if (params == null) {
                if (callback != null) callback.onFailed(new ErrorMessage(ErrorMessage.UN_SUPPORT));
                return;
            }
            mTencent.shareToQQ((Activity) context, params, mListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; the data goes to the SDK with the current
        // listener whenever one is set.
        if (mListener != null) {
            Tencent.handleResultData(data, mListener);
        }
    }

    @Override
    public void onDestory() {
        mListener = null;
    }

    @Override
    public ShareManager.ShareType getShareType() {
        return mShareType;
    }

    @Override
    public int getShareTextRes() {
        return mShareType == ShareManager.ShareType.QQ_QZONE ? R.string.qzone_share_name : R.string.qq_share_name;
    }

    @Override
    public int getShareIconRes() {
        return mShareType == ShareManager.ShareType.QQ_QZONE ? R.drawable.icon_warn_5 : R.drawable.icon_warn_4;
    }

    @Override
    public BaseShareModel buildShareModel(OriginalShareModel originalShareModel) {
        // A null source gives a null model, which shareTo would reject as WRONG_DATA.
        if (originalShareModel == null) {
            return null;
        }
        return new TencentShareModel(mShareType, originalShareModel);
    }
}
