/*
 * Extends ShareDialog only by passing the given MediaBean to setMediaBean after the parent
 * constructor finishes. The static mode field is one value shared by every instance.
 */
package com.evrinix.ccser.dialog;

import android.content.Context;

import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.base.BaseFragment;

/**
 * 视频预览页的分享收藏弹窗，作品直接由构造传入
 */
public class CollectDialog extends ShareDialog {
    /** 打开方式，由调用方在显示前设置 */
    public static int mode;

    public CollectDialog(Context context, BaseFragment fragment, int type, boolean isForward, boolean isCollect, MediaBean mediaBean) {
        super(context, fragment, type, isForward, isCollect);
        setMediaBean(mediaBean);
    }
}
