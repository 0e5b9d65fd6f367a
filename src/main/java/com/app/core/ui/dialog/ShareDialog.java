/*
 * Share picker. The Builder holds the activity, a UMWeb link and a share listener, and show()
 * opens an AlertDialog listing the four platform labels. Tapping row which calls UmengShare.share
 * with Platform.values()[which], passing the link and listener unchanged.
 */
package com.app.core.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.umeng.socialize.media.UMWeb;

import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

/**
 * 分享对话框：列出分享平台，选中后交给分享组件，结果回调给监听者
 */
public final class ShareDialog {

    public static final class Builder {

        /**
         * The tapped row index is used directly as a Platform ordinal, so these labels must stay
         * in the same order as the first four Platform constants.
         */
        private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};

        private final Activity mActivity;
        private UMWeb mLink;
        private UmengShare.OnShareListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setShareLink(UMWeb link) {
            mLink = link;
            return this;
        }

        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        public void show() {
            new AlertDialog.Builder(mActivity)
                    .setItems(NAMES, (dialog, which) -> UmengShare.share(mActivity, Platform.values()[which], mLink, mListener))
                    .show();
        }
    }
}
