/*
 * Holds the platform-neutral share content that ShareDataFactory builds and that the Tencent and
 * Weibo models read. The constructor is package-private, so only code in this package, such as the
 * factory methods, can create instances. An image can come as a remote URL, a local path or
 * encoded bytes, and readers use whichever is present.
 */
package com.evrinix.ccser.share.model;

import android.content.Context;
import android.text.TextUtils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.sina.summary.DefaultSummaryHelper;

import java.io.Serializable;

/**
 * 原始的分享数据
 */
public class OriginalShareModel implements Serializable {
    private static final long serialVersionUID = -6183427956978112788L;

    protected ShareManager.Type type;
    protected ShareManager.ShareType[] denyTarget;
    protected String title;
    protected String summary;
    protected String h5Link;
    protected String imageUrl;
    protected String imagePath;
    /**
     * Encoded image bytes; ShareDataFactory writes this field directly, which skips the copy that
     * setBitmap makes.
     */
    protected byte[] bitmap;

    private String tail;
    /**
     * WeiboShareModel instantiates this class by reflection to build the Weibo summary, so it
     * needs a no-argument constructor and must implement IDefaultSummaryHelper.
     */
    protected Class sinaSummaryHelp = DefaultSummaryHelper.class;

    OriginalShareModel() {
    }

    public ShareManager.Type getType() {
        return type;
    }

    public void setType(ShareManager.Type type) {
        this.type = type;
    }

    public ShareManager.ShareType[] getDenyTarget() {
        return denyTarget;
    }

    /**
     * Stores a copy, so later edits to the caller's array don't change the deny list; the getter,
     * however, returns the stored array itself.
     */
    public void setDenyTarget(ShareManager.ShareType[] denyTarget) {
        if (denyTarget != null) {
            this.denyTarget = denyTarget.clone();
        } else {
            this.denyTarget = null;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] getBitmap() {
        return bitmap;
    }

    public void setBitmap(byte[] bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap.clone();
        } else {
            this.bitmap = null;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * An empty or null title is replaced by the recommendation string, and context is read only in
     * that case.
     */
    public void setTitle(String title, Context context) {
        if (TextUtils.isEmpty(title)) {
            this.title = context.getString(R.string.recommend_a_particularly_useful_APP);
        } else {
            this.title = title;
        }

    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getH5Link() {
        // Never returns null, because a missing link becomes an empty string;
        // WeiboShareModel.getH5Link relies on this when it calls indexOf.
        return TextUtils.isEmpty(h5Link) ? "" : h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    /**
     * Compares each entry by identity in a linear scan; a null or empty deny list denies nothing.
     */
    public boolean containDenyTarget(ShareManager.ShareType target) {
        if (denyTarget == null || denyTarget.length == 0) {
            return false;
        }
        for (ShareManager.ShareType shareType : denyTarget) {
            if (shareType == target) {
                return true;
            }
        }
        return false;
    }

    public String getTail() {
        return tail;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public Class getSinaSummaryHelp() {
        return sinaSummaryHelp;
    }

    public void setSinaSummaryHelp(Class sinaSummaryHelp) {
        this.sinaSummaryHelp = sinaSummaryHelp;
    }
}
