/*
 * Turns an OriginalShareModel into the Bundle parameters for a QQ friend or QQ zone share. The
 * content type decides the request: web pages, text and video are sent as image-and-text with
 * title, summary, link and image, while an image alone is sent with a local file path. Titles and
 * summaries are shortened through ShareDataFactory, and an image held only as bytes is written to
 * a file when it is needed.
 */
package com.evrinix.ccser.share.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.share.ShareFileManager;
import com.evrinix.ccser.share.ShareManager;

import java.util.ArrayList;

/**
 * QQ 分享用到的model
 */
public class TencentShareModel extends BaseShareModel {
    private static final long serialVersionUID = -5962386046614452797L;

    public TencentShareModel(ShareManager.ShareType shareTarget, OriginalShareModel model) {
        super(shareTarget);
        this.model = model;
    }

    /**
     * WEB_PAGE, TEXT and VIDEO all use the image-and-text form; a type matched neither here nor in
     * isShareImageOnly makes getQQFriendShareBundle return null.
     */
    public boolean isShareImageAndText() {
        return model.getType() == ShareManager.Type.WEB_PAGE
                || model.getType() == ShareManager.Type.TEXT
                || model.getType() == ShareManager.Type.VIDEO;
    }

    public boolean isShareImageOnly() {
        return model.getType() == ShareManager.Type.IMG;
    }


    /**
     * Applies the same fallback as OriginalShareModel.setTitle, so an empty title never reaches
     * QQ.
     */
    public String getTitle(Context context) {
        if (TextUtils.isEmpty(model.getTitle())) {
            return context.getString(R.string.recommend_a_particularly_useful_APP);
        }
        return model.getTitle();
    }

    public String getSummary() {
        return model.getSummary();
    }

    /**
     * Prefers a local path, then a remote URL, then bytes saved to a new file named after the
     * current millisecond, and returns an empty string when none is present. Each call on a model
     * that has only bytes writes another file.
     */
    public String getImageUrlOrPath(boolean hasFriendCircle) {
        if (!TextUtils.isEmpty(model.getImagePath())) {
            return model.getImagePath();
        } else if (!TextUtils.isEmpty(model.getImageUrl())) {
            return model.getImageUrl();
        } else if (model.getBitmap() != null) {
            return ShareFileManager.getInstance().saveShareImage(System.currentTimeMillis() + "", model.getBitmap());
        }

        return "";
    }

    public String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    public String getAudioUrl() {
        return "";
    }

    public boolean isShareAudio() {
        return false;
    }

    public String getTargetUrl() {
        return model.getH5Link();
    }

    /**
     * Works like getImageUrlOrPath but skips the remote URL, because the image-only request takes
     * a local file; returns null when no local image exists.
     */
    public String getImageLocalPath() {
        if (!TextUtils.isEmpty(model.getImagePath())) {
            return model.getImagePath();
        } else if (model.getBitmap() != null) {
            return ShareFileManager.getInstance().saveShareImage(System.currentTimeMillis() + "", model.getBitmap());
        }

        return null;
    }

    public Bundle getQQFriendShareBundle(Context context) {
        Bundle params = new Bundle();
        if (isShareImageAndText()) {
            // The req_type values 1, 5 and 2 mark the image-and-text, image-only and audio
            // branches of this bundle.
            params.putInt("req_type", 1);
            params.putString("targetUrl", getTargetUrl());
            String titleUrl = ShareDataFactory.getTitle(getTitle(context));
            String summary = ShareDataFactory.getSummary(getSummary());
            params.putString("title", titleUrl);
            params.putString("summary", summary);
            String imagePath = getImageUrlOrPath(true);
            params.putString("imageUrl", imagePath);
        } else if (isShareImageOnly()) {
            params.putInt("req_type", 5);
            String imagePath = getImageLocalPath();
            params.putString("imageLocalUrl", imagePath);
        } else if (isShareAudio()) {
            params.putInt("req_type", 2);
            params.putString("targetUrl", getTargetUrl());
            params.putString("audio_url", getAudioUrl());
            String titleUrl = ShareDataFactory.getTitle(getTitle(context));
            String summary = ShareDataFactory.getSummary(getSummary());
            params.putString("title", titleUrl);
            params.putString("summary", summary);
            String imagePath = getImageUrlOrPath(true);
            params.putString("imageUrl", imagePath);
            params.putString("appName", getAppName(context));
        } else {
            return null;
        }
        // appName is added to every bundle that is returned rather than null.
        params.putString("appName", getAppName(context));
        return params;
    }

    /**
     * Always uses request type 1, whatever the content type. The image goes in as a one-element
     * list, which holds an empty string when the model has no image.
     */
    public Bundle getQQZoneShareBundle(Context context) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String titleUrl = ShareDataFactory.getTitle(getTitle(context));
        String summary = ShareDataFactory.getSummary(getSummary());

        params.putString("title", titleUrl);
        params.putString("targetUrl", getTargetUrl());
        params.putString("summary", summary);
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(getImageUrlOrPath(true));
        params.putStringArrayList("imageUrl", imgList);
        return params;
    }
}
