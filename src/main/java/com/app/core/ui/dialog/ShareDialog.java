package com.app.core.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.umeng.socialize.media.UMWeb;

import c.g.i.b_2;
import c.g.i.g_2;

/**
 * 分享对话框：列出分享平台，选中后交给分享组件，结果回调给监听者
 */
public final class ShareDialog {

    public static final class Builder {

        private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};

        private final Activity mActivity;
        private UMWeb mLink;
        private g_2.b_2 mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setShareLink(UMWeb link) {
            mLink = link;
            return this;
        }

        public Builder setListener(g_2.b_2 listener) {
            mListener = listener;
            return this;
        }

        public void show() {
            new AlertDialog.Builder(mActivity)
                    .setItems(NAMES, (dialog, which) -> g_2.share(mActivity, b_2.values()[which], mLink, mListener))
                    .show();
        }
    }
}
