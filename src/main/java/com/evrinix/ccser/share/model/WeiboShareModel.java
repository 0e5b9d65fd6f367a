/*
 * Adapts an OriginalShareModel for a Weibo share. At construction it rewrites the summary with the
 * model's summary helper, and its getters expose the image, link, title and tail that Weibo
 * sharing reads.
 */
package com.evrinix.ccser.share.model;

import android.text.TextUtils;

import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.sina.summary.IDefaultSummaryHelper;

public class WeiboShareModel extends BaseShareModel {
    private static final long serialVersionUID = 843219590031709508L;

    private boolean isUploadImage = true;

    public WeiboShareModel(ShareManager.ShareType shareTarget, OriginalShareModel model) {
        super(shareTarget);
        this.model = model;
        // The helper class is created by reflection, and its combined title-and-summary text
        // replaces the summary in the shared OriginalShareModel, so the caller's model changes
        // too. Any failure is printed and the summary is left as it was.
        Class helper = model.getSinaSummaryHelp();
        if (helper != null) {
            try {
                IDefaultSummaryHelper summaryHelper = (IDefaultSummaryHelper) helper.newInstance();
                String sinaSummary = summaryHelper.wrapTitleAndSummary(model.getTitle(), model.getSummary());
                setSummary(sinaSummary);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only while uploads are enabled (the default is true) and the model has bytes, a local
     * path or a URL.
     */
    public boolean hasImage() {
        return isUploadImage && (model.getBitmap() != null || !TextUtils.isEmpty(model.getImagePath()) || !TextUtils.isEmpty(model.getImageUrl()));
    }

    public String getH5Link() {
        String curH5Link = model.getH5Link();
        // Cuts the link at the first '&', so "page?id=1&from=app" becomes "page?id=1".
        if (curH5Link.indexOf("&") != -1) {
            curH5Link = curH5Link.substring(0, curH5Link.indexOf("&"));
        }
        return curH5Link;
    }

    public void setIsUpLoadImage(boolean isUpLoadImage) {
        this.isUploadImage = isUpLoadImage;
    }

    public byte[] getBitmap() {
        return model.getBitmap();
    }

    public String getImageUrl() {
        return model.getImageUrl();
    }

    public String getImagePath() {
        return model.getImagePath();
    }

    public String getSummary() {
        return model.getSummary();
    }

    public void setSummary(String summary) {
        model.setSummary(summary);
    }

    public String getTitle() {
        return model.getTitle();
    }

    public String getTail() {
        return model.getTail();
    }
}
